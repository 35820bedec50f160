/*
 * Logs app install failures with their numeric error type and message under the WVPackageApp tag.
 */
package android.taobao.windvane.packageapp.install;

import android.taobao.windvane.util.LogUtil;

public class InstallErrorLogger {

	public static void error(int errorType, String message) {
		LogUtil.e("WVPackageApp", "failed to install app. error_type : " + errorType +
				" error_message : " + message);
	}
}
