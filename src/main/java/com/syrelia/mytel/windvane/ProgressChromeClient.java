/*
 * Chrome client that forwards page-load progress from the web view to the hosting
 * WindvaneActivity, whose main-looper handler moves the progress bar.
 */
package com.syrelia.mytel.windvane;

import android.content.Context;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.taobao.windvane.extra.uc.m;

import com.uc.webview.export.WebView;

public class ProgressChromeClient extends m {

    private Context context;

    public ProgressChromeClient(Fragment fragment) {
        // The activity is captured once, at construction; if the fragment is not yet attached this
        // is null, and progress is then never forwarded because the instanceof check fails.
        context = fragment.getActivity();
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        if (context instanceof WindvaneActivity) {
            // The progress value is sent as both arg1 and arg2; WindvaneActivity reads only arg1.
            Message.obtain(((WindvaneActivity) context).getMessageHandler(), WindvaneActivity.MESSAGE_PROGRESS, progress, progress).sendToTarget();
        }
    }

}
