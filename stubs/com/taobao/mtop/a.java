// Stand-in for the web container's mtop bridge (not served): registers no JS API.
package com.taobao.mtop;

public class a {
    public static void register() {
    }
}
