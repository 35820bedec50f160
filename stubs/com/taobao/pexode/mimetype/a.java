// Stand-in for the image decoder SDK's image types (not served).
package com.taobao.pexode.mimetype;

public class a {
    /** WebP without alpha. */
    public static final a WEBP = new a();
    /** WebP with alpha. */
    public static final a WEBP_A = new a();

    private a() {
    }
}
