/*
 * Hosts a web view that is never displayed and exists to pass payment URLs to the Alipay SDK.
 * onCreate hands the intent's data URL to PayWindvaneFragment. The fragment wires PayWebClient
 * into its web view and offers the URL to that client first, loading it only if the client does
 * not claim it. A claimed payment reports back through TranslucentPayCallback, which toasts via
 * showToast and finishes this activity.
 */
package com.syrelia.mytel.windvane;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.WVUCWebViewFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.common.Logger;
import com.syrelia.mytel.R;
import com.uc.webview.export.WebView;

public class TranslucentWindvaneActivity extends MytelBaseActivity {

    private PayWindvaneFragment payFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transcluent_windvane);
        payFragment = new PayWindvaneFragment();
        try {
            Bundle bundle = getIntent().getExtras();
            // The intent extras are reused as the fragment arguments, with the data URL added
            // under URL. With no extras, getExtras returns null, the put throws, and the catch
            // finishes the activity.
            bundle.putString(PayWindvaneFragment.URL, getIntent().getDataString());
            payFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, payFragment)
                    .commit();
        } catch (Exception e) {
            finish();
        }
        // The container is hidden, so the fragment's web page is not shown while the payment is
        // processed.
        findViewById(R.id.container).setVisibility(View.GONE);
    }

    public static class PayWebClient extends com.taobao.browser.webview.a {
        Fragment fragment;
        private PayTask payTask;

        public PayWebClient(Fragment fragment) {
            super(fragment.getContext());
            this.fragment = fragment;
            // The PayTask is built from the fragment's activity, so the fragment must be attached
            // when the client is created.
            this.payTask = new PayTask(fragment.getActivity());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.info("PayWebClient", "load url: " + url);
            Uri uri = Uri.parse(url);
            // Opaque URIs carry no query parameters; they are not offered to the SDK and return
            // false, so the web view loads them itself.
            if (uri != null && uri.isHierarchical()) {
                String returnURL = uri.getQueryParameter("backURL");
                // backURL takes precedence over return_url. Both may be missing, and then the
                // callback gets null and uses the result's own return URL.
                if (TextUtils.isEmpty(returnURL)) {
                    returnURL = uri.getQueryParameter("return_url");
                }
                // The SDK gets the first chance, and the base client is asked only if the SDK
                // declines. A true result stops the web view from loading the URL.
                return payTask.payInterceptorWithUrl(url, true, new TranslucentPayCallback(this, returnURL)) || super.shouldOverrideUrlLoading(view, url);
            }
            return false;
        }

        final void showToast(String text) {
            // Runs the toast on the UI thread through the fragment's activity, which must be
            // non-null at call time.
            fragment.getActivity().runOnUiThread(new PayWebClientToast(this, text));
        }
    }

    public static class PayWindvaneFragment extends WVUCWebViewFragment {

        private WVUCWebView mWebview;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // Both clients read the fragment's context and activity in their constructors, so they
            // are built here, once the fragment is attached.
            PayWebClient webViewClient = new PayWebClient(this);
            ProgressChromeClient chromeClient = new ProgressChromeClient(this);

            mWebview = getWebView();
            // If getWebView returns null, the later shouldOverrideUrlLoading or loadUrl call
            // throws, and the catch falls back to the base view.
            if (mWebview != null) {
                mWebview.setWebViewClient(webViewClient);
                mWebview.setWebChromeClient(chromeClient);
                mWebview.getSettings().setUseWideViewPort(true);
                mWebview.getSettings().setLoadWithOverviewMode(true);
            }
            try {
                Bundle bundle = getArguments();
                String url = bundle.getString(URL);
                // The start URL goes through the same interception as later navigations. A payment
                // URL is handed to the SDK and is never loaded into the page.
                if (!webViewClient.shouldOverrideUrlLoading(mWebview, url)) {
                    mWebview.loadUrl(url);
                }
                return mWebview;
            } catch (Exception e) {
                // Any failure here, including missing arguments, returns the base fragment's own
                // view instead.
                return super.onCreateView(inflater, container, savedInstanceState);
            }
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        public void refresh() {
            // This requires onCreateView to have assigned mWebview.
            mWebview.refresh();
        }
    }
}
