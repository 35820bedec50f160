package com.alibaba.security.biometrics.face.auth.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * File helpers of the face check.
 */
public class FileUtil {

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }

    /**
     * Writes the bytes over the file, making its folder. False when there are none or on an
     * error.
     */
    public static boolean save(File file, byte[] data) {
        if (data == null) {
            return false;
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The bytes of an asset, or null when there is no such asset.
     */
    public static byte[] getAssetsData(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
