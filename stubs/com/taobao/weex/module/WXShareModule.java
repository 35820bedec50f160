// Stand-in for the weex SDK's share module adapter (not served).
package com.taobao.weex.module;

public class WXShareModule {
}
