/*
 * Runs the WindVane SDK start-up steps in a fixed order with the given context and config. All
 * steps share one try block.
 */
package com.taobao.login4android.jsbridge;

import android.content.Context;
import android.taobao.windvane.a.a;
import android.taobao.windvane.b_2;
import android.taobao.windvane.config.e;
import android.taobao.windvane.jsbridge.m;
import android.taobao.windvane.packageapp.WVPackageAppService;
import android.taobao.windvane.packageapp.d;
import android.taobao.windvane.packageapp.f;

public class WindVaneSDKForDefault {
    public static void init(Context context, e config) {
        try {
            b_2.init(context, config);
            //注册wvPackageApp
            WVPackageAppService.registerWvPackageAppConfig(new d());
            f.getInstance().init(context, true);
            m.getInstance().b();
            android.taobao.windvane.jsbridge.api.d.setup();
            a.init();
            android.taobao.windvane.monitor.e.init();

        } catch (Exception e) {
            // An exception from any step skips every later step, and the caller gets no signal
            // beyond this stack trace.
            e.printStackTrace();
        }
    }
}
