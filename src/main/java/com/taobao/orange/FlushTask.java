/*
 * Runnable that calls flush on the host's config center when run.
 */
package com.taobao.orange;

class FlushTask implements Runnable {

    final OrangeSyncHost host;

    FlushTask(OrangeSyncHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.center.flush();
    }
}
