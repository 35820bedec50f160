/*
 * Navigation preprocessor that chooses between the H5 and Weex renderings of a page. It first lets
 * RouterConfig rewrite the target through delegate, and stops navigation when RouterConfig.bridge
 * claims the url. Otherwise it stamps query flags: hybrid=true when H5 is forced, or hybrid=false
 * plus wh_weex=true when Weex is forced. setQueryParam replaces an existing parameter of the same
 * name instead of adding a duplicate.
 */
package com.syrelia.mytel.nav;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.taobao.android.nav.Nav;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 内置H5/Weex自动切换
 */
public class H5WeexNavPreprocessor implements Nav.NavPreprocessor {

    @Override
    public boolean beforeNavTo(Intent intent) {
        // An empty data string skips the delegate rewrite, and the later RouterConfig checks still
        // receive the unchanged value.
        if (!TextUtils.isEmpty(intent.getDataString())) {
            intent.setData(Uri.parse(RouterConfig.delegate(intent.getDataString())));
        }

        if (RouterConfig.bridge(intent.getDataString())) {
            // Returning false tells Nav not to continue with this navigation.
            return false;
        }

        // H5 is checked first, so a url that matches both forced lists gets only the H5 flag.
        if (RouterConfig.isForceH5(intent.getDataString())) {
            intent.setData(setQueryParam(intent.getData(), "hybrid", "true"));
        } else if (RouterConfig.isForceWeex(intent.getDataString())) {
            intent.setData(setQueryParam(intent.getData(), "hybrid", "false"));
            intent.setData(setQueryParam(intent.getData(), "wh_weex", "true"));
        }
        return true;

    }


    private Uri setQueryParam(Uri uri, String name, String value) {
        if (uri != null && name != null) {
            //未设置
            if (null == uri.getQueryParameter(name)) {
                // When the name is absent, the parameter is appended and the existing query stays
                // in its original order.
                return uri.buildUpon().appendQueryParameter(name, value).build();
            } else {
                //已设置，移除所有相同名字的参数，然后再添加
                Set<String> names = uri.getQueryParameterNames();
                Iterator<String> i = names.iterator();
                // Other parameters are kept with all their values, so repeated keys survive the
                // rebuild. Because they pass through a HashMap, their order in the new query can
                // differ from the original.
                Map<String, List<String>> nameAndValues = new HashMap<String, List<String>>();

                while (i.hasNext()) {
                    String key = i.next();
                    if (!name.equals(key)) {
                        nameAndValues.put(key, uri.getQueryParameters(key));
                    }
                }

                Uri.Builder b = uri.buildUpon().clearQuery();
                for (Map.Entry<String, List<String>> entry : nameAndValues.entrySet()) {
                    String key = entry.getKey();
                    List<String> values = entry.getValue();
                    if (key != null && values != null) {
                        for (String v : values) {
                            b.appendQueryParameter(key, v);
                        }
                    }
                }

                // Example: a=1&hybrid=false&b=2 set to hybrid=true becomes a and b in map order,
                // followed by hybrid=true last.
                return b.appendQueryParameter(name, value).build();
            }

        }

        // A null uri or null name yields null, which the caller passes straight to setData.
        return null;
    }
}
