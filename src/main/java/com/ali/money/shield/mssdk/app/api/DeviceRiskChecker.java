/*
 * Entry point that hands a device risk check to the ScanManager singleton, which runs the scan on
 * a pool thread and waits up to the given timeout.
 */
package com.ali.money.shield.mssdk.app.api;

import android.content.Context;

import com.ali.money.shield.mssdk.app.scan.ScanManager;

public class DeviceRiskChecker {
    private static DeviceRiskChecker instance;
    private static ScanManager scanManager;
    private Context context;
    
    private DeviceRiskChecker(Context c) {
        this.context = c;
    }

    /**
     * The first call fixes the Context for both this object and ScanManager; later calls ignore
     * their argument.
     */
    public static DeviceRiskChecker getInstance(Context c) {
        if (instance == null) {
            instance = new DeviceRiskChecker(c);
            scanManager = ScanManager.getInstance(c);
        }
        return instance;
    }

    /**
     * 手机风险检测：一体化检测，最终会生成一份检测报告
     * 只有返回码为0，才表示检测正常完成
     * 
     * @param timeOut 超时时间 
     * @return 检测结果
     */
    public CheckResult checkDeviceRisk(long timeOut) {
        // Always returns a report, even on timeout or exception; the timeout is in milliseconds.
        return scanManager.checkDeviceRisk(context, timeOut);
    }
}
