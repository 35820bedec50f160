// Stand-in for the WindVane web container's settings (not served).
package android.taobao.windvane.config;

public class e {
    /** The ttid. */
    public String a;
    /** The IMEI. */
    public String b;
    /** The IMSI. */
    public String c;
    /** The app key. */
    public String e;
    /** The user agent's app part. */
    public String g;
    /** The app version. */
    public String h;
    /** Keys of the package apps. */
    public String[] i;
}
