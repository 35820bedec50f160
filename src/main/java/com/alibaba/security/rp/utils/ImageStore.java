package com.alibaba.security.rp.utils;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * The photos the verification page may use, under ids handed to the page: their files, MD5s and
 * the addresses the page shows them at.
 */
public class ImageStore {
    private static final ImageStore instance = new ImageStore();

    private final Map<String, String> paths = new HashMap<>();
    private final Map<String, String> md5s = new HashMap<>();
    private int lastId;

    public static ImageStore getInstance() {
        return instance;
    }

    /**
     * Keeps the photo and returns its id: null without a path, "0" when the photo can't be read
     * (short of memory).
     */
    public synchronized String put(String path) {
        if (path == null) {
            return null;
        }
        String md5 = md5(new File(path));
        if (md5 == null) {
            return "0";
        }
        String id = String.valueOf(++lastId);
        paths.put(id, path);
        md5s.put(id, md5);
        return id;
    }

    public synchronized String get(String id) {
        return paths.get(id);
    }

    public synchronized String getMd5(String id) {
        return md5s.get(id);
    }

    public synchronized String getVirtualPath(String id) {
        String path = paths.get(id);
        return path == null ? null : Uri.fromFile(new File(path)).toString();
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }
}
