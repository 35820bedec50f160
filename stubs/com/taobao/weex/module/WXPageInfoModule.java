// Stand-in for the weex SDK's page-info module adapter (not served).
package com.taobao.weex.module;

public class WXPageInfoModule {
}
