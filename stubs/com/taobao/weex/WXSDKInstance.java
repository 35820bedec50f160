// Stand-in for the weex engine's page instance (not served): the page that modules and components
// serve. The engine runs no page script: a page's module calls and elements come in through
// callModule and createComponent, as its script would hand them over; the events it would hear
// are only logged.
package com.taobao.weex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.utils.WXLogUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class WXSDKInstance {
    private static final AtomicInteger lastId = new AtomicInteger();
    private static final Map<String, WeakReference<WXSDKInstance>> instances = new ConcurrentHashMap<>();

    private final Context context;
    private final String instanceId = String.valueOf(lastId.incrementAndGet());
    private final Map<String, WXModule> modules = new HashMap<>();
    private final Map<String, WXComponent<?>> components = new HashMap<>();

    public WXSDKInstance(Context context) {
        this.context = context;
        instances.put(instanceId, new WeakReference<>(this));
    }

    /**
     * The page's context.
     */
    public Context v() {
        return context;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public static WXSDKInstance getInstance(String instanceId) {
        WeakReference<WXSDKInstance> ref = instanceId == null ? null : instances.get(instanceId);
        return ref == null ? null : ref.get();
    }

    public WXComponent<?> getComponent(String ref) {
        return components.get(ref);
    }

    /**
     * A page's call module.method(args...): one module object per page and name, made from the
     * registered class, answers through its @JSMethod of that name, on the main thread when the
     * method asks for it. JSON text or a map given for a JSONObject parameter is parsed; the page's
     * callbacks are JSCallback arguments. Returns false when no such module or method is registered.
     */
    public boolean callModule(String module, String method, Object... args) {
        final WXModule target;
        try {
            target = module(module);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (target == null) {
            return false;
        }
        for (final Method m : target.getClass().getMethods()) {
            JSMethod annotation = m.getAnnotation(JSMethod.class);
            if (annotation == null || !m.getName().equals(method)) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            final Object[] values = new Object[types.length];
            for (int i = 0; i < types.length && i < args.length; i++) {
                boolean json = types[i] == com.alibaba.fastjson.JSONObject.class && args[i] != null
                        && !(args[i] instanceof com.alibaba.fastjson.JSONObject);
                values[i] = !json ? args[i]
                        : JSON.parseObject(args[i] instanceof String ? (String) args[i] : JSON.toJSONString(args[i]));
            }
            Runnable call = new Runnable() {
                @Override
                public void run() {
                    try {
                        m.invoke(target, values);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            };
            if (annotation.uiThread() && Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(call);
            } else {
                call.run();
            }
            return true;
        }
        return false;
    }

    private WXModule module(String name) throws ReflectiveOperationException {
        WXModule module = modules.get(name);
        Class<?> type = WXSDKEngine.modules.get(name);
        if (module == null && type != null) {
            module = (WXModule) type.getConstructor().newInstance();
            module.mWXSDKInstance = this;
            modules.put(name, module);
        }
        return module;
    }

    /**
     * A page's element: the component registered for its type, made with the element's ref,
     * attributes (styles among them) and the events the page listens to, with its view built.
     * Null for a type that nothing registered.
     */
    public WXComponent<?> createComponent(String type, String ref, Map<String, Object> attrs, Set<String> events) {
        Class<?> componentClass = WXSDKEngine.components.get(type);
        if (componentClass == null) {
            return null;
        }
        try {
            WXComponent<?> component = (WXComponent<?>) componentClass
                    .getConstructor(WXSDKInstance.class, String.class, Map.class, Set.class)
                    .newInstance(this, ref, attrs, events);
            components.put(ref, component);
            component.getHostView();
            return component;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fires an event of an element at the page's script; no script runs here.
     */
    public void a(String ref, String type, Map<String, Object> data) {
        a(ref, type, data, null);
    }

    public void a(String ref, String type, Map<String, Object> data, Map<String, Object> domChanges) {
        WXLogUtils.d("WXSDKInstance", "event " + type + " of " + ref + ": " + data);
    }
}
