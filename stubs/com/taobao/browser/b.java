// Stand-in for the browser SDK's set-up (not served): takes the login pages' list and does
// nothing with it.
package com.taobao.browser;

public class b {
    /**
     * A semicolon-separated list of login page host/path entries.
     */
    public static void init(String loginUrls) {
    }
}
