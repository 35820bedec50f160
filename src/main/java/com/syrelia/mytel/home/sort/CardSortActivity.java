/*
 * Hosts the card-sort screen: a toolbar with up navigation, an indicator with two tabs, and a
 * PageFragmentManager that shows one CardSortFragment per tab. Tab clicks go through
 * IndicatorClickListener to showPage, and the listener is attached before setSelected(0). On
 * destroy, the activity sends a local broadcast with the home refresh action so receivers can
 * reload after the order changed.
 */
package com.syrelia.mytel.home.sort;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.home.R;
import com.syrelia.mytel.home.binding.CardSortBinding;
import com.syrelia.mytel.widget.PageFragmentManager;

/**
 * 卡片排序主页面
 */

public class CardSortActivity extends MytelBaseActivity {

    private CardSortBinding binding;

    PageFragmentManager pageManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_sort);
        setSupportActionBar(binding.sortToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("卡片排序");

        pageManager = new PageFragmentManager(this, R.id.sort_fragment_container);
        pageManager.setPageAdapter(new CardSortPageAdapter(this));

        binding.sortIndicator.init(new String[]{"阿里亲卡", "阿里小号"});
        binding.sortIndicator.setOnIndicatorClickedListener(new IndicatorClickListener(this));

        binding.sortIndicator.setSelected(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent("com.syrelia.mytel.home.refresh"));
    }
}
