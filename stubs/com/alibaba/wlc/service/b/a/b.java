// Stand-in for the scan service's scan request bean (not served): the app records (b) and whether
// they are all the installed apps (a).
package com.alibaba.wlc.service.b.a;

import java.util.List;

public class b {
    public boolean a;
    public List<a> b;
}
