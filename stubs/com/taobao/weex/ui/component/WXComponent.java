// Stand-in for the weex engine's component base (not served): one element of a page, made by the
// engine from the class registered for its type (WXSDKInstance.createComponent), which builds its
// host view from the element's attributes.
package com.taobao.weex.ui.component;

import android.view.View;

import com.taobao.weex.WXSDKInstance;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class WXComponent<T extends View> {
    /** The element's height in the page's layout, in pixels. */
    public int mHeight;

    private final WXSDKInstance instance;
    private final String ref;
    private final Map<String, Object> attrs;
    private final Set<String> events;
    private T hostView;

    public WXComponent(WXSDKInstance instance, String ref, Map<String, Object> attrs, Set<String> events) {
        this.instance = instance;
        this.ref = ref;
        this.attrs = attrs == null ? new HashMap<String, Object>() : attrs;
        this.events = events == null ? Collections.<String>emptySet() : events;
    }

    protected abstract T initComponentHostView(android.content.Context context);

    public T getHostView() {
        if (hostView == null) {
            hostView = initComponentHostView(instance.v());
        }
        return hostView;
    }

    public WXSDKInstance getInstance() {
        return instance;
    }

    public String getInstanceId() {
        return instance.getInstanceId();
    }

    public String getRef() {
        return ref;
    }

    /** The events the page listens to on this element. */
    public Set<String> getEvents() {
        return events;
    }

    /** The element's attribute (or style), or the fallback when it has none. */
    protected String attr(String name, String fallback) {
        Object value = attrs.get(name);
        return value == null ? fallback : String.valueOf(value);
    }

    /** Fires the event at the page when the page listens to it. */
    public void fireEvent(String type, Map<String, Object> data) {
        if (events.contains(type)) {
            instance.a(ref, type, data);
        }
    }
}
