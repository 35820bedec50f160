/*
 * Gathers host app and device details into an a object, and offers helpers for a device security
 * token, connectivity checks and timestamp formatting. getClientInfo fills its fields in stages,
 * each guarded so a failure in one stage leaves the others set. When no umid is passed it falls
 * back to getUmid, which initializes the device security SDK synchronously using
 * GlobalConfig.sEnvMode and GlobalConfig.sAppKey.
 */
package com.ali.money.shield.mssdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wlc.service.a.a;
import com.ta.utdid2.device.UTDevice;
import com.taobao.dp.DeviceSecuritySDK;

import java.util.Calendar;
import java.util.Formatter;
import java.util.Locale;

public class ClientInfoFactory {
    /**
     * appKey and secret are stored first and survive any later failure; a null or empty umid or
     * utdid is looked up instead of used.
     */
    public static a getClientInfo(Context context, String appKey, String secret, String umid, String utdid) {
        a clientInfo = new a();
        clientInfo.d = appKey;
        clientInfo.e = secret;
        try {
            // Package name, label and version name come from PackageManager; if one of these calls
            // throws, for example NameNotFoundException, it is logged and the remaining fields of
            // this stage are left unset by this method.
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            clientInfo.m = applicationInfo.packageName;
            PackageManager packageManager = context.getPackageManager();
            clientInfo.l = packageManager.getApplicationLabel(applicationInfo).toString();
            clientInfo.n = packageManager.getPackageInfo(applicationInfo.packageName, 0).versionName;
        } catch (Exception e) {
            Logger.error("MS-SDK", "getClientInfo-host app info : " + e.getMessage());
        }
        try {
            // The telephony calls can throw, for example without the phone-state permission; that
            // is caught and logged so the later stages still run.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            clientInfo.f = telephonyManager.getDeviceId();
            clientInfo.g = telephonyManager.getSubscriberId();
            clientInfo.j = telephonyManager.getNetworkOperatorName();
        } catch (Exception e) {
            Logger.error("MS-SDK", "getClientInfo-imei,imsi,carrier info : " + e.getMessage());
        }
        
        if (umid != null && umid.length() > 0) {
            clientInfo.c = umid;
        } else {
            // May block, since getUmid runs a synchronous SDK initialization.
            clientInfo.c = getUmid(context);
        }
        
        if (utdid != null && utdid.length() > 0) {
            clientInfo.b = utdid;
        } else {
            clientInfo.b = UTDevice.getUtdid(context);
        }
        
        // Version, brand, model and the fixed platform string are set last and do not depend on
        // the earlier stages succeeding.
        clientInfo.a = GlobalConfig.SDK_VERSION;
        clientInfo.h = Build.BRAND;
        clientInfo.i = Build.MODEL;
        clientInfo.k = "android";
        return clientInfo;
    }
    
    public static String getUmid(Context context) {
        try {
            if (SecurityGuardManager.getInstance(context) != null) {
                DeviceSecuritySDK sdk = DeviceSecuritySDK.getInstance(context);
                // Maps the mode to the value passed to initSync: PREPARE to 2, TEST to 1, and
                // ONLINE, TEST_SANDBOX or anything else to 0.
                int envMode = 0;
                switch (GlobalConfig.sEnvMode) {
                case PREPARE:
                    envMode = 2;
                    break;
                case TEST:
                    envMode = 1;
                    break;
                case ONLINE:
                default:
                    break;
                }
                
                // Fills the shared app key lazily, so later calls reuse it.
                if ("".equals(GlobalConfig.sAppKey)) {
                    GlobalConfig.sAppKey = SecurityDataHelper.getAppkey(context);
                }
                Logger.debug("MS-SDK", "getUmidSync result code : " + sdk.initSync(GlobalConfig.sAppKey, envMode, null));
                // Returns "" instead when no SecurityGuardManager instance exists or any step
                // throws.
                return sdk.getSecurityToken();
            }
        } catch (Exception e) {
            Logger.error("MS-SDK", "getUmid : " + e.getMessage());
        }
        return "";
    }
    
    public static boolean isNetWorkConnect(Context context) {
        NetworkInfo networkInfo;
        ConnectivityManager manager = (ConnectivityManager) context.
               getApplicationContext().getSystemService("connectivity");
        if (manager == null) {
            return false;
        }
        networkInfo = manager.getActiveNetworkInfo();
        boolean connected = false;
        // False when there is no active network or it reports not connected; otherwise the State
        // must be exactly CONNECTED.
        if (networkInfo == null || !networkInfo.isConnected()) {
            connected = false;
        } else {
            State state = networkInfo.getState();
            if (state != null) {
                connected = state == State.CONNECTED;
            }
        }
        return connected;
    }
    
    public static String getDateStr(long datetime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(datetime);
        // Produces a four-digit year, two-digit month and day, then a 24-hour HH:MM:SS time, in
        // the default time zone used by Calendar.getInstance.
        Formatter formatter = new Formatter(Locale.CHINA);
        String str = formatter.format("%1$tY-%1$tm-%1$td %1$tT", calendar).
                toString();
        formatter.close();
        return str;
    }
}
