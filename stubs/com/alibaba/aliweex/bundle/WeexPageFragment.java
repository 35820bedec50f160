// Stand-in for the weex adapter SDK's page fragment (not served). The engine renders nothing, so
// each render of the page's URL ends in the render listener hearing that the page is to be shown
// as a web page instead: a(instance, true, the URL without wh_weex, why).
package com.alibaba.aliweex.bundle;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.NestedContainer;

public class WeexPageFragment extends Fragment {
    static final String URL = "url";
    static final String BUNDLE_URL = "bundleUrl";

    /** Hears how a render of the page ended. */
    public static class a {
        /** degrade: the page is to be shown as a web page, at degradeUrl. */
        public void a(WXSDKInstance instance, boolean degrade, String degradeUrl, String message) {
        }
    }

    private a renderListener;
    private WXSDKInstance instance;

    public static Fragment newInstance(Context context, Class<? extends WeexPageFragment> type, String url, String bundleUrl) {
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putString(BUNDLE_URL, bundleUrl);
        return Fragment.instantiate(context, type.getName(), args);
    }

    public void setRenderListener(a listener) {
        renderListener = listener;
    }

    public WXSDKInstance getWXSDKInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = new WXSDKInstance(getActivity());
        render();
        return new FrameLayout(inflater.getContext());
    }

    public void reload() {
        render();
    }

    /** Shows the page at another URL in this one's place. */
    public void replace(String url) {
        getArguments().putString(URL, url);
        getArguments().putString(BUNDLE_URL, url);
        render();
    }

    /** The element that nests the given page in this one; nothing is rendered, so none does. */
    public NestedContainer getNestedContainer(WXSDKInstance nested) {
        return null;
    }

    private void render() {
        final String url = getArguments().getString(URL);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (renderListener != null && isAdded()) {
                    renderListener.a(instance, true, webUrl(url), "weex pages are not rendered here");
                }
            }
        });
    }

    /** The URL without the wh_weex flag. */
    static String webUrl(String url) {
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical() || uri.getQueryParameter("wh_weex") == null) {
            return url;
        }
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!"wh_weex".equals(name)) {
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        return builder.build().toString();
    }
}
