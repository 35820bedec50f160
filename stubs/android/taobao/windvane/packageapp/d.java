// Stand-in for the WindVane web container's package-app settings (not served).
package android.taobao.windvane.packageapp;

public class d {
}
