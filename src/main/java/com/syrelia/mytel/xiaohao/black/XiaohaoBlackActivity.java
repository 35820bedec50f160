/*
 * Hosts the two-tab blocking screen: it reads a slot id from the launching URI, checks that the
 * slot exists, then wires a tab indicator to a page manager whose adapter builds one fragment per
 * tab. The first tab is selected last, once the adapter and listener are in place.
 */
package com.syrelia.mytel.xiaohao.black;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.widget.PageFragmentManager;
import com.syrelia.mytel.xiaohao.databinding.XiaohaoBlacklistBinding;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;

public class XiaohaoBlackActivity extends MytelBaseActivity {
  PageFragmentManager pageManager;
  private XiaohaoBlacklistBinding binding;
  long slotId;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.xiaohao_activity_blacklist);
    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setTitle("骚扰拦截");

    slotId = -1;
    // A missing URI, missing parameter or non-numeric value throws and leaves slotId at -1; the
    // value is parsed as an int, so ids beyond int range also end up as -1.
    try {
      slotId = Integer.parseInt(getIntent().getData().getQueryParameter("slotId"));
    } catch (Exception e) {
      slotId = -1;
    }
    SecretNumberSlot slot = SecretNumberManager.getInstance().getSlotById(slotId);
    // With no matching slot the method returns after the toast without building pages, so
    // pageManager stays null and no indicator listener is attached.
    if (slot == null) {
      toast("加载失败");
      return;
    }

    pageManager = new PageFragmentManager(this, R.id.xiaohao_black_container);
    // Labels are in page order, matching BlackPageAdapter: index 0 is the 106 page and index 1 is
    // the black list.
    binding.indicator.init(
        new String[]{ "106短信", "黑名单" }
    );
    pageManager.setPageAdapter(new BlackPageAdapter(this));
    binding.indicator.setOnIndicatorClickedListener(new BlackIndicatorListener(this));
    binding.indicator.setSelected(0);
  }
}
