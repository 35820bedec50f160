/*
 * Holds one WXWVWebView reference, fixed at construction.
 */
package com.alibaba.aliweex.adapter.component;

class WebViewHolder {
    WebViewHolder(WXWVWebView webView){
        this.webView =webView;
    }

    final WXWVWebView webView;
}
