// Stand-in for the mtop client SDK's settings (not served): app key index and app version serve to
// sign requests to a remote server; the in-process gateway checks no signature, so they are unused.
package mtopsdk.mtop.intf;

public class MtopSetting {

    public static void setAppKeyIndex(String instanceId, int onlineIndex, int dailyIndex) {
    }

    public static void setAppVersion(String instanceId, String appVersion) {
    }
}
