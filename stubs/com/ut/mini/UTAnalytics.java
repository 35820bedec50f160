// Stand-in for the UT analytics SDK (not served): keeps the app's settings, reports nothing.
package com.ut.mini;

import android.app.Application;

public class UTAnalytics {
    private static final UTAnalytics instance = new UTAnalytics();

    private final UTTracker defaultTracker = new UTTracker();
    private IUTApplication utApplication;

    private UTAnalytics() {
    }

    public static UTAnalytics getInstance() {
        return instance;
    }

    public void setAppApplicationInstance(Application application, IUTApplication utApplication) {
        this.utApplication = utApplication;
    }

    public UTTracker getDefaultTracker() {
        return defaultTracker;
    }
}
