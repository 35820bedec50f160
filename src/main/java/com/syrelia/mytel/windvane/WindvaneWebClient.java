/*
 * Web view client for WindvaneFragment. For each navigation, it decides whether the URL stays in
 * the web view, opens a native page or goes to the payment SDK. It also reports the page lifecycle
 * to WindvaneActivity. onPageStarted posts MESSAGE_START, then optional title and navbar colour
 * messages taken from query parameters. onPageFinished posts a title and MESSAGE_FINISH. All of
 * these go to one main-looper handler, so they are applied in the order they are posted here.
 */
package com.syrelia.mytel.windvane;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.syrelia.mytel.common.Logger;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.nav.RouterConfig;
import com.uc.webview.export.WebView;

public class WindvaneWebClient extends com.taobao.browser.webview.a {
    /**
     * Package-visible so WindvanePayCallback can reach the fragment for its toast and its start
     * URL.
     */
    WindvaneFragment fragment;
    private PayTask payTask;

    public WindvaneWebClient(WindvaneFragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.payTask = new PayTask(fragment.getActivity());
    }

    /**
     * 页面加载之前
     * @param webView 加载的WebView
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Logger.info("Windvane", "load url: " + url);
        // The URL is rewritten by RouterConfig first, and every later check and the SDK see the
        // rewritten form. The log above records the original.
        url = RouterConfig.delegate(url);
        Uri uri = Uri.parse(url);
        if (uri != null && uri.isHierarchical()) {
            NavigationHelper helper = NavigationHelper.from(fragment.getContext());
            // Native routing takes precedence over payment interception. Returning true keeps the
            // web view from loading the URL.
            if (helper.shouldOverrideToNative(url)) {
                helper.toUrl(uri);
                return true;
            }
            String returnURL = uri.getQueryParameter("backURL");
            if (TextUtils.isEmpty(returnURL)) {
                returnURL = uri.getQueryParameter("return_url");
            }
            // A null returnURL makes WindvanePayCallback fall back to the result's return URL. The
            // base client is consulted only if the SDK declines.
            return payTask.payInterceptorWithUrl(url, true, new WindvanePayCallback(this, returnURL)) || super.shouldOverrideUrlLoading(webView, url);
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        Uri uri = Uri.parse(url);
        // Each message is guarded by this host check, so in any other host no UI messages are
        // sent.
        if (fragment.getContext() instanceof WindvaneActivity) {
            Message.obtain(((WindvaneActivity) fragment.getActivity()).getMessageHandler(), WindvaneActivity.MESSAGE_START, webView.getTitle()).sendToTarget();
        }
        // MESSAGE_START is queued first, so its reset of titleSet runs before this title is
        // applied. For example, ?title=Cart fixes the title for the whole page.
        if (uri.isHierarchical() && !TextUtils.isEmpty(uri.getQueryParameter("title")) && fragment.getContext() instanceof WindvaneActivity) {
            Message.obtain(((WindvaneActivity) fragment.getActivity()).getMessageHandler(), WindvaneActivity.MESSAGE_TITLE, uri.getQueryParameter("title")).sendToTarget();
        }
        if (uri.isHierarchical() && !TextUtils.isEmpty(uri.getQueryParameter("navbarColor")) && fragment.getContext() instanceof WindvaneActivity) {
            // navbarColor and navbarTextColor are hex colours without #, which the activity
            // parses.
            Message.obtain(((WindvaneActivity) fragment.getActivity()).getMessageHandler(), WindvaneActivity.MESSAGE_NAVCOLOR, uri.getQueryParameter("navbarColor")).sendToTarget();
        }
        if (uri.isHierarchical() && !TextUtils.isEmpty(uri.getQueryParameter("navbarTextColor")) && fragment.getContext() instanceof WindvaneActivity) {
            Message.obtain(((WindvaneActivity) fragment.getActivity()).getMessageHandler(), WindvaneActivity.MESSAGE_NAVTEXTCOLOR, uri.getQueryParameter("navbarTextColor")).sendToTarget();
        }
    }

    /**
     * 页面加载结束后
     * @param webView  加载的WebView
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        Uri uri = Uri.parse(url);
        super.onPageFinished(webView, url);
        if (fragment.getContext() instanceof WindvaneActivity) {
            WindvaneActivity activity = (WindvaneActivity) fragment.getActivity();
            // A shop view page gets a fixed title. Otherwise the page title is used unless it is
            // empty or starts with http. Either title is ignored if one was already set when the
            // page started.
            if ("/weapp/view_page.htm".equals(uri.getPath())
                    && "shop/index".equals(uri.getQueryParameter("page"))) {
                Message.obtain(activity.getMessageHandler(), WindvaneActivity.MESSAGE_TITLE, "天猫店铺").sendToTarget();
            } else if (!TextUtils.isEmpty(webView.getTitle()) && !webView.getTitle().startsWith("http")) {
                Message.obtain(activity.getMessageHandler(), WindvaneActivity.MESSAGE_TITLE, webView.getTitle()).sendToTarget();
            }
        }

        if (fragment.getContext() instanceof WindvaneActivity) {
            // This completes the progress bar. The handler does not read the title passed as obj.
            Message.obtain(((WindvaneActivity) fragment.getActivity()).getMessageHandler(), WindvaneActivity.MESSAGE_FINISH, webView.getTitle()).sendToTarget();
        }
    }
}
