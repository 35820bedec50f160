// Stand-in for the file-upload SDK (not served): a failed upload's error, its code (a) and
// message (c).
package com.uploader.export;

public class b {
    public final String a;
    public final String c;

    public b(String code, String message) {
        this.a = code;
        this.c = message;
    }
}
