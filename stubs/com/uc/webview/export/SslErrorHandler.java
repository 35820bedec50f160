// Stand-in for the UC web view's SSL error handler (not served): hands the choice on to Android's
// handler.
package com.uc.webview.export;

public class SslErrorHandler {
    private final android.webkit.SslErrorHandler handler;

    public SslErrorHandler(android.webkit.SslErrorHandler handler) {
        this.handler = handler;
    }

    /** Refuses the page, as Android does when nobody decides. */
    public void cancel() {
        handler.cancel();
    }
}
