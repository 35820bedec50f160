// Stand-in for the weex adapter SDK's manager (not served): the set-up singleton under its plain
// name (com.alibaba.aliweex.e is the same object); hands the configured adapters to the modules.
package com.alibaba.aliweex;

import android.app.Application;

import com.alibaba.aliweex.adapter.IAliPayModuleAdapter;
import com.alibaba.aliweex.adapter.IEventModuleAdapter;
import com.alibaba.aliweex.adapter.IUserModuleAdapter;

public class AliWeexManager {
    Application application;
    e.a config;

    AliWeexManager() {
    }

    public static AliWeexManager getInstance() {
        return e.getInstance();
    }

    public Application getApplication() {
        return application;
    }

    public IEventModuleAdapter getEventModuleAdapter() {
        return config == null ? null : config.eventModuleAdapter;
    }

    public IAliPayModuleAdapter getAliPayModuleAdapter() {
        return config == null ? null : config.aliPayModuleAdapter;
    }

    public IUserModuleAdapter getUserModuleAdapter() {
        return config == null ? null : config.userModuleAdapter;
    }
}
