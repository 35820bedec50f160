// Stand-in for the image loading SDK's level disk cache (not served): files in the app's cache dir
// (phenix/<tag>, one per key), the oldest dropped once they pass the level's size in megabytes.
package com.taobao.phenix.compat.disk;

import com.taobao.phenix.cache.disk.DiskCache;
import com.taobao.tao.Globals;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

public class LevelDiskCache implements DiskCache {

    private final long maxBytes;
    private final String tag;

    LevelDiskCache(int level, String tag) {
        this.maxBytes = level * 1024L * 1024L;
        this.tag = tag;
    }

    private File dir() {
        return new File(Globals.getApplication().getCacheDir(), "phenix/" + tag);
    }

    private File file(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        return new File(dir(), String.format("%032x", new BigInteger(1, digest)));
    }

    @Override
    public synchronized byte[] get(String key) {
        try {
            File file = file(key);
            return file.exists() ? Files.readAllBytes(file.toPath()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public synchronized void put(String key, byte[] data) {
        try {
            File file = file(key);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), data);
            File[] files = dir().listFiles();
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            long total = 0;
            for (File f : files) {
                total += f.length();
            }
            for (int i = 0; total > maxBytes && i < files.length; i++) {
                total -= files[i].length();
                files[i].delete();
            }
        } catch (Exception e) {
            com.taobao.phenix.common.Logger.e("DiskCache", "put %s failed: %s", key, e);
        }
    }
}
