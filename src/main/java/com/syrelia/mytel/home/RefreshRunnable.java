/*
 * Calls refreshTabs on the listener's activity; TabConfigListener posts it to the root view, so
 * the rebuild runs on the UI thread.
 */
package com.syrelia.mytel.home;

class RefreshRunnable implements Runnable {

    final TabConfigListener listener;
    RefreshRunnable(TabConfigListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.refreshTabs();
    }
}
