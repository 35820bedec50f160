/*
 * Shows a pushed message taken from the "message" query parameter of the launching intent's data
 * URI; for example, data ending in "?message=hi" shows "hi".
 */
package com.syrelia.mytel.home.page;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.home.binding.ActivityPushmessageBinding;

public class PushMessageActivity extends MytelBaseActivity {

    private ActivityPushmessageBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pushmessage);

        setSupportActionBar(binding.pushmessageToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("消息");

        // Opaque URIs are excluded because getQueryParameter throws on non-hierarchical URIs. In
        // every failing case the activity finishes instead of showing an empty screen.
        if (getIntent() == null || getIntent().getData() == null
                || !getIntent().getData().isHierarchical()) {
            finish();
            return;
        }
        String msg = getIntent().getData().getQueryParameter("message");
        if (!TextUtils.isEmpty(msg)) {
            binding.pushmessageText.setText(msg);
        } else {
            finish();
        }

    }
}
