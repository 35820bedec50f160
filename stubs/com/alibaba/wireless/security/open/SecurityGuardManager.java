// Stand-in for the security-guard SDK's open API (not served): the same SDK as
// com.taobao.wireless.security.sdk.SecurityGuardManager under its newer package. App keys come from
// that stand-in's store; it holds no device key, so static encryption leaves the data as it is.
package com.alibaba.wireless.security.open;

import android.content.Context;

import com.alibaba.wireless.security.open.staticdataencrypt.IStaticDataEncryptComponent;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;

public class SecurityGuardManager {
    private static SecurityGuardManager instance;

    private final IStaticDataStoreComponent staticDataStore;

    private final IStaticDataEncryptComponent staticDataEncrypt = new IStaticDataEncryptComponent() {
        @Override
        public String staticSafeEncrypt(int mode, String key, String data, String authCode) {
            return data;
        }

        @Override
        public String staticSafeDecrypt(int mode, String key, String data, String authCode) {
            return data;
        }
    };

    private SecurityGuardManager(final Context context) {
        staticDataStore = new IStaticDataStoreComponent() {
            @Override
            public String getAppKeyByIndex(int index, String authCode) {
                return com.taobao.wireless.security.sdk.SecurityGuardManager.getInstance(context)
                        .getStaticDataStoreComp().getAppKeyByIndex(index);
            }
        };
    }

    public static synchronized SecurityGuardManager getInstance(Context context) {
        if (instance == null) {
            instance = new SecurityGuardManager(context);
        }
        return instance;
    }

    public IStaticDataStoreComponent getStaticDataStoreComp() {
        return staticDataStore;
    }

    public IStaticDataEncryptComponent getStaticDataEncryptComp() {
        return staticDataEncrypt;
    }
}
