/*
 * Pool task that performs the scan for checkDeviceRisk while holding ScanManager.lock: it loads
 * the apps needing a check, records the locally known viruses, runs the cloud scan when the
 * network is up, and publishes the risk list. It reports back through the shared AtomicInteger,
 * the owner's fields and the latch, which it counts down on every path so the waiting caller
 * wakes.
 */
package com.ali.money.shield.mssdk.app.scan;

import android.content.Context;

import com.ali.money.shield.mssdk.app.api.AppRiskInfo;
import com.ali.money.shield.mssdk.app.api.CheckResult;
import com.ali.money.shield.mssdk.app.model.AppVirusScanInfo;
import com.ali.money.shield.mssdk.app.util.InstalledAppHelper;
import com.ali.money.shield.mssdk.util.ClientInfoFactory;
import com.ali.money.shield.mssdk.util.Logger;
import com.ali.money.shield.mssdk.util.threadpool.PriorityThreadPool;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

class VirusCheckTask extends PriorityThreadPool.PriorityTask {

    final CountDownLatch latch;
    final Context context;
    final AtomicInteger resultCode;
    final long timeoutMs;
    final ScanManager owner;

    /**
     * The first three parameters go to PriorityTask; timeoutMs is kept separately for the
     * cloud-scan check.
     */
    VirusCheckTask(ScanManager scanManager, int i, long timeout, boolean b, Context context,
            AtomicInteger resultCode, long timeoutMs, CountDownLatch latch) {
        super(i, timeout, b);
        this.owner = scanManager;
        this.context = context;
        this.resultCode = resultCode;
        this.timeoutMs = timeoutMs;
        this.latch = latch;
    }

    @Override
    public void execute() {
        synchronized (owner.lock) {
            // A fresh reference for each run, made under the lock, so a value left by an earlier
            // check is not reused.
            owner.riskInfoRef = new AtomicReference<List<AppRiskInfo>>(null);
            try {
                Map<String, AppVirusScanInfo> map = InstalledAppHelper.getNeedCheckAppList(context);
                // Known viruses are stored first so that a disconnect or a failure still reports
                // them.
                owner.virusList = InstalledAppHelper.getVirus(map);
                boolean connect = ClientInfoFactory.isNetWorkConnect(context);
                if (!connect) {
                    Logger.info("MS-SDK", "In virus check, network is disconnection");
                    // No network leaves virusList as the local known list and skips the cloud
                    // scan.
                    resultCode.set(CheckResult.RESULT_NO_NETWORK);
                } else {
                    // A timeout of 1 ms or less skips the cloud request and leaves the result code
                    // unchanged.
                    if (timeoutMs > 1) {
                        // 发请求
                        ScanManager scanManager = ScanManager.getInstance(owner.context);
                        List<AppVirusScanInfo> list = scanManager.doScan(map);
                        owner.virusList = list;
                    }
                }
            } catch (Throwable e) {
                resultCode.set(CheckResult.RESULT_EXCEPTION);
                owner.errorMessage = e.getMessage();
            } finally {
                // Runs on every path before the caller is released; if the caller already timed
                // out, its report has been built and this list does not reach it.
                owner.riskInfoRef.set(InstalledAppHelper
                        .virusInfo2RiskInfo(owner.virusList));
                latch.countDown();
            }
        }
    }
}
