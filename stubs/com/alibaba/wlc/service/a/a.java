// Stand-in for the scan service's client bean (not served): who asks, sent with each scan request
// as JSON. SDK version (a), utdid (b), umid (c), user id (d), user nick (e), IMEI (f), IMSI (g),
// brand (h), model (i), carrier (j), OS (k), app label (l), package (m), app version (n).
package com.alibaba.wlc.service.a;

public class a {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
    public String m;
    public String n;
}
