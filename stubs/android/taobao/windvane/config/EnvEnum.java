// Stand-in for the WindVane web container's environments (not served).
package android.taobao.windvane.config;

public enum EnvEnum {
    DAILY,
    PRE,
    ONLINE
}
