/*
 * Second hop of the refresh chain: when run, it posts a RefreshConfigRunnable to the same root
 * view, which defers refreshConfig by one more queue turn.
 */
package com.syrelia.mytel.home.page;

class ConfigUpdateRunnable implements Runnable {

    final ConfigUpdateListener listener;

    ConfigUpdateRunnable(ConfigUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.binding.getRoot().post(new RefreshConfigRunnable(this));
    }
}
