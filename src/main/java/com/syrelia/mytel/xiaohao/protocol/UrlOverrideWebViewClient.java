/*
 * Web view client that keeps links out of the protocol page. Any URL starting with http, which
 * includes https, goes to the app's navigation helper, and the web view does not load it.
 */
package com.syrelia.mytel.xiaohao.protocol;

import android.content.Context;
import android.taobao.windvane.extra.uc.aj;

import com.syrelia.mytel.common.NavigationHelper;
import com.uc.webview.export.WebView;

class UrlOverrideWebViewClient extends aj {

    final XiaohaoProtocolActivity activity;

    UrlOverrideWebViewClient(XiaohaoProtocolActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url != null && url.startsWith("http")) {
            NavigationHelper.from(activity).toUrl(url);
            return true;
        }
        // Other schemes and a null URL return false, so the web view handles them itself.
        return false;
    }
}
