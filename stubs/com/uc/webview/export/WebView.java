// Stand-in for the UC web view (not served): Android's own WebView under the UC name.
package com.uc.webview.export;

import android.content.Context;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }
}
