// Stand-in for the WindVane web container's package-app manager (not served): starts the adaptive
// updater (packageapp.adaptive in the tree).
package android.taobao.windvane.packageapp;

import android.content.Context;
import android.taobao.windvane.packageapp.adaptive.AdaptiveUpdater;

public class f {
    private static final f instance = new f();

    private f() {
    }

    public static f getInstance() {
        return instance;
    }

    public void init(Context context, boolean updateOnStart) {
        AdaptiveUpdater.start(context.getApplicationContext(), updateOnStart);
    }
}
