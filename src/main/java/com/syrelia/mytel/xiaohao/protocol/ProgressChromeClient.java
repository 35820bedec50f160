/*
 * Chrome client for the protocol web view that hides the activity's progress bar once loading
 * progress reaches 100.
 */
package com.syrelia.mytel.xiaohao.protocol;

import android.taobao.windvane.extra.uc.m;
import android.view.View;

import com.uc.webview.export.WebView;

class ProgressChromeClient extends m {

    final XiaohaoProtocolActivity activity;

    ProgressChromeClient(XiaohaoProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // The superclass handler runs first, so its own progress handling is kept.
        super.onProgressChanged(webView, i);
        if (i >= 100) {
            activity.binding.progressBar.setVisibility(View.GONE);
        }
    }
}
