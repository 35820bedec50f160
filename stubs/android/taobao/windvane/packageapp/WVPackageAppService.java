// Stand-in for the WindVane web container's package apps (not served): keeps their settings.
package android.taobao.windvane.packageapp;

public class WVPackageAppService {
    private static d config;

    public static void registerWvPackageAppConfig(d config) {
        WVPackageAppService.config = config;
    }
}
