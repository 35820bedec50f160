// Stand-in for the weex engine (not served): a page's callback passed to a module method.
package com.taobao.weex.bridge;

public interface JSCallback {
    /** Answers the page once. */
    void invoke(Object data);

    /** Answers the page and keeps the callback for later answers. */
    void invokeAndKeepAlive(Object data);
}
