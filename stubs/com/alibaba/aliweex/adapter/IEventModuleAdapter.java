// Stand-in for the weex adapter SDK (not served): how the engine opens a URL that a page asks for.
package com.alibaba.aliweex.adapter;

import android.content.Context;

public interface IEventModuleAdapter {
    void openURL(Context context, String url);
}
