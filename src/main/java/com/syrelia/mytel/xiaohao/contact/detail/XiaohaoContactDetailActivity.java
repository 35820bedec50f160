/*
 * Activity that shows one contact's detail list for a secret-number slot, with a toolbar and a
 * RecyclerView fed by XiaohaoContactDetailAdapter. onCreate only builds the views and requests
 * READ_CONTACTS. The presenter is created in initPresenter, so onResume and onDestroy check it for
 * null. The contact, number and slot come from query parameters of the launching intent's data
 * URI. Every presenter refresh calls notifyUpdate, which pushes the rows and the title into the
 * views.
 */
package com.syrelia.mytel.xiaohao.contact.detail;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.xiaohao.databinding.XiaohaoContactDetailBinding;

public class XiaohaoContactDetailActivity extends MytelBaseActivity {
    private XiaohaoContactDetailBinding binding;

    XiaohaoContactDetailPresenter presenter;

    private XiaohaoContactDetailAdapter adapter;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xiaohao_activity_contact_detail);

        // 初始化RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.list.setLayoutManager(layoutManager);
        adapter = new XiaohaoContactDetailAdapter();
        binding.list.setAdapter(adapter);

        // 设置Toolbar
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("联系人");

        // 请求联系人权限
        requestPermission(Manifest.permission.READ_CONTACTS,
            new ContactPermissionCallback(this));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unregisterContactReceiver();
        }
    }

    public void initPresenter() {
        String peerNo = "";
        String lookupKey = "";
        // These defaults are kept when the intent has no data URI, and -1 is also kept when slotId
        // is absent or not an integer.
        long slotId = -1L;
        if (getIntent() != null && getIntent().getData() != null) {
            // getQueryParameter returns null for an absent key, so peerNo and lookupKey may end up
            // null rather than empty. The presenter tests them with TextUtils.isEmpty, which
            // treats null and empty alike.
            peerNo = getIntent().getData().getQueryParameter("peerNo");
            lookupKey = getIntent().getData().getQueryParameter("lookupKey");
            try {
                String slotIdString = getIntent().getData().getQueryParameter("slotId");
                // Parsed as an int: a missing value, a value like "abc", or one beyond int range
                // throws, and slotId stays -1.
                slotId = Integer.parseInt(slotIdString);
            } catch (Exception e) {
                // ignore
            }
        }
        binding.backIcon.setOnClickListener(new AddContactClickListener(this));
        adapter.setTitleTagListener(new TitleTagClickListener(this));
        adapter.setNumberItemListener(new NumberItemClickListener(this));
        // The presenter constructor finishes this activity when no slot matches slotId.
        presenter = new XiaohaoContactDetailPresenter(this, slotId, lookupKey, peerNo);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 is handled, and the result code is not looked at.
        if (requestCode == 0) {
            presenter.enableUserSlot();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void notifyUpdate() {
        adapter.setItems(presenter.getItems());
        setTitle(presenter.getContactData().displayName);
        // The back icon shows only for a contact without a lookup key, which includes the fallback
        // contact the presenter builds for an unknown number.
        if (TextUtils.isEmpty(presenter.getContactData().lookUpKey)) {
            binding.backIcon.setVisibility(View.VISIBLE);
        } else {
            binding.backIcon.setVisibility(View.GONE);
        }
    }
}
