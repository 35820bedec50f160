// Stand-in for the image loading SDK's URI helper (not served): names a drawable resource as a URI
// that requests read from the app's resources (res://<id>). See Phenix.
package com.taobao.phenix.request;

public class c {
    private c() {
    }

    public static String wrapRes(int resId) {
        return "res://" + resId;
    }
}
