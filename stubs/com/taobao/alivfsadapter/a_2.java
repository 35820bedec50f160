// Stand-in for the virtual file-system adapter SDK (not served): opens no storage, only records
// that it was set up.
package com.taobao.alivfsadapter;

import android.app.Application;

public class a_2 {
    private static final a_2 instance = new a_2();

    private boolean initialized;

    private a_2() {
    }

    public static a_2 getInstance() {
        return instance;
    }

    /**
     * Sets up with the given database and monitor adapters.
     */
    public void a(Application application, com.taobao.alivfsadapter.a.a database,
                  com.taobao.alivfsadapter.b.a.a monitor) {
        initialized = true;
    }

    /**
     * Sets up with the default adapters.
     */
    public void a(Application application) {
        initialized = true;
    }

    /**
     * Whether it has been set up.
     */
    public boolean d() {
        return initialized;
    }
}
