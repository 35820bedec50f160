// Stand-in for the browser SDK's web client (not served): the WindVane web client that hands the
// login pages named at set-up (b.init) to the app's router, which signs in natively.
package com.taobao.browser.webview;

import android.content.Context;
import android.taobao.windvane.extra.uc.aj;

import com.taobao.android.nav.Nav;
import com.taobao.browser.b;
import com.uc.webview.export.WebView;

public class a extends aj {

    public a(Context context) {
        super(context);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Context context = mContext.get();
        if (context != null && b.isLoginUrl(url)) {
            Nav.from(context).toUri(url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
