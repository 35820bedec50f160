// Stand-in for the sign-in service's client (not rebuilt): the device token (UMID) comes from a
// security service that is not rebuilt, so there is none.
package com.ali.user.mobile.info;

public class AppInfo {

    private static final AppInfo INSTANCE = new AppInfo();

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public String getUmidToken() {
        return null;
    }
}
