// Stand-in for the WindVane web container's phone facts (not served): the device identifiers are
// not readable by an app, so it answers none.
package android.taobao.windvane.util;

import android.content.Context;

public class n {
    public static String getImei(Context context) {
        return null;
    }

    public static String getImsi(Context context) {
        return null;
    }
}
