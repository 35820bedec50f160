// Stand-in for the scan service's config bean (not served): feature flags (a), full-scan interval
// in ms (b), phishing targets (c), URL white list (d).
package com.alibaba.wlc.service.b.a;

import java.util.List;

public class e {
    public int a;
    public long b;
    public List<String> c;
    public List<String> d;
}
