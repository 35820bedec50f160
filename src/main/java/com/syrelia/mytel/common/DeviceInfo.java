/*
 * Reads device, SIM and network facts from Android system services and Build fields. Carrier
 * detection combines two sources: getIMSIType maps the subscriber ID's leading digits to an
 * operator-name string, getOperatorName reads the SIM's operator name, and getOperatorType merges
 * both into a numeric code. Network detection goes through getNetWorkType, which calls
 * getNetworkGeneration only for mobile links without a proxy host. Methods that take no context
 * use AppContext.getApplication(), so it must be ready before they are called.
 */
package com.syrelia.mytel.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

public class DeviceInfo {

	/**
	 * Returns null without the READ_PHONE_STATE permission or for an unrecognized prefix, and
	 * "unknow" when the subscriber ID itself is null; each recognized prefix group yields one of
	 * three operator-name strings.
	 */
	public static String getIMSIType(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getApplicationContext().getSystemService(
						Context.TELEPHONY_SERVICE);
		String imsi = null;
		if (ActivityCompat.checkSelfPermission(context.getApplicationContext(),
				Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			imsi = telephonyManager.getSubscriberId();
		}else
		{
			return null;
		}

		if (imsi == null)
			return "unknow";
		else if (imsi.startsWith("46000") || imsi.startsWith("46002")
				|| imsi.startsWith("46007") || imsi.startsWith("46008"))
			return "中国移动";
		else if (imsi.startsWith("46001") || imsi.startsWith("46006")
				|| imsi.startsWith("46009"))
			return "中国联通";
		else if (imsi.startsWith("46003") || imsi.startsWith("46005")
				|| imsi.startsWith("46011"))
			return "中国电信";
		else
			return null;
	}

	public static String getOperatorName(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSimOperatorName();
	}

	/**
	 *
	 * @param context
	 * @return 1--china mobile, 2--china unicom, 3--China telecom,
	 *         -1--not support
	 */
	public static int getOperatorType(Context context) {
		// Checks the three operator strings in a fixed order and accepts a match from either
		// source, so the earlier tier wins on conflict: a SIM name holding the second string and
		// an IMSI mapped to the first gives 1. An "unknow" IMSI type is not empty, so it passes
		// the early -1 check and the result then rests on the SIM name.
		String imsitype = getIMSIType(context);
		String operator = getOperatorName(context);
		if (TextUtils.isEmpty(imsitype) && TextUtils.isEmpty(operator)) {
			return -1;
		}
		// One source may be null while the other is not; blanking it keeps contains() from
		// throwing.
		if (imsitype == null) {
			imsitype = "";
		}
		if (operator == null) {
			operator = "";
		}
		if (operator.contains("中国移动") || imsitype.contains("中国移动")) {
			return 1;
		} else if (operator.contains("中国联通") || imsitype.contains("中国联通")) {
			return 2;
		} else if (operator.contains("中国电信") || imsitype.contains("中国电信")) {
			return 3;
		} else {
			return -1;
		}
	}

	/**
	 * 获取设备IMEI，无权限或为空时返回ANDROID_ID
     * @return 返回设备号
     */
	public static String getIMEI() {
       // getDeviceId can return null or empty, which TextUtils.isEmpty also catches, so the
       // ANDROID_ID fallback covers both the no-permission and the no-ID cases.
       String imie = "";
		if (ContextCompat.checkSelfPermission(AppContext.getApplication(),
				Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			TelephonyManager tm =
					(TelephonyManager) AppContext.getApplication().getSystemService(
							Context.TELEPHONY_SERVICE);
			 imie = tm.getDeviceId();
		}
        if (TextUtils.isEmpty(imie)){
            imie = Settings.Secure.getString(
                    AppContext.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
		return imie;
	}

	/**
	 * Height comes first, e.g. "1920*1080" for a portrait screen 1080 pixels wide; either side is
	 * 0 if no default display exists.
	 */
	public static String getResolution() {
		return getHeight(AppContext.getApplication()) + "*"
				+ getWidth(AppContext.getApplication());
	}

	@SuppressWarnings("deprecation")
	public static int getHeight(Context context) {
		WindowManager manage = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = manage.getDefaultDisplay();
		if (display != null) {
			return display.getHeight();
		} else {
			return 0;
		}
	}

	@SuppressWarnings("deprecation")
	public static int getWidth(Context context) {
		WindowManager manage = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = manage.getDefaultDisplay();
		if (display != null) {
			return display.getWidth();
		} else {
			return 0;
		}
	}

	public static int getSDKLevle() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * 获取设备型号（最多20个字符）
	 * 
	 * @return 返回设备型号
	 */
	public static String getHstype() {
		// Keeps only the first 20 characters, e.g. a 25-character model string loses its last
		// five.
		if (Build.MODEL.length() > 20) {
			return Build.MODEL.substring(0, 20);
		}
		return Build.MODEL;
	}

	/**
	 * 获取系统版本号
	 * 
	 * @return 返回系统版本号
	 */
	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 通过标准Api获取移动网络类型（2g、3g、4g、unknow）
	 */
	private static String getNetworkGeneration(Context activity) {
		// Network types not listed below, or an unknown type, leave the default "unknow".
		String iNetType = "unknow";
		TelephonyManager tm = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		switch (tm.getNetworkType()) {
		case (TelephonyManager.NETWORK_TYPE_GPRS):
			iNetType = "2g";
			break;
		case (TelephonyManager.NETWORK_TYPE_EDGE):
			iNetType = "2g";
			break;
		case (TelephonyManager.NETWORK_TYPE_CDMA):
			iNetType = "2g";
			break;
		case (TelephonyManager.NETWORK_TYPE_1xRTT):
			iNetType = "2g";
			break;
		case (TelephonyManager.NETWORK_TYPE_UMTS):
			iNetType = "3g";
			break;
		case (TelephonyManager.NETWORK_TYPE_HSDPA):
			iNetType = "3g";
			break;
		case (TelephonyManager.NETWORK_TYPE_EVDO_A):
			iNetType = "3g";
			break;
		case (TelephonyManager.NETWORK_TYPE_EVDO_0):
			iNetType = "3g";
			break;
		case (TelephonyManager.NETWORK_TYPE_HSUPA):
			iNetType = "3g";
			break;
		case (TelephonyManager.NETWORK_TYPE_HSPA):
			iNetType = "3g";
			break;
		case (TelephonyManager.NETWORK_TYPE_IDEN):
			iNetType = "2g";
			break;
		case (TelephonyManager.NETWORK_TYPE_EVDO_B):
			iNetType = "3g";
			break;
		case (TelephonyManager.NETWORK_TYPE_LTE):
			iNetType = "4g";
			break;
		case (TelephonyManager.NETWORK_TYPE_EHRPD):
			iNetType = "3g";
			break;
		case (TelephonyManager.NETWORK_TYPE_HSPAP):
			iNetType = "3g";
			break;
		}
		return iNetType;
	}
	
	/**
	 * 通过标准Api获取网络状态
	 * 
	 * @return 网络状态 ( 空串 没联网 , wap 手机网关 , wifi wifi网络 , 2g 网络 , 3g 网络 , 4g
	 *         网络 , unknow 未知移动网络)
	 */
	public static String getNetWorkType(Context act) {
		// An empty result means no active connected network, or a connected type that is neither
		// WIFI nor MOBILE.
		String netTypeName = "";
		ConnectivityManager conn = (ConnectivityManager) act
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo infor = conn.getActiveNetworkInfo();
		if (infor != null && infor.isConnected()) {
			String networktype = infor.getTypeName();
			if ("WIFI".equalsIgnoreCase(networktype)) {
				netTypeName = "wifi";
			} else if ("MOBILE".equalsIgnoreCase(networktype)) {
				// A mobile link with a system default proxy host is reported as "wap" instead of
				// its generation.
				if (TextUtils.isEmpty(Proxy.getDefaultHost())) {
					netTypeName = getNetworkGeneration(act);
				} else {
					netTypeName = "wap";
				}
			}
		}
		return netTypeName;
	}

}
