// Stand-in for the image loading SDK's log level (not served): logs nothing.
package com.taobao.phenix.b;

public class c {
    public static void setMinLevel(int level) {
    }
}
