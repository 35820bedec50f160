/*
 * Handles package-removed broadcasts: onReceive starts an UninstallRunnable thread, which extracts
 * the package name and calls removePackage. removePackage finds that package's stored row in
 * AppVirusDatabase, copies its details and traffic data onto a report object, and posts it through
 * CloudNetwork. The row is deleted from the database only if the post succeeds. Any exception is
 * logged and swallowed, so a failure leaves the row in place.
 */
package com.ali.money.shield.mssdk.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ali.money.shield.mssdk.app.db.AppVirusDatabase;
import com.ali.money.shield.mssdk.app.model.AppVirusScanInfo;
import com.ali.money.shield.mssdk.app.util.traffic.TrafficCollector;
import com.ali.money.shield.mssdk.util.ClientInfoFactory;
import com.ali.money.shield.mssdk.util.Logger;
import com.ali.money.shield.mssdk.util.network.CloudNetwork;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wlc.service.app.bean.Const;

import java.util.ArrayList;
import java.util.List;

public class UninstallReceiver extends BroadcastReceiver {

    /**
     * The match against pkgName ignores case and stops at the first hit. If no row matches, the
     * report is still posted, with none of its fields set here.
     */
    final void removePackage(Context context, String pkgName) {
        try {
            // The time is taken once, before the lookup, so the report records when handling of
            // the removal began.
            long checkTime = System.currentTimeMillis();
            com.alibaba.wlc.service.b.a.a deviceinfo = new com.alibaba.wlc.service.b.a.a();
            List<AppVirusScanInfo> before = AppVirusDatabase.getInstance(context).getAllInstalledApps();
            Logger.info("MS-SDK", "before app remove,table size:" + before.size());
            // An empty table means there is nothing to report or delete, so the method returns
            // without posting.
            if (before == null || before.isEmpty()) {
                return;
            }
            for (int i = 0; i < before.size(); i++) {
                if (before.get(i).pkgName.equalsIgnoreCase(pkgName)) {
                    deviceinfo.i = before.get(i).verName;
                    deviceinfo.f = before.get(i).appName;
                    deviceinfo.j = ClientInfoFactory.getDateStr(before.get(i).latestUpdateTime);
                    deviceinfo.d = before.get(i).sigMD5String;
                    deviceinfo.f = before.get(i).appName;
                    deviceinfo.k = ClientInfoFactory.getDateStr(checkTime);
                    deviceinfo.e = pkgName;
                    deviceinfo.g = before.get(i).fileSize;
                    deviceinfo.c = before.get(i).fileMD5String;
                    // The scan type is always APK_HASH_MD5, whatever the app.
                    deviceinfo.b = Const.ScanType.APK_HASH_MD5;
                    // Traffic collection has its own try block, so a failure there still lets the
                    // report be posted without that part.
                    try {
                        JSONObject jsonObject = TrafficCollector.collect(context, before.get(i).uid);
                        if (jsonObject != null) {
                            // firstInstallTime travels inside the traffic JSON as a date string
                            // rather than in a separate report field.
                            jsonObject.put("firstInstallTime", ClientInfoFactory.getDateStr(before.get(i).firstInstallTime));
                        }
                        deviceinfo.l = jsonObject.toString();
                    } catch (Exception e) {
                        Logger.error("MS-SDK", e.getMessage());
                    }
                    break;
                }
            }

            // deleteApps takes a list, so a one-element list keyed only by pkgName is built. It
            // uses the package name from the intent, not the casing stored in the row.
            List<AppVirusScanInfo> launchlists = new ArrayList<AppVirusScanInfo>();
            AppVirusScanInfo launchInfo = new AppVirusScanInfo();
            launchInfo.pkgName = pkgName;
            launchlists.add(launchInfo);

            // Deletion depends on postUninstall returning true, so after a failed post the row
            // stays in the table.
            if (CloudNetwork.getCloudRequestSender(context).postUninstall(deviceinfo)) {
                AppVirusDatabase.getInstance(context).deleteApps(launchlists);
                Logger.debug("MS-SDK", "after app remove,table size:" + AppVirusDatabase.getInstance(context).getAllInstalledApps().size());
            }
        } catch (Exception e) {
            Logger.error("MS-SDK", e.getLocalizedMessage());
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("MS-SDK", "appuninstall---->");
        // The work runs off the broadcast thread because it touches the database and the network.
        Thread uninstallRunnable = new Thread(new UninstallRunnable(this, intent, context));
        uninstallRunnable.start();
    }
}
