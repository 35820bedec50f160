// Stand-in for the WindVane web container's package-app updater (not served): keeps the package
// cache's settings from Orange's "ZCache" group in its file, and runs an update of the package
// apps at start and every half hour.
package android.taobao.windvane.packageapp.adaptive;

import android.content.Context;

import com.taobao.orange.OrangeConfig;

import java.util.Timer;

public class AdaptiveUpdater {

    private static final long PERIOD = 30 * 60 * 1000L;
    private static ZCacheConfigListener listener;
    private static Timer timer;

    /** Takes over from an earlier start. */
    public static synchronized void start(Context context, boolean updateOnStart) {
        if (timer != null) {
            OrangeConfig.getInstance().unregisterListener(new String[] {"ZCache"}, listener);
            timer.cancel();
        }
        listener = new ZCacheConfigListener(new ZCacheConfigStore(context));
        OrangeConfig.getInstance().registerListener(new String[] {"ZCache"}, listener);
        timer = new Timer("WVPackageApp", true);
        timer.schedule(new AdaptiveUpdateTask(new AdaptiveUpdater()), updateOnStart ? 0 : PERIOD, PERIOD);
    }
}
