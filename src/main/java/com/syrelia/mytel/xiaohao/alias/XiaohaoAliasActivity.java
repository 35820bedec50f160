/*
 * Lists a slot's available aliases and lets the user pick one. onCreate reads the slot id from the
 * launching URI, builds the presenter, sets up a vertical RecyclerView with the adapter and
 * selection listener, then starts the load. The callbacks later call notifyUpdate, which copies
 * the presenter's list and current alias into the adapter.
 */
package com.syrelia.mytel.xiaohao.alias;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.xiaohao.databinding.ActivityAliasBinding;

public class XiaohaoAliasActivity extends MytelBaseActivity {
  private ActivityAliasBinding binding;
  private XiaohaoAliasAdapter adapter;
  AliasPresenter presenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.xiaohao_activity_alias);
    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setTitle("小号备注");

    // Any exception while reading or parsing the slotId query parameter leaves this at -1.
    long slotId = -1;
    try {
      String id = getIntent().getData().getQueryParameter("slotId");
      slotId = Integer.parseInt(id);
    } catch (Exception e) {
    }

    presenter = new AliasPresenter(this, slotId);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(XiaohaoAliasActivity.this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    binding.recyclerView.setLayoutManager(linearLayoutManager);

    adapter = new XiaohaoAliasAdapter();
    binding.recyclerView.setAdapter(adapter);
    adapter.setOnAliasSelectedListener(new AliasSelectListener(this));
    presenter.refresh();
  }

  @Override
  public void notifyUpdate() {
    // The presenter's getNumber value is the alias compared against each row to show the selection
    // mark.
    adapter.updateAliases(presenter.getAliases(), presenter.getNumber());
  }
}
