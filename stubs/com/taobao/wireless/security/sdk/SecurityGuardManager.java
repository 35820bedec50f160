// Stand-in for the security-guard SDK (not served): no device checks and no signing; its static
// data store answers a fixed app key per environment index.
package com.taobao.wireless.security.sdk;

import android.content.Context;

import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;

public class SecurityGuardManager {
    private static final SecurityGuardManager instance = new SecurityGuardManager();
    private static final Initializer initializer = new Initializer();

    /**
     * App keys by index: online 0, prepare 1, daily 2.
     */
    private static final String[] APP_KEYS = {"mytel-online", "mytel-prepare", "mytel-daily"};

    private final IStaticDataStoreComponent staticDataStore = new IStaticDataStoreComponent() {
        @Override
        public String getAppKeyByIndex(int index) {
            return index >= 0 && index < APP_KEYS.length ? APP_KEYS[index] : null;
        }
    };

    private SecurityGuardManager() {
    }

    public static Initializer getInitializer() {
        return initializer;
    }

    public static SecurityGuardManager getInstance(Context context) {
        return instance;
    }

    public IStaticDataStoreComponent getStaticDataStoreComp() {
        return staticDataStore;
    }

    public static class Initializer {
        public void initialize(Context context) {
        }
    }
}
