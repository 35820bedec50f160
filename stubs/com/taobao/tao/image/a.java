// Stand-in for the image strategy SDK (not served): keeps the app's strategy, rewrites no URL.
package com.taobao.tao.image;

import android.app.Application;

public class a {
    private static a instance;

    private final IImageStrategySupport support;

    private a(IImageStrategySupport support) {
        this.support = support;
    }

    public static synchronized a newInstance(Application application, IImageStrategySupport support) {
        instance = new a(support);
        return instance;
    }

    public static synchronized a getInstance() {
        return instance;
    }

    /**
     * Loads the strategy's settings.
     */
    public void c() {
    }
}
