// Stand-in for the Orange remote-config SDK's sync side (not served): keeps the config center in
// step with the in-process config server (stubs/orange). At start it reads the index from the
// CDN; a push names a new index, read through the checked API. Then the changed namespaces in
// use are loaded at once, and the index and configs are flushed to disk on its own thread.
package com.taobao.orange;

import com.taobao.orange.model.IndexDO;
import com.taobao.orange.sync.IndexUpdateHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import orange.OrangeServer;

public class OrangeSyncHost {

    final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "orange");
        thread.setDaemon(true);
        return thread;
    });
    final ConfigCenter center;

    OrangeSyncHost(OConfig config) {
        center = new ConfigCenter(config, executor);
    }

    void start() {
        center.restore();
        refresh((IndexDO) new IndexCdnRequest(center, OrangeServer.INDEX_URL, "index").syncRequest());
    }

    void onIndexUpdate(IndexUpdateHandler.IndexUpdateInfo info) {
        refresh((IndexDO) new IndexAuthRequest(center, info.resourceId, true, info.md5, info).syncRequest());
    }

    private void refresh(IndexDO index) {
        if (center.updateIndex(index)) {
            new IdleLoadTask(center).run();
            executor.execute(new FlushTask(this));
        }
    }
}
