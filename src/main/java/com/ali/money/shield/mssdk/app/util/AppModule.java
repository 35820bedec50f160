/*
 * Connects the app-security features to the host. initAppModule registers an install receiver, an
 * uninstall receiver and a JavaScript API for risk checks, each behind its own flag. Both
 * receivers are kept in static fields, so repeated init calls register each at most once per
 * process. addAppJsApi has no such guard and runs on every call that passes enableCdr as true.
 */
package com.ali.money.shield.mssdk.app.util;

import android.content.Context;
import android.content.IntentFilter;

import com.ali.money.shield.mssdk.app.receiver.InstallReceiver;
import com.ali.money.shield.mssdk.app.receiver.ResultCallback;
import com.ali.money.shield.mssdk.app.receiver.UninstallReceiver;
import com.ali.money.shield.mssdk.app.scan.ScanManager;
import com.ali.money.shield.mssdk.jsbridge.JsApiRegistry;
import com.ali.money.shield.mssdk.util.Logger;

public class AppModule {

    /**
     * The name the JavaScript API is exposed under, returned by CheckDeviceRiskJsApi.getName.
     */
    public static final String CHECK_DEVICE_RISK_SYNC = "checkDeviceRiskSync";

    private static InstallReceiver installReceiver;

    private static ResultCallback resultCallback;
    private static UninstallReceiver uninstallReceiver;

    /**
     * Runs on the caller's thread, and the check's result is discarded.
     */
    public static void CheckDeviceRisk(Context context, long timeOut) {
        ScanManager.getInstance(context).checkDeviceRisk(context, timeOut);
    }

    /**
     * A receiver whose registration threw is still returned and stored by initAppModule, so it is
     * not registered again on later calls.
     */
    private static InstallReceiver registerInstallReceiver(Context context){
        InstallReceiver installReceiver = null;
        try {
            installReceiver = new InstallReceiver();
            // The listener is attached before registration, so it is already set when the first
            // broadcast arrives.
            if (null != resultCallback) {
                installReceiver.setListener(resultCallback);
            }
            IntentFilter installIntentFilter = new IntentFilter();
            installIntentFilter.addCategory("android.intent.category.DEFAULT");
            installIntentFilter.addAction("android.intent.action.PACKAGE_ADDED");
            // Package broadcasts carry the package name as a "package:" data URI, so without this
            // scheme the filter matches none of them.
            installIntentFilter.addDataScheme("package");
            context.registerReceiver(installReceiver, installIntentFilter);
        } catch (Exception e) {
            Logger.info("MS-SDK", "register failed : " + e.getMessage());
        }
        return installReceiver;
    }

    public static void addAppJsApi(Context context) {
        JsApiRegistry.addJsApi(new CheckDeviceRiskJsApi(context));
    }

    private static UninstallReceiver registerUninstallReceiver(Context context){
        UninstallReceiver uninstallReceiver = new UninstallReceiver();
        try {
            IntentFilter uninstallIntentFilter = new IntentFilter();
            uninstallIntentFilter.addCategory("android.intent.category.DEFAULT");
            uninstallIntentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
            uninstallIntentFilter.addDataScheme("package");
            context.registerReceiver(uninstallReceiver, uninstallIntentFilter);
        } catch (Exception e) {
            Logger.info("MS-SDK", "register failed : " + e.getMessage());
        }
        return uninstallReceiver;
    }


    public static void initAppModule(Context context,boolean enableIns,boolean enableUn,boolean enableCdr){
        // The null check on the static field keeps a second init call from registering a duplicate
        // receiver.
        if(enableIns && null==installReceiver){
            installReceiver = registerInstallReceiver(context);
        }

        if(enableUn && null==uninstallReceiver){
            uninstallReceiver = registerUninstallReceiver(context);
        }
        if(enableCdr){
            addAppJsApi(context);
        }
    }



}
