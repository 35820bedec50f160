// Stand-in for the weex engine (not served): an element that shows another weex page nested in it.
package com.taobao.weex.ui.component;

public interface NestedContainer {
    void reload();

    void renderNewURL(String url);
}
