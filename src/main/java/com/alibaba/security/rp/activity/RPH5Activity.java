package com.alibaba.security.rp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.text.TextUtils;

import com.alibaba.security.rp.RPSDK;
import com.alibaba.security.rp.trace.VerifySession;

/**
 * The verification page of the environment's verification server, for one token; the page calls
 * the verification's actions through the JS bridge (RPSDK.PLUGIN_NAME). Leaving the page before
 * it reports an audit result reports AUDIT_NOT.
 */
public class RPH5Activity extends AppCompatActivity {

    private WVUCWebView webView;

    /**
     * Opens the page of the token; the model path, when given, is for the page's face check.
     */
    public static void start(Context context, String verifyToken, String modelPath) {
        VerifySession.setVerifyToken(verifyToken);
        Uri.Builder url = Uri.parse(verifyPage()).buildUpon().appendQueryParameter("token", verifyToken);
        if (!TextUtils.isEmpty(modelPath)) {
            url.appendQueryParameter("localModelPath", modelPath);
        }
        Intent intent = new Intent(context, RPH5Activity.class).setData(url.build());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The verification page of the environment RPSDK was initialised for. */
    static String verifyPage() {
        switch (RPSDK.getEnv()) {
            case RPSDKEnv_DAILY:
                return "https://daily.realname.example/rp/verify.htm";
            case RPSDKEnv_PRE:
                return "https://pre.realname.example/rp/verify.htm";
            default:
                return "https://realname.example/rp/verify.htm";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WVUCWebView(this);
        setContentView(webView);
        webView.loadUrl(String.valueOf(getIntent().getData()));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        RPSDK.RPCompletedListener listener = RPSDK.getRPCompletedListener();
        if (isFinishing() && listener != null) {
            RPSDK.setRPCompletedListener(null);
            listener.onAuditResult(RPSDK.AUDIT.AUDIT_NOT);
        }
        webView.destroy();
        super.onDestroy();
    }
}
