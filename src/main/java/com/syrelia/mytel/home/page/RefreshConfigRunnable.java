/*
 * Final hop of the configuration-refresh chain: it calls MyFragment.refreshConfig through the
 * ConfigUpdateRunnable's listener reference.
 */
package com.syrelia.mytel.home.page;

class RefreshConfigRunnable implements Runnable {

    final ConfigUpdateRunnable outer;

    RefreshConfigRunnable(ConfigUpdateRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.listener.fragment.refreshConfig();
    }
}
