// Stand-in for the weex debug tools (not served): how they open a URL in the app.
package com.taobao.weex.analyzer.core.debug;

import android.content.Context;

public interface IRoute {
    void openURL(Context context, String url);
}
