/*
 * Web fragment that attaches WindvaneWebClient and ProgressChromeClient to its web view and loads
 * the URL from its arguments. Inside WindvaneActivity, the start URL is first offered to the
 * client for native routing or payment interception, and the activity closes if the client claims
 * it. loadUrl, refresh and back all require onCreateView to have set mWebview.
 */
package com.syrelia.mytel.windvane;

import android.os.Bundle;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.WVUCWebViewFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Windvane Fragment
 */
public class WindvaneFragment extends WVUCWebViewFragment {

    private WVUCWebView mWebview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Both clients read this fragment's context and activity in their constructors, so the
        // fragment must be attached here.
        WindvaneWebClient webViewClient = new WindvaneWebClient(this);
        ProgressChromeClient chromeClient = new ProgressChromeClient(this);

        mWebview = getWebView();
        if (mWebview != null) {
            mWebview.setWebViewClient(webViewClient);
            mWebview.setWebChromeClient(chromeClient);
            mWebview.getSettings().setUseWideViewPort(true);
            mWebview.getSettings().setLoadWithOverviewMode(true);
        }
        try {
            Bundle bundle = getArguments();
            String url = bundle.getString(URL);
            if (getActivity() instanceof WindvaneActivity) {
                if (!webViewClient.shouldOverrideUrlLoading(mWebview, url)) {
                    mWebview.loadUrl(url);
                } else {
                    // The start URL was handled elsewhere, by a native page, the payment SDK or
                    // the base client. This container is therefore closed rather than left open.
                    getActivity().finish();
                }
            } else {
                // In any other host, the URL is loaded directly, with no interception at startup.
                mWebview.loadUrl(url);
            }
            return mWebview;
        } catch (Exception e) {
            // Failures such as missing arguments or a null web view fall back to the base
            // fragment's view.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void toast(String text) {
        if (mWebview != null) {
            // The toast is posted through the web view so it runs on the UI thread. It is dropped
            // if the view was never created.
            mWebview.post(new WindvaneFragmentToast(this, text));
        }
    }

    public void loadUrl(String url) {
        mWebview.loadUrl(url);
    }

    public void refresh() {
        mWebview.refresh();
    }

    public boolean back() {
        return mWebview.back();
    }
}
