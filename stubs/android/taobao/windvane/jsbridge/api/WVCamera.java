// Stand-in for the WindVane web container's camera JS API (not served): keeps the class that
// uploads its pictures.
package android.taobao.windvane.jsbridge.api;

public class WVCamera {
    private static Class<?> uploadService;

    public static void registerUploadService(Class<?> service) {
        uploadService = service;
    }
}
