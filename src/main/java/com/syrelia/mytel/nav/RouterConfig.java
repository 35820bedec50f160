/*
 * Holds four routing tables read from the alicom_router_config group of OrangeConfig and answers
 * routing questions about urls with them. init loads all four and registers RouterConfigListener,
 * which replaces them whenever that group updates; until init runs the fields are null and each
 * query returns its neutral answer. isForceH5 and isForceWeex match a url's host plus path against
 * a list, delegate rewrites a matching url to a new page, and bridge hands a matching url to
 * another app through an ACTION_VIEW intent. Malformed config parses to an empty table, and a
 * failing lookup falls back to the neutral answer instead of throwing.
 */
package com.syrelia.mytel.nav;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrelia.mytel.common.AppContext;
import com.taobao.orange.OrangeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 路由配置
 *
 */

public class RouterConfig {

    private RouterConfig() { }

    // 强制h5
    static List<String> h5Pages;
    // 强制Weex
    static List<String> weexPages;
    // 跳转to
    static JSONArray transformPages;
    // 跳转第三方页面
    static JSONObject bridgePages;

    /**
     * Must run before the query methods can give anything but their neutral answers; it reads the
     * four keys once, then the registered listener keeps them current.
     */
    public static void init() {
        // 加载config
        h5Pages = parseStringList(OrangeConfig.getInstance().getConfig("alicom_router_config", "h5_page", "[]"));
        weexPages = parseStringList(OrangeConfig.getInstance().getConfig("alicom_router_config", "weex_page", "[]"));
        transformPages = parseJsonArray(OrangeConfig.getInstance().getConfig("alicom_router_config", "transform_page", "{}"));
        bridgePages = parseJsonObject(OrangeConfig.getInstance().getConfig("alicom_router_config", "bridge_page", "{}"));
        OrangeConfig.getInstance().registerListener(new String[] { "alicom_router_config" },
                new RouterConfigListener());
    }

    /**
     * Empty or null text and any parse failure give a new empty list instead of an exception.
     */
    static List<String> parseStringList(String config) {

        if (TextUtils.isEmpty(config)) {
            return new ArrayList<>();
        }

        try {
            return JSON.parseArray(config, String.class);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Same fallback rule as parseStringList: empty text or a parse error gives an empty
     * JSONObject.
     */
    static JSONObject parseJsonObject(String config) {

        if (TextUtils.isEmpty(config)) {
            return new JSONObject();
        }

        try {
            return JSON.parseObject(config);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    static JSONArray parseJsonArray(String config) {

        if (TextUtils.isEmpty(config)) {
            return new JSONArray();
        }

        try {
            return JSON.parseArray(config);
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    /**
     * 返回某个url是否强制使用本地h5
     *
     * @param url The input url.
     * @return true, 代表强制h5
     */
    public static boolean isForceH5(String url) {

        if (h5Pages == null) {
            return false;
        }

        // A "*" entry forces every url, without parsing it.
        if (h5Pages.contains("*")) {
            return true;
        }

        try {
            Uri uri = Uri.parse(url);
            // The key is host followed by path, with scheme and query dropped: host abc with path
            // /x/y gives abc/x/y, so list entries must be written the same way.
            String honey = uri.getHost() + uri.getPath();
            return h5Pages.contains(honey);
        } catch (Exception e) {
            // ignore
        }

        return false;
    }

    /**
     * 返回某个url是否强制使用本地Weex
     *
     * @param url The input url.
     * @return true, 代表强制Weex
     */
    public static boolean isForceWeex(String url) {

        if (weexPages == null) {
            return false;
        }

        if (weexPages.contains("*")) {
            return true;
        }

        try {
            Uri uri = Uri.parse(url);
            String honey = uri.getHost() + uri.getPath();
            return weexPages.contains(honey);
        } catch (Exception e) {
            // ignore
        }

        return false;
    }

    /**
     * 历史路由page转换
     *
     * @param url The is input url.
     * @return The delegated url.
     */
    public static String delegate(String url) {

        if (transformPages == null) {
            return url;
        }

        if (TextUtils.isEmpty(url)) {
            return url;
        }

        try {
            Uri uri = Uri.parse(url);
            String honey = uri.getHost() + uri.getPath();
            // Entries are tried in array order and the first whose oldPage equals the key wins;
            // entries that are not objects are skipped.
            for (int i = 0, len = transformPages.size(); i < len; i++) {
                JSONObject json = transformPages.getJSONObject(i);
                if (json != null && honey.equals(json.getString("oldPage"))) {
                    Uri.Builder builder = Uri.parse(json.getString("newPage")).buildUpon();
                    // Only query parameters named in parametersToKeep are copied, appended after
                    // any newPage already has: an input with query id=5&t=1 and parametersToKeep
                    // [id] yields newPage plus id=5, and t is dropped.
                    List<String> keys =
                            JSON.parseArray(JSON.toJSONString(json.getJSONArray("parametersToKeep")), String.class);
                    if (keys != null && !keys.isEmpty()) {
                        for (String s : uri.getQueryParameterNames()) {
                            if (!TextUtils.isEmpty(s) && keys.contains(s)) {
                                builder.appendQueryParameter(s, uri.getQueryParameter(s));
                            }
                        }
                    }
                    return builder.build().toString();
                }
            }
        } catch (Exception e) {
            // keep the original url
        }

        // No match, or any failure while parsing or rebuilding, returns the input url unchanged.
        return url;
    }

    /**
     * 历史路由page跳转第三方
     *
     * @param url The is input url.
     * @return true, 被拦截跳转到第三方
     */
    public static boolean bridge(String url) {

        if (bridgePages == null) {
            return false;
        }

        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            Set<String> pattern = bridgePages.keySet();
            for (String p : pattern) {
                // Keys are url prefixes tried in keySet order; a url ending in apk matches the
                // first non-empty key whatever its prefix.
                if (!TextUtils.isEmpty(p) && (url.startsWith(p) || url.endsWith("apk"))) {
                    String appName = bridgePages.getString(p);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The intent is started from the application context, which Android only
                    // allows with FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    List<ResolveInfo> resolves =
                            AppContext.getApplication().getPackageManager().queryIntentActivities(intent,
                                    PackageManager.MATCH_DEFAULT_ONLY);
                    // When no installed activity can view the url, the key's value is shown as a
                    // toast instead; either way the url counts as bridged and true is returned.
                    if (resolves != null && !resolves.isEmpty()) {
                        AppContext.getApplication().startActivity(intent);
                    } else if (!TextUtils.isEmpty(appName)) {
                        Toast.makeText(AppContext.getApplication(), appName, Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            // not bridged
        }

        return false;
    }

}
