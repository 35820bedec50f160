// Stand-in for the weex engine's page instance (not served): the page a module serves.
package com.taobao.weex;

import android.content.Context;

public class WXSDKInstance {
    private final Context context;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    /**
     * The page's context.
     */
    public Context v() {
        return context;
    }
}
