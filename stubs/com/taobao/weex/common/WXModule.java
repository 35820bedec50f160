// Stand-in for the weex engine's module base (not served): a module's @JSMethod methods answer a
// page's calls; the engine sets the page instance before a call.
package com.taobao.weex.common;

import android.view.Menu;

import com.taobao.weex.WXSDKInstance;

public class WXModule {
    public WXSDKInstance mWXSDKInstance;

    /**
     * Lets the module add to the page's options menu; adds nothing by default.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }
}
