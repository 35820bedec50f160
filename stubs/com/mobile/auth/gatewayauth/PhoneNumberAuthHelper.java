// Stand-in for the carrier's one-tap number check SDK (not served), a sign-in service: the check
// is always available, reads no number from the SIM, and answers each token request on the main
// thread with a new random token, which the app's server (ns.mobile.verify) then checks.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.InitResult;

import java.util.UUID;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    public InitResult checkAuthEnvEnable() {
        InitResult result = new InitResult();
        result.setCan4GAuth(true);
        return result;
    }

    public void getAuthToken(int timeoutMillis) {
        final TokenResultListener target = listener;
        if (target == null) {
            return;
        }
        final String token = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onTokenSuccess(token);
            }
        });
    }

    public void onDestroy() {
        listener = null;
    }
}
