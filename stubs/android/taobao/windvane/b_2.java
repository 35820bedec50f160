// Stand-in for the WindVane web container's set-up (not served): keeps its settings.
package android.taobao.windvane;

import android.content.Context;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.e;

public class b_2 {
    private static e config;
    private static EnvEnum envMode = EnvEnum.ONLINE;
    private static boolean logOpen;

    public static void init(Context context, e config) {
        b_2.config = config;
    }

    public static void openLog(boolean open) {
        logOpen = open;
    }

    public static void setEnvMode(EnvEnum env) {
        envMode = env;
    }
}
