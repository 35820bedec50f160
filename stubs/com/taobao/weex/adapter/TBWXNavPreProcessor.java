// Stand-in for the weex SDK's Nav preprocessor (not served): once the engine is set up, a URL
// with wh_weex=true goes to the weex page container, unless that page has already fallen back to
// its web page (which Nav then opens, even when another preprocessor flags it for weex again).
package com.taobao.weex.adapter;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.aliweex.bundle.WeexPageActivity;
import com.taobao.android.nav.Nav;
import com.taobao.weex.WXSDKEngine;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TBWXNavPreProcessor implements Nav.NavPreprocessor {
    private static final Set<String> degraded = ConcurrentHashMap.newKeySet();

    @Override
    public boolean beforeNavTo(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null && uri.isHierarchical() && "true".equals(uri.getQueryParameter("wh_weex"))
                && WXSDKEngine.isInitialized() && !degraded.contains(page(uri)) && intent.getPackage() != null) {
            intent.setClassName(intent.getPackage(), WeexPageActivity.class.getName());
        }
        return true;
    }

    /** The page at this URL falls back to its web page from now on. */
    public static void degrade(Uri uri) {
        if (uri != null) {
            degraded.add(page(uri));
        }
    }

    private static String page(Uri uri) {
        return uri.getHost() + uri.getPath();
    }
}
