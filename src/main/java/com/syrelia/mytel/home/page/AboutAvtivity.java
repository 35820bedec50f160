/*
 * Shows the about screen: it inflates its layout through data binding, uses the bound toolbar as
 * the action bar with an up button, and sets the title "关于" (About).
 */
package com.syrelia.mytel.home.page;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.home.binding.ActivityAboutBinding;

public class AboutAvtivity extends MytelBaseActivity{

    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView both inflates and attaches the layout, so binding.toolbar already exists
        // when the next line uses it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("关于");

    }
}
