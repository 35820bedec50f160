// Stand-in for the carrier's one-tap number check SDK (not served): the listener of a token request.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String token);

    void onTokenFailed(String message);
}
