// Stand-in for the weex adapter SDK's page container (not served): the activity that Nav sends a
// URL with wh_weex=true to (TBWXNavPreProcessor). It holds a WeexPageFragment for the URL; as the
// engine renders nothing, the page falls back to its web page: the URL without wh_weex, through
// Nav, and the container closes.
package com.alibaba.aliweex.bundle;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.android.nav.Nav;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.adapter.TBWXNavPreProcessor;

public class WeexPageActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        String url = getIntent().getDataString();
        WeexPageFragment page = (WeexPageFragment) WeexPageFragment.newInstance(this, WeexPageFragment.class, url, url);
        page.setRenderListener(new WeexPageFragment.a() {
            @Override
            public void a(WXSDKInstance instance, boolean degrade, String degradeUrl, String message) {
                if (degrade) {
                    TBWXNavPreProcessor.degrade(getIntent().getData());
                    Nav.from(WeexPageActivity.this).toUri(degradeUrl);
                    finish();
                }
            }
        });
        getSupportFragmentManager().beginTransaction().add(root.getId(), page).commit();
    }
}
