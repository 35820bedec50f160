/*
 * Screen listing one secret-number slot's SMS conversations. onCreate sets up the toolbar and
 * requests READ_SMS; only after a grant does initConversation build the presenter from the
 * intent's slotId or number and attach the adapter. onResume asks the presenter to reload, whose
 * result comes back through notifyUpdate, and onDestroy unregisters its receiver. presenter,
 * listAdapter and actionMode are package-visible because the callback and listener classes here
 * read and write them directly.
 */
package com.syrelia.mytel.xiaohao.message.conversation;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.xiaohao.databinding.ActivityConversationBinding;

public class XiaohaoConversationActivity extends MytelBaseActivity {
    private ActivityConversationBinding binding;//xml视图

    XiaohaoConversationPresenter presenter;//短信列表
    XiaohaoConversationListAdapter listAdapter;//列表的适配器
    ActionMode actionMode;//短信多选模式
    ActionMode.Callback actionModeCallback = new ConversationActionModeCallback(this);//多选模式回调

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xiaohao_activity_conversation);//加载布局
        // Stops before the permission request when the activity is already finishing, so no dialog
        // or load starts for a closing screen.
        if (isFinishing()) {
            return;
        }

        setSupportActionBar(binding.toolbar);//找到视图并设置
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("短信");
        requestPermission(Manifest.permission.READ_SMS, new ActivityPermissionCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.xiaohao_conversation_toolbar, menu);//加载菜单
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.xiaohao_message_add) {
            //跳转到新建短信页面
            NavigationHelper.from(this).toUrl("http://app.example/xiaohao/newMessage.htm?slotId=" + presenter.getSlotId());
        }
        return super.onOptionsItemSelected(item);
    }

    final void initConversation() {
        // -1 marks no slot id; a missing data uri, missing parameter or non-numeric text all throw
        // and leave it at -1, which sends the lookup down the number path.
        long slotId = -1;
        try {
            slotId = Integer.parseInt(getIntent().getData().getQueryParameter("slotId"));//从Intent的数据中获取slotId
        } catch (Exception e) {
            //ignore
        }
        if (slotId != -1) {//有slotId时按slotId加载
            presenter = new XiaohaoConversationPresenter(this, slotId);//实例化会话呈现类
        } else {
            presenter = new XiaohaoConversationPresenter(this, getIntent().getData().getQueryParameter("number"));//实例化会话呈现类
        }

        // The presenter finishes the activity itself when no slot matches; returning here leaves
        // the adapter and list unset.
        if (!presenter.hasSlot()) {
            return;
        }
        setTitle("短信-" + presenter.getSlotNumber());//获取短信号码

        listAdapter = new XiaohaoConversationListAdapter(presenter.getSlotId());//实例化会话的适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);//纵向列表
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);//找到短信列表
        binding.recyclerView.setAdapter(listAdapter);
        listAdapter.setActionModeListener(new ActivityActionModeListener(this));//监听多选模式
    }

    @Override
    protected void onResume() {
        super.onResume();
        // presenter stays null until initConversation runs, so a resume before the permission is
        // granted loads nothing.
        if (presenter != null) {
            presenter.refresh();//更新短信页面
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unregister();//取消注册广播接收器
        }
    }

    @Override
    public void notifyUpdate() {
        // The tip view follows the manager's SMS push flag on every update.
        if (presenter.isSecretNumberOn()) {
            binding.tipView.setVisibility(View.VISIBLE);
        } else {
            binding.tipView.setVisibility(View.GONE);
        }
        // Hands the presenter's list reference to the adapter, which redraws every row.
        listAdapter.setItems(presenter.getItems());
    }
}
