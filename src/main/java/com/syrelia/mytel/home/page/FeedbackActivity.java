/*
 * Shows the help-and-feedback screen: it inflates its layout through data binding, installs the
 * bound toolbar as the action bar with an up button, and sets the title "帮助反馈" (Help and
 * feedback).
 */
package com.syrelia.mytel.home.page;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.home.binding.FeedbackBinding;

public class FeedbackActivity extends MytelBaseActivity {
    private FeedbackBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("帮助反馈");
    }

}
