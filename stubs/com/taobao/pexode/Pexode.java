// Stand-in for the image decoder SDK (not served): Android's own decoder reads both plain and
// alpha WebP.
package com.taobao.pexode;

import android.content.Context;

import com.taobao.pexode.mimetype.a;

public class Pexode {
    public static void setBytesPool(BytesPool pool) {
    }

    public static void prepare(Context context) {
    }

    public static boolean canSupport(a mimeType) {
        return mimeType == a.WEBP || mimeType == a.WEBP_A;
    }
}
