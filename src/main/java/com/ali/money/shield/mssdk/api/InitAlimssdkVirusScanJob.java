/*
 * Runs a device-risk scan once the SDK is initialized, and initializes it first when needed. init
 * requires ListenerHelper.isTaoBaoNextLauncher(context) plus a non-null context and params. If
 * SecurityManager already reports itself initialized, it calls DeviceRiskChecker.checkDeviceRisk
 * right away. Otherwise it passes params to MoneyShieldHelper.initWithCallback and starts the scan
 * from the onInited or alReadyInited callback, after a 2-second sleep. Exceptions are caught and
 * logged at each level, so nothing propagates to the caller.
 */
package com.ali.money.shield.mssdk.api;

import android.content.Context;

import com.ali.money.shield.mssdk.app.api.DeviceRiskChecker;
import com.ali.money.shield.mssdk.util.ListenerHelper;
import com.ali.money.shield.mssdk.util.Logger;

import java.io.Serializable;
import java.util.Map;

/**
 * 初始化 alimssdk 后进行病毒扫描
 */
public class InitAlimssdkVirusScanJob implements Serializable {

    /**
     * init alimssdk first then do anti-virus scan
     *
     * @param context context
     * @param params  config params
     */
    public final void init(final Context context, final Map<String, Object> params) {

        // All three conditions must hold; if any fails, only the "param error" log below is
        // written and no initialization or scan is attempted.
        if (ListenerHelper.isTaoBaoNextLauncher(context) && context != null && params != null) {
            try {

                if (MoneyShieldHelper.isSdkInitSuccess()) {
                    // alimssdk 已经初始化
                    Logger.info("MS-SDK", "InitAlimssdkVirusScanJob checkDeviceRiskSync immediately");
                    // The argument is 5 * 1000 = 5000, the same value passed on both callback
                    // paths below, so a change here should be mirrored there.
                    DeviceRiskChecker.getInstance(context).checkDeviceRisk(5 * 1000);
                } else {

                    Logger.info("MS-SDK", "InitAlimssdkVirusScanJob need init first");
                    // The anonymous callback captures context, which is why the parameter is
                    // final; on this path the scan runs only from inside one of these callbacks.
                    MoneyShieldHelper.getInstance(context).initWithCallback(params, new IInitCallBack() {


                        /**
                         * 初始化完成回调
                         */
                        @Override
                        public void onInited() {
                            Logger.info("MS-SDK", "InitAlimssdkVirusScanJob onInited");
                            try {
                                // Initialization state is checked again so the scan starts only
                                // when SecurityManager reports success; the sleep then blocks
                                // whichever thread delivers this callback for 2000 ms.
                                if (MoneyShieldHelper.isSdkInitSuccess()) {
                                    // alimssdk 已经初始化完成
                                    Thread.sleep(2 * 1000);
                                    // 等待2秒开始扫描。。。。。
                                    DeviceRiskChecker.getInstance(context).checkDeviceRisk(5 * 1000);
                                }
                            } catch (Exception e0) {
                                // Catching here keeps a failure in the sleep or the scan from
                                // escaping the callback, since the outer try in init does not
                                // cover code run inside callbacks.
                                e0.printStackTrace();
                                Logger.error("MS-SDK", "InitAlimssdkVirusScanJob Failed0: " + e0.getMessage());
                            }
                        }

                        /**
                         * 执行预加载回调
                         */
                        @Override
                        public void onPreInited() {
                            // Only logs; no scan is started at this stage.
                            Logger.info("MS-SDK", "InitAlimssdkVirusScanJob onPreInited");
                        }

                        /**
                         * 重复调用时回调
                         */
                        @Override
                        public void alReadyInited() {
                            Logger.info("MS-SDK", "InitAlimssdkVirusScanJob alReadyInited");
                            try {
                                // Unlike onInited, this path sleeps before checking, so the
                                // initialization state is read after the 2-second wait.
                                Thread.sleep(2 * 1000);
                                if (MoneyShieldHelper.isSdkInitSuccess()) {
                                    // 等待2秒开始扫描。。。。
                                    DeviceRiskChecker.getInstance(context).checkDeviceRisk(5 * 1000);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                Logger.error("MS-SDK", "InitAlimssdkVirusScanJob Failed1: " + e1.getMessage());
                            }
                        }
                    });
                }


            } catch (Exception e) {
                // Covers failures from the immediate scan or from starting initialization;
                // failures inside the callbacks are handled within them.
                e.printStackTrace();
                Logger.error("MS-SDK", "InitAlimssdkVirusScanJob Failed2: " + e.getMessage());
            }
        } else {
            Logger.info("MS-SDK", "InitAlimssdkVirusScanJob param error");
        }
    }

}
