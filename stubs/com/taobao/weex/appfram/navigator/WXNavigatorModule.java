// Stand-in for the weex engine's navigator module (not served): the app registers its own
// "navigator" module over it.
package com.taobao.weex.appfram.navigator;

import com.taobao.weex.common.WXModule;

public class WXNavigatorModule extends WXModule {
}
