// Stand-in for the weex adapter SDK's set-up (not served): keeps the application and the
// adapters that the app configures, for the engine's modules (AliWeexManager is this object).
package com.alibaba.aliweex;

import android.app.Application;

import com.alibaba.aliweex.adapter.IAliPayModuleAdapter;
import com.alibaba.aliweex.adapter.IEventModuleAdapter;
import com.alibaba.aliweex.adapter.IUserModuleAdapter;
import com.taobao.weex.adapter.TBConfigAdapter;
import com.taobao.weex.module.WXPageInfoModule;
import com.taobao.weex.module.WXShareModule;

/**
 * One shared instance keeps the application and configuration given to a(application, config);
 * builder a_2 sets one adapter field per call on a single configuration object, and a() returns
 * that object itself, so later builder calls still change it.
 */
public class e extends AliWeexManager {
    private static final e instance = new e();

    private e() {
    }

    public static e getInstance() {
        return instance;
    }

    public void a(Application application, a config) {
        this.application = application;
        this.config = config;
    }

    /**
     * The adapters the engine's modules work through.
     */
    public static class a {
        WXShareModule shareModuleAdapter;
        IUserModuleAdapter userModuleAdapter;
        IEventModuleAdapter eventModuleAdapter;
        WXPageInfoModule pageInfoModuleAdapter;
        IAliPayModuleAdapter aliPayModuleAdapter;
        com.alibaba.aliweex.adapter.a.j jAdapter;
        TBConfigAdapter configAdapter;

        a() {
        }

        /**
         * Builds the configuration; each a(adapter) sets the adapter of that type.
         */
        public static class a_2 {
            private final a config = new a();

            public a_2 a(WXShareModule adapter) {
                config.shareModuleAdapter = adapter;
                return this;
            }

            public a_2 a(IUserModuleAdapter adapter) {
                config.userModuleAdapter = adapter;
                return this;
            }

            public a_2 a(IEventModuleAdapter adapter) {
                config.eventModuleAdapter = adapter;
                return this;
            }

            public a_2 a(WXPageInfoModule adapter) {
                config.pageInfoModuleAdapter = adapter;
                return this;
            }

            public a_2 a(IAliPayModuleAdapter adapter) {
                config.aliPayModuleAdapter = adapter;
                return this;
            }

            public a_2 a(com.alibaba.aliweex.adapter.a.j adapter) {
                config.jAdapter = adapter;
                return this;
            }

            public a_2 a(TBConfigAdapter adapter) {
                config.configAdapter = adapter;
                return this;
            }

            public a a() {
                return config;
            }
        }
    }
}
