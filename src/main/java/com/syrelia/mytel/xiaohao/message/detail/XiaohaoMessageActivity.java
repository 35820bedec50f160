/*
 * Shows one conversation between a number slot and a peer number. onCreate only sets up the layout
 * and toolbar and asks for READ_SMS. The real setup in initMessageList runs once
 * ReadSmsPermissionCallback reports a grant: it reads peerNo and slotId from the launch URI,
 * builds the presenter and adapter, and wires the send button and the selection handler.
 * notifyUpdate pushes the presenter's messages into the list, and actionMode holds the contextual
 * bar that MessageClickHandler and ActionModeCallbackImpl open and close.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.xiaohao.databinding.XiaohaoActivityMessageBinding;
import com.syrelia.mytel.xiaohao.widget.ProtocolDialogBuilder;

public class XiaohaoMessageActivity extends MytelBaseActivity {

    XiaohaoActivityMessageBinding binding;

    /**
     * Null until initMessageList creates it, and it stays null when the launch data is incomplete.
     */
    XiaohaoMessagePresenter presenter;
    XiaohaoMessageAdapter adapter;
    private String peerNo;

    /**
     * Non-null only while the contextual bar is shown; MessageClickHandler sets it and
     * onDestroyActionMode clears it.
     */
    ActionMode actionMode;

    ActionMode.Callback actionModeCallback = new ActionModeCallbackImpl(this);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xiaohao_activity_message);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        requestPermission(Manifest.permission.READ_SMS, new ReadSmsPermissionCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.xiaohao_message_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.xiaohao_message_add_blacklist) {
            String url = "http://service.example/xiaohao/blacklistAdd.htm?";
            // Needs presenter to be set. It adds the slot id and peer number as query parameters
            // before NavigationHelper opens the page, and every item still reaches the superclass.
            url += "slotId=" + presenter.getSlot().getSlotId();
            url += "&number=" + peerNo;
            NavigationHelper.from(this).toUrl(url);
        }
        return super.onOptionsItemSelected(item);
    }

    final void initMessageList() {
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            Uri data = getIntent().getData();
            peerNo = data.getQueryParameter("peerNo");
        }
        // -1 marks a missing slot id: no data URI, no slotId parameter, or a non-numeric value
        // each throws inside the try and leaves it at -1.
        long slotId = -1;
        try {
            slotId = Integer.parseInt(getIntent().getData().getQueryParameter("slotId"));
        } catch (Exception e) {
            // ignore.
        }

        // Without both a peer number and a slot id there is nothing to show, so the activity
        // closes.
        if (TextUtils.isEmpty(peerNo) || slotId == -1) {
            finish();
            return;
        }
        presenter = new XiaohaoMessagePresenter(this, slotId, peerNo);
        // Only peer numbers starting with 106 show the banner: 10690000 shows it, while
        // 13800000000 hides it.
        if (!TextUtils.isEmpty(peerNo) && peerNo.startsWith("106")) {
            binding.noticeBanner.setVisibility(View.VISIBLE);
        } else {
            binding.noticeBanner.setVisibility(View.GONE);
        }
        binding.noticeBanner.setOnTouchListener(new ConsumeTouchListener(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new XiaohaoMessageAdapter();
        binding.messageList.setLayoutManager(linearLayoutManager);
        binding.messageList.setAdapter(adapter);
        binding.sendButton.setOnClickListener(new SendClickListener(this));
        adapter.setOnMessageClickListener(new MessageClickHandler(this));
        // When isNumberAvailable is false, nothing loads until the user picks an action in the
        // retry dialog.
        if (presenter.isNumberAvailable()) {
            presenter.refresh();
        } else {
            showRetryDialog();
        }
    }

    private void showRetryDialog() {
        new ProtocolDialogBuilder(this)
                .setCancelListener(new RefreshClickListener(this))
                .setConfirmListener(new ReloadSlotClickListener(this))
                .show();
    }

    public void setPageTitle(String number) {
        setTitle(number);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null if initMessageList never ran or returned early.
        if (presenter != null) {
            presenter.unregisterReceiver();
        }
    }

    @Override
    public void notifyUpdate() {
        // Skipped once the activity is finishing. Otherwise the adapter gets the list, is attached
        // again, and the list scrolls to its last item.
        if (!isFinishing()) {
            adapter.setItems(presenter.getMessages());
            binding.messageList.setAdapter(adapter);
            binding.messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

}
