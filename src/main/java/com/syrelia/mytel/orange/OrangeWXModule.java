/*
 * Exposes OrangeConfig to Weex scripts: getConfig returns one value once, listenConfig returns it
 * and then pushes every change of its group through the same callback, and unlistenConfig stops
 * those pushes. Subscriptions are tracked per requestKey in two maps, receivers holding the
 * listener and receiverGroups the group it was registered for.
 */
package com.syrelia.mytel.orange;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class OrangeWXModule extends WXModule {

    private Map<String, OrangeConfigListenerV1> receivers = new HashMap<>();
    private Map<String, String> receiverGroups = new HashMap<>();

    @JSMethod(uiThread = true)
    public void getConfig(JSONObject args, JSCallback callback, JSCallback errorCallback) {

        if (args == null) {
            // Missing args, or an empty group or name, fail through errorCallback with null; a
            // null default is passed to OrangeConfig as it is.
            errorCallback.invoke(null);
            return;
        }

        String group = args.getString("group");
        String name = args.getString("name");
        String d = args.getString("default");
        if (TextUtils.isEmpty(group) || TextUtils.isEmpty(name)) {
            errorCallback.invoke(null);
            return;
        }
        String c = OrangeConfig.getInstance().getConfig(group, name, d);
        callback.invoke(c);
    }

    @JSMethod(uiThread = true)
    public void listenConfig(JSONObject args, JSCallback callback, JSCallback errorCallback) {

        if (args == null) {
            errorCallback.invoke(null);
            return;
        }

        String group = args.getString("group");
        String name = args.getString("name");
        String d = args.getString("default");
        if (TextUtils.isEmpty(group) || TextUtils.isEmpty(name)) {
            errorCallback.invoke(null);
            return;
        }
        String c = OrangeConfig.getInstance().getConfig(group, name, d);
        // invokeAndKeepAlive leaves the callback usable so WXConfigListener can call it again on
        // later updates.
        callback.invokeAndKeepAlive(c);

        String requestKey = args.getString("requestKey");
        // Without a requestKey the caller gets only the current value and no listener is
        // registered.
        if (TextUtils.isEmpty(requestKey)) {
            return;
        }

        WXConfigListener receiver = new WXConfigListener(this, callback, group, name, d);
        OrangeConfig.getInstance().registerListener(new String[] { group }, receiver);

        // Reusing a requestKey replaces its listener: the new one is registered first, then the
        // old one is removed from the group it was stored with, which may differ from the new
        // group.
        OrangeConfigListenerV1 old = receivers.put(requestKey, receiver);
        String oldGroup = receiverGroups.put(requestKey, group);
        if (old != null) {
            OrangeConfig.getInstance().unregisterListener(new String[] { oldGroup }, old);
        }
    }

    @JSMethod(uiThread = true)
    public void unlistenConfig(JSONObject args, JSCallback callback, JSCallback errorCallback) {

        if (args == null) {
            errorCallback.invoke(null);
            return;
        }

        String group = args.getString("group");
        String requestKey = args.getString("requestKey");

        // Unregistration uses the group passed in args; an unknown requestKey leaves both maps
        // unchanged and unregisters nothing.
        OrangeConfigListenerV1 r = receivers.get(requestKey);
        receivers.remove(requestKey);
        receiverGroups.remove(requestKey);
        if (r != null) {
            OrangeConfig.getInstance().unregisterListener(new String[] { group }, r);
        }
    }

}
