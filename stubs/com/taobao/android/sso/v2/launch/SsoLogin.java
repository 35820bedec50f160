// Stand-in for the single-sign-on SDK (a sign-in service, not served): the app it signs in
// through is not installed, so it is never supported and launches nothing.
package com.taobao.android.sso.v2.launch;

import android.app.Activity;
import android.content.Context;

import com.taobao.android.sso.v2.launch.model.ISsoRemoteParam;

public class SsoLogin {
    public static boolean isSupportTBSsoV2(Context context) {
        return false;
    }

    public static void launchTao(Activity activity, ISsoRemoteParam param) {
    }
}
