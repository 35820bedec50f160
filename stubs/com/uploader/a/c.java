// Stand-in for the file-upload SDK's environment setting (not served).
package com.uploader.a;

import android.content.Context;

public class c {
    final Context context;
    int env;

    public c(Context context) {
        this.context = context;
    }

    /**
     * The environment: 0 online, 1 prepare, 2 daily.
     */
    public void a(int env) {
        this.env = env;
    }
}
