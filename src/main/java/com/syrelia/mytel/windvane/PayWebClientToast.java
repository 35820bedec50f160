/*
 * Runnable that shows a short toast with the given text using the pay web client's fragment
 * context; PayWebClient.showToast posts it to the UI thread.
 */
package com.syrelia.mytel.windvane;

import android.widget.Toast;

class PayWebClientToast implements Runnable {
    final TranslucentWindvaneActivity.PayWebClient webClient;
    final String text;
    PayWebClientToast(TranslucentWindvaneActivity.PayWebClient client, String text) {
        this.webClient = client;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(webClient.fragment.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
