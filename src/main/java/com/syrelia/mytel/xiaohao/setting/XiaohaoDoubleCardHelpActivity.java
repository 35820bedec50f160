/*
 * Help screen for dual-SIM phones. It has a toolbar with up navigation and a message rendered from
 * HTML with one highlighted phrase. Its close button finishes the screen and its feedback button
 * opens the feedback page.
 */
package com.syrelia.mytel.xiaohao.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.xiaohao.databinding.DoubleCardHelpBinding;

public class XiaohaoDoubleCardHelpActivity extends MytelBaseActivity
{

    private DoubleCardHelpBinding binding;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xiaohao_activity_doublecard_help);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("提示");
        // Html.fromHtml turns the font tag into a colored span, so only the wrapped phrase is
        // highlighted.
        binding.helpText.setText(
                Html.fromHtml("请确保填写的号码是您<font color='#FF7419'>默认打电话和发短信的手机号码</font>，否则可能会导致无法拨打电话和发送短信"));
        binding.closeButton.setOnClickListener(new FinishClickListener(XiaohaoDoubleCardHelpActivity.this));
        binding.feedbackButton.setOnClickListener(new FeedbackClickListener(XiaohaoDoubleCardHelpActivity.this));

    }
}
