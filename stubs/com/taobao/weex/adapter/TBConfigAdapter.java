// Stand-in for the weex SDK's config adapter (not served).
package com.taobao.weex.adapter;

public class TBConfigAdapter {
}
