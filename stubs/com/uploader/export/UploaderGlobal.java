// Stand-in for the file-upload SDK's global settings (not served): keeps them; the uploader (c)
// stores files under the context's files.
package com.uploader.export;

import android.content.Context;
import android.util.SparseArray;

import com.uploader.a.a;

public class UploaderGlobal {
    static Context context;
    private static final SparseArray<String> elements = new SparseArray<>();
    private static a dependency;

    public static void setContext(Context context) {
        UploaderGlobal.context = context;
    }

    /**
     * The app key of an environment: 0 online, 1 prepare, 2 daily.
     */
    public static void putElement(int env, String appKey) {
        elements.put(env, appKey);
    }

    public static void putDependency(a dependency) {
        UploaderGlobal.dependency = dependency;
    }
}
