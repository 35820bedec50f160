/*
 * Shows a protocol page in a web fragment with agree and decline buttons. The intent's data string
 * becomes the fragment's URL argument, and the fragment is added at once so its web view exists.
 * The progress and link-handling clients are then installed on that web view, and the two buttons
 * decide the result returned to the caller.
 */
package com.syrelia.mytel.xiaohao.protocol;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.taobao.windvane.extra.uc.WVUCWebViewFragment;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.xiaohao.databinding.XiaohaoActivityProtocolBinding;

public class XiaohaoProtocolActivity extends MytelBaseActivity {

    XiaohaoActivityProtocolBinding binding;
    private WVUCWebViewFragment webFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xiaohao_activity_protocol);
        webFragment = new WVUCWebViewFragment(this);
        // Any failure here, such as an intent without extras leaving bundle null, closes the
        // screen.
        try {
            Bundle bundle = getIntent().getExtras();
            bundle.putString(WVUCWebViewFragment.URL, getIntent().getDataString());
            webFragment.setArguments(bundle);
            // commitNow adds the fragment before getWebView is called on the next lines.
            getSupportFragmentManager().beginTransaction().add(R.id.xiaohao_protocol_container, webFragment).commitNow();
            webFragment.getWebView().setWebChromeClient(new ProgressChromeClient(this));
            webFragment.getWebView().setWebViewClient(new UrlOverrideWebViewClient(this, this));
        } catch (Exception ignored) {
            finish();
        }

        // The buttons get their listeners even when the block above failed and finish was called.
        binding.agreeButton.setOnClickListener(new AgreeClickListener(this));
        binding.declineButton.setOnClickListener(new DeclineClickListener(this));
    }

    // the user has to agree or decline explicitly
    @Override
    public void onBackPressed() { }
}
