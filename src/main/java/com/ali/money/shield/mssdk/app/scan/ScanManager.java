/*
 * Runs the device risk check: checkDeviceRisk submits a VirusCheckTask to the priority pool and
 * blocks on a latch, the task calls doScan to send the apps needing a check to the cloud and merge
 * the verdicts, and buildReport turns the resulting risk list into the sync and origin JSON
 * strings. The task and the caller share virusList, errorMessage and riskInfoRef on this
 * singleton. The task holds lock while it works, while the caller reads these fields without it
 * once the latch releases or the wait times out.
 */
package com.ali.money.shield.mssdk.app.scan;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ali.money.shield.mssdk.app.api.AppRiskInfo;
import com.ali.money.shield.mssdk.app.api.CheckResult;
import com.ali.money.shield.mssdk.app.api.ScanReportFlags;
import com.ali.money.shield.mssdk.app.db.AppVirusDatabase;
import com.ali.money.shield.mssdk.app.model.AppVirusScanInfo;
import com.ali.money.shield.mssdk.app.model.CloudScanResult;
import com.ali.money.shield.mssdk.app.model.ScanAppInfo;
import com.ali.money.shield.mssdk.app.util.InstalledAppHelper;
import com.ali.money.shield.mssdk.app.util.ScanResultParser;
import com.ali.money.shield.mssdk.app.util.traffic.TrafficCollector;
import com.ali.money.shield.mssdk.util.ChecksumUtils;
import com.ali.money.shield.mssdk.util.ClientInfoFactory;
import com.ali.money.shield.mssdk.util.Logger;
import com.ali.money.shield.mssdk.util.PackageUtils;
import com.ali.money.shield.mssdk.util.SecurityDataHelper;
import com.ali.money.shield.mssdk.util.network.CloudNetwork;
import com.ali.money.shield.mssdk.util.threadpool.PriorityThreadPool;
import com.alibaba.wlc.service.app.bean.Const;
import com.alibaba.wlc.service.b.a.a;
import com.alibaba.wlc.service.b.a.b;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanManager {
    Context context;
    private static ScanManager instance;
    /**
     * Reset to 0 at the start of each doScan and set to -4 when the cloud step throws.
     */
    private int scanErrorCode = 0;
    /**
     * VirusCheckTask.execute holds this for the whole scan, so two checks started together run
     * their scans one after another.
     */
    Object lock = new Object();
    /**
     * Latest virus list: first the locally known entries, then replaced by doScan's result when
     * the cloud step runs.
     */
    List<AppVirusScanInfo> virusList = null;
    String errorMessage = null;
    /**
     * Risk list read by buildReport; set by the task when it finishes, or by checkDeviceRisk
     * itself on timeout or exception.
     */
    AtomicReference<List<AppRiskInfo>> riskInfoRef = new AtomicReference<List<AppRiskInfo>>(null);

    private ScanManager(Context c) {
        context = c;
    }

    /**
     * The first Context passed is kept for all later calls.
     */
    public static ScanManager getInstance(Context c) {
        if (instance == null) {
            instance = new ScanManager(c);
        }
        return instance;
    }

    /**
     * 手机风险检测（检测完成后，才生成检测报告）
     * 
     * @param context 上下文
     * @param timeout 操作超时时间(毫秒)
     */
    public CheckResult checkDeviceRisk(Context context, long timeout) {
        CheckResult result = null;
        Logger.info("MS-SDK", "Enter checkDeviceRiskImpl");
        long begin = System.currentTimeMillis();
        // Result code shared with the task: it starts at RESULT_SUCCESS (0), the task overwrites
        // it for no network or an exception, and this method overwrites it on timeout.
        final AtomicInteger atomicBoolean = new AtomicInteger(0);
        try {
            final CountDownLatch cdl = new CountDownLatch(1);
            // The first three constructor arguments go to PriorityTask; the timeout is passed
            // twice, once for the pool and once for the task's own check that skips the cloud scan
            // at 1 ms or less.
            PriorityThreadPool.getInstance().execute(
                    new VirusCheckTask(this, 4, timeout, false, context, atomicBoolean,
                            timeout, cdl));
            // On timeout the report is built right away from whatever virusList holds at this
            // moment, which may be only the local known-virus list or null; the task is not waited
            // for.
            if (cdl.await(timeout, TimeUnit.MILLISECONDS) == false) {
                riskInfoRef.set(InstalledAppHelper.virusInfo2RiskInfo(virusList));
                atomicBoolean.set(CheckResult.RESULT_TIMEOUT);
                Logger.info("MS-SDK", "Device check is timeout");
            } else {
                Logger.info("MS-SDK", "Device check is " + (System.currentTimeMillis() - begin) + "ms");
            }
        } catch (Throwable e) {
            // Reached for example when await is interrupted; the risk list is again taken from the
            // current virusList.
            riskInfoRef.set(InstalledAppHelper.virusInfo2RiskInfo(virusList));
            atomicBoolean.set(CheckResult.RESULT_EXCEPTION);
            errorMessage = e.getMessage();
            Logger.info("MS-SDK", "Device check Exception");
        } finally {
            // 无论检测结果如何，都生成检测报告
            StringBuilder syncJson = new StringBuilder();
            StringBuilder originJson = new StringBuilder();
            // Runs in finally so every path returns a CheckResult; the code comes from reportFlags
            // because buildReport can change it to RESULT_EXCEPTION.
            ScanReportFlags reportFlags = buildReport(context, riskInfoRef.get(), atomicBoolean.get(), errorMessage, syncJson, originJson);
            result = new CheckResult(reportFlags.result, errorMessage, syncJson.toString(),
                    originJson.toString());
            Logger.info("MS-SDK", "Leave checkDeviceRiskImpl, cost: " + (System.currentTimeMillis() - begin));
        }
        return result;
    }

    /**
     * 组装检测报告
     */
    private ScanReportFlags buildReport(Context context, List<AppRiskInfo> riskList,
            int resultCode, String errorMessage, StringBuilder syncJson, StringBuilder originJson) {
        // sync gets the summary flags; ext gets the app array and is added to sync only after the
        // sync string has been captured.
        JSONObject sync = new JSONObject();// 同步参数
        JSONObject ext = new JSONObject();// 扩展参数
        ScanReportFlags reportFlags = new ScanReportFlags();

        // 1、填充风险应用列表
        boolean safe = true, ctu = false;
        // A null or empty list leaves safe true and ctu false, so the report says safe with no
        // apps.
        if (riskList != null && riskList.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (AppRiskInfo app : riskList) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(AppRiskInfo.APP_NAME, app.appName);
                    jsonObject.put(AppRiskInfo.PKG_NAME, app.pkgName);
                    jsonObject.put(AppRiskInfo.VIRUS_NAME, app.virusName);
                    jsonObject.put(AppRiskInfo.VIRUS_TYPE, app.virusType);
                    jsonObject.put(AppRiskInfo.VIRUS_LEVEL, app.virusLevel);
                    jsonObject.put(AppRiskInfo.VIRUS_DESC, app.virusDesc);
                    jsonObject.put(AppRiskInfo.CTU, app.cloudTrusted);

                    // Example: package com.x, type 2 and name Trojan give the string com.x2Trojan,
                    // whose CRC32 text is then encrypted and URL-encoded.
                    String s = app.pkgName + app.virusType + app.virusName;
                    String dig = ChecksumUtils.getCRC32(s);
                    // 计算的结果再加密
                    dig = SecurityDataHelper.staticEncrypt(context, SecurityDataHelper.getAppkey(context), dig);
                    jsonObject.put(AppRiskInfo.VIRUS_DIGEST, URLEncoder.encode(dig, "utf-8"));

                    // An entry is added only if every put and the digest step succeed; if one
                    // throws, the app is skipped and its level and trust flag are not counted.
                    jsonArray.put(jsonObject);
                    // Levels 2 and 1 make the device unsafe; level 3 or any other value does not.
                    if (app.virusLevel == CheckResult.VIRUS_RISK_LEVEL_LOW
                            || app.virusLevel == CheckResult.VIRUS_RISK_LEVEL_HIGH) {
                        safe = false; // 发现1个高风险病毒或者中风险病毒,就认定为不安全
                    }
                    if (app.cloudTrusted) {
                        // 发现1个云端信任的应用，就标记ctu
                        ctu = true;
                    }
                } catch (JSONException e) {
                    Logger.info("MS-SDK", "parser apps risk exception");
                } catch (Exception e) {
                    Logger.info("MS-SDK", "parser apps risk exception");
                    e.printStackTrace();
                }
            }

            // If every app failed, the array is empty, no apps key is written and ext stays empty.
            if (jsonArray.length() > 0) {
                try {
                    ext.put(ScanReportFlags.APPS, jsonArray);
                } catch (JSONException e) {
                    Logger.info("MS-SDK", "parser apps risk exception");
                    // This code replaces the caller's code in both reportFlags and the sync JSON.
                    resultCode = CheckResult.RESULT_EXCEPTION;
                }
            }
        }
        reportFlags.result = resultCode;
        reportFlags.safe = safe;
        reportFlags.cloudTrusted = ctu;
        try {
            // 2、安全组件信息, 是否安装、安装版本
            int installInt = 0, versionCode = 0;
            // A package that is present but has no PackageInfo is still reported as installed,
            // with version 0.
            if (PackageUtils.isAppInstalled(context, "com.ali.money.shield")) {
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, "com.ali.money.shield");
                versionCode = packageInfo != null ? packageInfo.versionCode : 0;
                installInt = 1;
            }

            reportFlags.msVersion = versionCode;
            reportFlags.msInstalled = installInt == 1;

            // A JSONException in any step below skips the rest, so one or both builders can stay
            // empty while reportFlags keeps its values.
            sync.put(ScanReportFlags.MS_INSTALLED, reportFlags.msInstalled);
            sync.put(ScanReportFlags.RESULT, reportFlags.result);
            // A null errorMessage leaves the message key out, because org.json's put removes a key
            // when the value is null.
            sync.put(ScanReportFlags.MESSAGE, errorMessage);
            sync.put(ScanReportFlags.SAFE, reportFlags.safe);
            sync.put(ScanReportFlags.CTU, reportFlags.cloudTrusted);
            sync.put(ScanReportFlags.MS_VERSION, reportFlags.msVersion);
            sync.put(ScanReportFlags.CLIENT_TYPE, "android");
            // Captured before ext is added, so the sync string never contains the app list; the
            // origin string serializes the same object again after ext is added.
            String s = sync.toString();
            syncJson.append(s);

            if (ext.length() > 0) {
                sync.put(ScanReportFlags.EXTENSION, ext);
            }
            String o = sync.toString();
            originJson.append(o);
            
            Logger.info("MS-SDK", "TestData, Sync json: " + s);
            Logger.info("MS-SDK", "TestData, Origin param: " + o);
        } catch (JSONException e) {
            Logger.info("MS-SDK", "Device check JSONException");
        }
        return reportFlags;
    }

    /**
     * Sends every app in the map to the cloud in one request and returns the apps the cloud marks
     * as viruses; a null or empty map returns null. The map is updated with the verdicts, written
     * to the database and then cleared, so callers cannot reuse it.
     */
    public List<AppVirusScanInfo> doScan(Map<String, AppVirusScanInfo> map) {
        Logger.info("MS-SDK", "start doScan");
        scanErrorCode = 0;
        List<AppVirusScanInfo> finalScanResult = null;

        if (map != null && !map.isEmpty()) {
            List<AppVirusScanInfo> knownList = new ArrayList<AppVirusScanInfo>();

            List<ScanAppInfo> scanAppList = new ArrayList<ScanAppInfo>();
            Set<Map.Entry<String, AppVirusScanInfo>> entrySet = map.entrySet();
            for (Map.Entry<String, AppVirusScanInfo> entry : entrySet) {
                AppVirusScanInfo origin = entry.getValue();
                // Apps already marked as viruses are still sent to the cloud; knownList serves
                // only as the fallback result when the cloud step throws.
                if (origin.isVirus) { // 已知病毒列表
                    knownList.add(origin); // 已知的病毒
                    Logger.info("MS-SDK", "Skip " + origin.pkgName + " check, info: " + origin.toString());
                }

                ScanAppInfo info = new ScanAppInfo();
                info.fileMd5 = origin.fileMD5String;
                info.pkgName = origin.pkgName;
                info.appName = origin.appName;
                info.sigMd5 = origin.sigMD5String;
                info.fileSize = origin.fileSize;
                info.updateTime = ClientInfoFactory.getDateStr(origin.latestUpdateTime);
                info.verName = origin.verName;
                // The extra data for each app is the traffic JSON for its uid plus its formatted
                // first install time, serialized into info.extra.
                com.alibaba.fastjson.JSONObject jsonObject = TrafficCollector.collect(context, origin.uid);
                try {
                    jsonObject.put("firstInstallTime",
                            ClientInfoFactory.getDateStr(origin.firstInstallTime));
                } catch (Exception e) {
                    Logger.error("MS-SDK",
                            "doScan format firstInstallTime : " + e.getMessage());
                }
                info.extra = jsonObject.toString();
                scanAppList.add(info);
            }

            if (Logger.DEBUG) {
                Logger.info("MS-SDK", "========= start scan app list =========");
                for (ScanAppInfo sa : scanAppList) {
                    Logger.info("ms-sdk", "TestData, packagename: " + sa.pkgName
                            + ", appname: " + sa.appName + "extra: " + sa.extra);
                }
                Logger.info("MS-SDK", "========= end scan app list =========");
            }

            List<AppVirusScanInfo> list = null;
            List<AppVirusScanInfo> scanResultList = new ArrayList<AppVirusScanInfo>();
            try {
                long begin = System.currentTimeMillis();
                Logger.info("MS-SDK", "===========start cloud scan===========");
                list = ScanResultParser.parseToScanResult(CloudNetwork.getCloudRequestSender(
                        context).scan(
                        buildCloudRequest(Const.ScanType.APK_HASH_MD5, scanAppList)));
                Logger.info("MS-SDK", "TestData, cloud scan cost: " + (System.currentTimeMillis() - begin));
                // A null parse result is turned into an exception so the catch block supplies the
                // fallback list and error code -4.
                if (list == null) {
                    Logger.error("MS-SDK", "cloudScan return null value");
                    throw new NullPointerException("");
                }

                // Cloud entries are matched back to local records by package name; entries for
                // packages not in the map are logged and skipped.
                for (AppVirusScanInfo p : list) {
                    final String pkgName = p.pkgName;
                    AppVirusScanInfo origin = map.get(pkgName);
                    if (origin != null) {

                        if (p.isVirus) {
                            CloudScanResult cloudScanResult = new CloudScanResult();
                            cloudScanResult.virusDesc = p.virusDesc;
                            cloudScanResult.virusLevel = p.virusLevel;
                            cloudScanResult.virusName = p.virusName;
                            cloudScanResult.virusType = p.virusType;
                            cloudScanResult.isCtu = p.isCtu;
                            cloudScanResult.genuinePkgName = p.genuinePkgName;
                            // Copies the cloud verdict fields onto the local record, which is then
                            // flagged as a virus and collected into the result.
                            origin = applyCloudRisk(origin, cloudScanResult);
                            if (origin != null) {
                                origin.isVirus = true;
                                scanResultList.add(origin);
                            }
                        } else {
                            origin.isVirus = false;
                        }
                        // Virus and clean apps alike get a fresh check time and are put back into
                        // the map before the database update.
                        origin.checkTime = System.currentTimeMillis();
                        map.put(pkgName, origin);
                    } else {
                        Logger.info("MS-SDK", "Cannot find app from cloud scan, flag: " + pkgName);
                    }
                }
                // Runs only after a full cloud response; on failure the map is cleared in finally
                // without being saved.
                InstalledAppHelper.updateAppsToDB(context, map);
                AppVirusDatabase.getInstance(context).close();

            } catch (Throwable e) {
                // On failure the result holds only the apps already known as viruses, and may be
                // empty.
                if (knownList.size() > 0) {
                    scanResultList.addAll(knownList);
                }
                scanErrorCode = -4;
                Logger.error("MS-SDK", "cloudScan Error");
            } finally {
                for (AppVirusScanInfo info : scanResultList) {
                    Logger.info("MS-SDK", "TestData, scan result: " + info.toString());
                }

                // Because this runs in finally, the caller's map is empty after every call that
                // got past the empty check.
                if (map != null) {
                    map.clear();
                }
                if (list != null) {
                    list.clear();
                }
                scanAppList.clear();
            }
            finalScanResult = scanResultList;
        }
        return finalScanResult;
    }

    /**
     * Copies the cloud verdict onto the local record and returns that same object; genuinePkgName
     * is taken only when the virus type is 9, and a null result leaves the record unchanged.
     */
    private AppVirusScanInfo applyCloudRisk(AppVirusScanInfo info, CloudScanResult scanResult) {
        if (null != scanResult) {
            info.virusLevel = scanResult.virusLevel;
            info.virusType = scanResult.virusType;
            info.virusName = scanResult.virusName;
            info.virusDesc = scanResult.virusDesc;
            info.isCtu = scanResult.isCtu;
            if (9 == scanResult.virusType)
                info.genuinePkgName = scanResult.genuinePkgName;
        }
        return info;
    }

    /**
     * Builds one parameter object per app, copying hash, size, names, signature hash, update time,
     * version and extra data, with the package name stored in two fields; an exception is logged
     * and the partly filled request is still returned.
     */
    private b buildCloudRequest(Const.ScanType scanType, List<ScanAppInfo> scanAppList) {
        b cloudRequest = new b();
        try {
            List<a> apkCheckParamList = new ArrayList<a>();
            for (ScanAppInfo scanApp : scanAppList) {
                a apkCheckParam = new a();
                apkCheckParam.b = scanType;
                apkCheckParam.c = scanApp.fileMd5;
                apkCheckParam.g = scanApp.fileSize;
                apkCheckParam.a = scanApp.pkgName;
                apkCheckParam.e = scanApp.pkgName;
                apkCheckParam.j = scanApp.updateTime;
                apkCheckParam.i = scanApp.verName;
                apkCheckParam.d = scanApp.sigMd5;
                apkCheckParam.f = scanApp.appName;
                apkCheckParam.l = scanApp.extra;
                apkCheckParamList.add(apkCheckParam);
            }
            cloudRequest.b = apkCheckParamList;

            // Example: 30 apps sent with 30 installed apps in the database sets the flag true; 5
            // sent out of 30 sets it false.
            long needCheckSize = AppVirusDatabase.getInstance(context).getAllInstalledApps().size();
            if (cloudRequest.b.size() >= needCheckSize) {
                cloudRequest.a = true;
            } else {
                cloudRequest.a = false;
            }
        } catch (Exception e) {
            Logger.error("MS-SDK", e.getLocalizedMessage());
        }
        return cloudRequest;
    }
}
