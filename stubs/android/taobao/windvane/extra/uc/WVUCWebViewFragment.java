// Stand-in for the WindVane web container's web page fragment (not served): shows a WVUCWebView
// that loads the URL given in its arguments under URL; back goes back in the page's history.
package android.taobao.windvane.extra.uc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class WVUCWebViewFragment extends Fragment {
    /** The argument that holds the URL to load. */
    public static final String URL = "URL";

    private Activity activity;
    private WVUCWebView webView;

    public WVUCWebViewFragment() {
    }

    /** A fragment whose web view can be had before it is added. */
    public WVUCWebViewFragment(Activity activity) {
        this.activity = activity;
    }

    /** The web view, made on first use; null while the fragment has no activity. */
    public WVUCWebView getWebView() {
        if (webView == null) {
            Context context = activity != null ? activity : getActivity();
            if (context != null) {
                webView = new WVUCWebView(context);
            }
        }
        return webView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WVUCWebView view = getWebView();
        String url = getArguments() == null ? null : getArguments().getString(URL);
        if (url != null) {
            view.loadUrl(url);
        }
        return view;
    }

    /** Returns true when the page went back, false when it has nothing to go back to. */
    public boolean onBackPressed() {
        return webView != null && webView.back();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
