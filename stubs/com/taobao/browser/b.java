// Stand-in for the browser SDK's set-up (not served): keeps the login pages' list, which the
// browser's web client (webview.a) hands to the router instead of loading.
package com.taobao.browser;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class b {
    private static List<String> loginUrls = Collections.emptyList();

    /**
     * A semicolon-separated list of login page host/path entries.
     */
    public static void init(String loginUrls) {
        b.loginUrls = Arrays.asList(loginUrls.split(";"));
    }

    /** Whether the URL's host and path are one of the login pages. */
    public static boolean isLoginUrl(String url) {
        Uri uri = Uri.parse(url);
        return uri.getHost() != null && loginUrls.contains(uri.getHost() + uri.getPath());
    }
}
