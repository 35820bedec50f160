// Stand-in for the WindVane web container's package-app manager (not served): installs and
// updates no package app.
package android.taobao.windvane.packageapp;

import android.content.Context;

public class f {
    private static final f instance = new f();

    private f() {
    }

    public static f getInstance() {
        return instance;
    }

    public void init(Context context, boolean updateOnStart) {
    }
}
