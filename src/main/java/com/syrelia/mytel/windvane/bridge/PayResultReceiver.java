/*
 * One-shot receiver made for each payment request: WVShoppingJSBridge registers it for the two pay
 * actions. The first broadcast unregisters it and answers the stored callback context.
 */
package com.syrelia.mytel.windvane.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.windvane.jsbridge.i;

/**
 * Hears the cashier's outcome of one payment and answers the page that asked for it.
 */
class PayResultReceiver extends BroadcastReceiver {
    final i callbackContext;

    PayResultReceiver(i callbackContext) {
        this.callbackContext = callbackContext;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        // The success action leads to b; any other action, which under the bridge's filter is the
        // failed one, leads to c.
        if (WVShoppingJSBridge.ACTION_PAY_SUCCESS.equals(intent.getAction())) {
            callbackContext.b();
        } else {
            callbackContext.c();
        }
    }
}
