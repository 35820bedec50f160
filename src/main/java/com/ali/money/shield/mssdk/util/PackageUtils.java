package com.ali.money.shield.mssdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ali.money.shield.mssdk.app.util.InstalledAppHelper;

public class PackageUtils {

    public static boolean isAppInstalled(Context context, String pkgName) {
        return InstalledAppHelper.isInstalled(context, pkgName);
    }

    /**
     * Null when the package is not installed.
     */
    public static PackageInfo getPackageInfo(Context context, String pkgName) {
        try {
            return context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The MD5 of the installed package's signatures, or null when it can't be read.
     */
    public static String getSignatureMD5ForInstalled(Context context, String pkgName) {
        try {
            return ChecksumUtils.signatureMD5(context.getPackageManager()
                    .getPackageInfo(pkgName, PackageManager.GET_SIGNATURES).signatures);
        } catch (Exception e) {
            return null;
        }
    }
}
