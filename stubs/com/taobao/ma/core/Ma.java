// Stand-in for the code-scan SDK (not served): its set-up.
package com.taobao.ma.core;

public class Ma {
    public static void init() {
    }
}
