/*
 * Reads choose mode and a slot id from the launching URI, then asks for permission to read
 * contacts before anything is built. initView creates the presenter, wires the adapter, side bar,
 * title menu and search to it, and starts the load. The presenter calls notifyUpdate with each new
 * list of rows, and in choose mode a picked contact ends the screen through returnResult with its
 * number.
 */
package com.syrelia.mytel.xiaohao.contact.list;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.xiaohao.databinding.XiaohaoContactBinding;

/**
 * A slot's contact list: all contacts or the slot's own (the title's menu), by section with the
 * side bar, or searched from the toolbar. In choose mode (choose=true) a tap returns the contact's
 * number to the screen that asked.
 */
public class XiaohaoContactActivity extends MytelBaseActivity {
    XiaohaoContactBinding binding;
    XiaohaoContactPresenter presenter;
    XiaohaoContactListAdapter adapter;
    LinearLayoutManager layoutManager;
    boolean chooseMode;
    /**
     * Stays -1 when the URI lacks a parsable slotId; initView passes it to the presenter as is.
     */
    private long slotId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xiaohao_activity_contact);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        try {
            // chooseMode is read first, so a missing or malformed slotId, which makes parseLong
            // throw, still leaves choose mode set; a URI with no data throws at once and keeps
            // both defaults.
            chooseMode = "true".equals(getIntent().getData().getQueryParameter("choose"));
            slotId = Long.parseLong(getIntent().getData().getQueryParameter("slotId"));
        } catch (Exception e) {
        }
        requestPermission(Manifest.permission.READ_CONTACTS, new ContactPermissionCallback(this));
    }

    /**
     * Builds the list once the contacts may be read. An unknown slot closes the screen.
     */
    void initView() {
        // The presenter reads chooseMode in its constructor, so it must be created after onCreate
        // has parsed the URI.
        presenter = new XiaohaoContactPresenter(this, slotId);
        if (presenter.slot == null) {
            toast("加载失败");
            finish();
            return;
        }
        layoutManager = new LinearLayoutManager(this);
        binding.list.setLayoutManager(layoutManager);
        adapter = new XiaohaoContactListAdapter();
        adapter.listener = new ContactItemClickListener(this);
        binding.list.setAdapter(adapter);
        binding.sideBar.setOnIndexChangeListener(new SideBarIndexListener(this));
        binding.titleLayout.setOnClickListener(new MoreMenuClickListener(this));
        presenter.refresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SearchView searchView = new SearchView(this);
        searchView.setQueryHint("搜索联系人");
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        menu.add("搜索").setActionView(searchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    void returnResult(String name, String number) {
        setResult(RESULT_OK, new Intent().putExtra("number", number));
        finish();
    }

    @Override
    public void notifyUpdate() {
        hideLoading();
        binding.title.setText(presenter.getTabTitles().get(presenter.tab));
        // The adapter keeps the presenter's list object itself; the presenter assigns a fresh list
        // on each update instead of changing the old one.
        adapter.setItems(presenter.items);
    }
}
