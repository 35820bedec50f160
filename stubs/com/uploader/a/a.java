// Stand-in for the file-upload SDK's dependency set (not served): the context and environment
// the uploader works in.
package com.uploader.a;

import android.content.Context;

public class a {
    final Context context;
    final c environment;

    public a(Context context, c environment) {
        this.context = context;
        this.environment = environment;
    }
}
