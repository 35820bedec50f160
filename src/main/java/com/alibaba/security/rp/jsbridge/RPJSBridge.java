package com.alibaba.security.rp.jsbridge;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.IWVWebView;

/**
 * The verification's JS-bridge plugin (registered as RPSDK.PLUGIN_NAME): a page's call runs the
 * action of its name with the page's context and web view.
 */
public class RPJSBridge extends WVApiPlugin {
    private IWVWebView webView;

    @Override
    public void initialize(Context context, IWVWebView webView) {
        super.initialize(context, webView);
        this.webView = webView;
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        RPJSApi api = createApi(action);
        return api != null && api.executeApi(mContext, webView, params, callback);
    }

    /** The action of the name; null for an unknown name. */
    private static RPJSApi createApi(String action) {
        switch (action) {
            case "startVerify":
                return new StartVerifyApi();
            case "sdkInfo":
                return new SdkInfoApi();
            case "clientInfo":
                return new ClientInfoAction();
            case "setTitle":
                return new SetTitleApi();
            case "takePhoto":
                return new TakePhotoApi();
            case "photoUpload":
                return new PhotoUploadAction();
            case "h5Trace":
                return new H5TraceAction();
            case "liveness":
                return new LivenessAction();
            case "auditResult":
                return new AuditResultAction();
            default:
                return null;
        }
    }
}
