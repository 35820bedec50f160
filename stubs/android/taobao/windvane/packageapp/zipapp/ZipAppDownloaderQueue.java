// Stand-in for the WindVane web container's package-app download queue (not served). The server
// that lists package apps can't be had, so an update run finds none to download.
package android.taobao.windvane.packageapp.zipapp;

import android.taobao.windvane.util.LogUtil;

public class ZipAppDownloaderQueue {
    private static final ZipAppDownloaderQueue instance = new ZipAppDownloaderQueue();

    /** Whether a prefetch of package apps is under way. */
    public volatile boolean hasPrefetch;

    public static ZipAppDownloaderQueue getInstance() {
        return instance;
    }

    public void startUpdateAppsTask() {
        LogUtil.i("WVPackageApp", "update run: no package app is listed");
    }
}
