// Stand-in for the sign-in service's client (not rebuilt): the device ids that it reports; a
// stand-in reports none.
package com.taobao.login4android.session.encode;

import android.content.Context;

public class PhoneInfo {

    public static String getImei(Context context) {
        return "";
    }

    public static String getImsi(Context context) {
        return "";
    }
}
