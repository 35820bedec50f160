// Stand-in for the scan service's app record bean (not served): one installed app as the cloud
// scan reads it. Id that the answer echoes (a), scan type (b), file MD5 (c), signature MD5 (d),
// package (e), label (f), file size (g), version name (i), update time (j), report time (k),
// extra JSON (l).
package com.alibaba.wlc.service.b.a;

import com.alibaba.wlc.service.app.bean.Const;

public class a {
    public String a;
    public Const.ScanType b;
    public String c;
    public String d;
    public String e;
    public String f;
    public long g;
    public String i;
    public String j;
    public String k;
    public String l;
}
