// Stand-in for the WindVane web container's extra set-up (not served).
package android.taobao.windvane.extra.a;

import android.app.Application;

public class b {
    private static final b instance = new b();

    private b() {
    }

    public static b getInstance() {
        return instance;
    }

    public void a(Application application) {
    }
}
