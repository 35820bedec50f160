package com.alibaba.security.rp.utils;

import android.content.Context;

import com.alibaba.security.rp.RPSDK;

import java.io.File;

/**
 * The verification's files.
 */
public class FileUtils {

    /** The folder of the verification's photos; null before RPSDK is initialised. */
    public static String getVerifyCacheDir() {
        Context context = RPSDK.getContext();
        return context == null ? null : new File(context.getCacheDir(), "rp_verify").getAbsolutePath();
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
