/*
 * Loads a native library by copying it out of class-path resources into a private directory and
 * passing that file to System.load. loadSo drives the path: copySoToDataDir picks the resource
 * path from the CPU ABI, clears stale copies and creates the target folder, copyFromApk opens the
 * resource, and writeStream writes it to disk. The single instance keeps the context from the
 * first getInstance call, which loadSo needs for getFilesDir, so getInstance must come first. The
 * static ABI and NEON checks do not use that state.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * This class is used to dynamic load so lib.
 * Usage:use getInstance() get an instance init SoLoader, then
 * call loadSo(soName) to load so lib.
 */
public class SoLoader {
    private static final String TAG = "SoLoader";
    /**
     * appContext is static and set only when the singleton is created, so contexts passed to later
     * getInstance calls are ignored.
     */
    private static Context appContext;
    private final String x86Abi = "x86";
    private final String arm64Abi = "arm64";
    private final String armeabiDir = "lib/armeabi/";
    private final String armeabiAbi = "armeabi";
    private final String armeabiLibDir = "lib/armeabi/";

    private static SoLoader instance = null;

    private SoLoader(Context context) {
        appContext = context;
    }

    /**
     * get singleton instance
     */
    synchronized public static SoLoader getInstance(Context context) {
        // Synchronization stops two threads from each creating an instance.
        if (instance == null) {
            instance = new SoLoader(context);
        }

        return instance;
    }

    /**
     * load so now
     *
     * @param soName the so prefix name
     */
    public boolean loadSo(String soName) {
        // For soName "foo", the library ends up at <filesDir>/foo_bak/libfoo.so.
        String dataLibDir = soName + "_bak";
        File dataDirectory = appContext.getFilesDir();
        String toastLoadSo = "loadSO" + soName;
        String soLibName = "lib" + soName + ".so";
        // Copying happens on every call, so each load first rewrites the library file from the
        // resource.
        boolean copyResult = copySoToDataDir(dataDirectory.toString(), dataLibDir, soName);
        boolean success = true;
        if (copyResult) {
            String soLibPath = dataLibDir + File.separator + soLibName;
            File soLibFile = new File(dataDirectory.toString()
                + File.separator + soLibPath);
            if (soLibFile.exists()) {
                try {
                    String loadPath = "System.load:" + soLibFile.toString();
                    // Only a successful System.load returns true. A link error, a missing copied
                    // file or a failed copy all lead to false.
                    System.load(soLibFile.toString());
                    return success;
                } catch (java.lang.UnsatisfiedLinkError e) {
                    Log.e(TAG, e.toString());
                }
            } else {
                String errorCantFindSo = "error can't find %1$s lib in plugins_lib";
                String errorLog = String.format(Locale.ENGLISH, errorCantFindSo, soName);

            }
        } else {
            String logPrefix = "error copy %1$s lib fail";
            Log.e(TAG, String.format(Locale.ENGLISH, logPrefix, soName));
        }
        return false;
    }

    /**
     * Accepts files whose names begin with the given prefix; it is used to find earlier copies of
     * a library.
     */
    class PrefixFileFilter implements FileFilter {
        String prefix = "";

        public PrefixFileFilter(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public boolean accept(File file) {

            return file.getName().startsWith(prefix);
        }
    }

    /**
     * When the directory does not exist yet, listFiles yields null and the resulting exception is
     * only logged, so the first copy still proceeds.
     */
    private void deleteMatching(File directory, String keyword) {
        try {
            File[] fileList = directory.listFiles(new PrefixFileFilter(keyword));
            for (int i = 0; i < fileList.length; i++) {
                File file = fileList[i];
                deleteRecursively(file);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Deletion is depth-first: a directory's children are removed before the directory itself.
     */
    private void deleteRecursively(File element) {
        if (!element.exists())
            return;
        if (element.isFile()) {
            element.delete();
            return;
        }
        if (element.isDirectory()) {
            File[] fileList = element.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                deleteRecursively(fileList[i]);
            }
            element.delete();
        }
    }

    private boolean copySoToDataDir(String dataDirectory, String soLibDir, String soName) {
        String deviceModel = Build.CPU_ABI;
        String soLibName = "lib" + soName + ".so";
        boolean result = false;
        String logPrefix = "copySo2DataLib,";
        logPrefix += " dataDirectory=" + dataDirectory;
        logPrefix += ", soFolder=" + soLibDir;
        logPrefix += ", soName=" + soName;
        logPrefix += ", Build.CPU_ABI=" + deviceModel;
        logPrefix += ",soLibName=" + soLibName;
        String machinePath = "";
        // Only x86, armeabi* and arm64* ABIs get a resource path, and each of the three branches
        // points into lib/armeabi/. Any other ABI returns false before anything on disk changes.
        if (x86Abi.equals(deviceModel)) {
            machinePath = armeabiLibDir + soLibName;
        } else if (deviceModel.startsWith(armeabiAbi)) {
            machinePath = armeabiDir + soLibName;
        } else if (deviceModel.startsWith(arm64Abi)) {
            machinePath = armeabiDir + soLibName;
        } else {
            Log.e(TAG, "model is not support for the so:" + soName);
            return false;
        }
        try {
            File soLibDirectory = new File(dataDirectory + File.separator + soLibDir);
            File soLibPath = new File(soLibDirectory.toString() + File.separator + soLibName);
            // Old entries whose names start with "lib"+soName are removed before mkdirs recreates
            // the folder.
            deleteMatching(soLibDirectory, "lib" + soName);
            soLibDirectory.mkdirs();
            result = copyFromApk(dataDirectory, machinePath, soLibName, soLibPath);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return result;
    }

    /**
     * The resource is looked up through this class's loader, so machinePath is relative to the
     * class-path root. A missing resource returns false.
     */
    private boolean copyFromApk(String dataDirectory, String machinePath, String soName, File soPath) {
        boolean result = false;
        InputStream soRawInputStream = SoLoader.class
            .getClassLoader().getResourceAsStream(machinePath);
        if (soRawInputStream != null) {
            // A null dataDirectory is only logged; the write still goes to soPath.
            if (dataDirectory == null) {
                Log.e(TAG, "directory is null");
            }
            result = writeStream(soRawInputStream, soPath);
            try {
                soRawInputStream.close();
            } catch (IOException e) {
                Log.e(TAG, e.toString());
            }
        } else {
            String errorCantFindSo = "error: can't find " + soName + " in apk";
        }
        return result;
    }

    /**
     * Replaces the target file with the stream's bytes, copied in 1 KB chunks. It returns true
     * only once everything is written and flushed and the streams close without error.
     */
    private boolean writeStream(InputStream resInputStream, File file) {
        FileOutputStream fps = null;
        BufferedInputStream bin = null;
        BufferedOutputStream bos = null;
        boolean result = false;
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            bin = new BufferedInputStream(resInputStream);
            fps = new FileOutputStream(file);
            bos = new BufferedOutputStream(fps);
            int len = 0;
            byte[] buffer = new byte[1024];
            while ((len = bin.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bos.flush();
            fps.flush();
            result = true;
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.toString());
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        } finally {
            try {
                if (fps != null) {
                    fps.close();
                }
                if (bin != null) {
                    bin.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                Log.e(TAG, e.toString());
                // A failure while closing turns a completed copy into false.
                result = false;
            }
        }
        return result;
    }

    /**
     * && binds tighter than ||, so the result is true when either ABI equals "x86" or contains
     * "x86" in any case, such as "x86_64".
     */
    public static boolean isX86Device() {
        return "x86".equalsIgnoreCase(Build.CPU_ABI)
            || "x86".equalsIgnoreCase(Build.CPU_ABI2)
            || Build.CPU_ABI != null
            && Build.CPU_ABI.toLowerCase().contains("x86")
            || Build.CPU_ABI2 != null
            && Build.CPU_ABI2.toLowerCase().contains("x86");
    }

    /**
     * Performs the same scan as CpuFeatureChecker.supportsNeon, without logging. Only the first
     * "features" line of /proc/cpuinfo is examined, and a token containing "neon" or equal to
     * "asimd" means true.
     */
    public static boolean supportsNeon() {
        try {
            InputStream inputstream = new FileInputStream("/proc/cpuinfo");
            final InputStreamReader ir = new InputStreamReader(inputstream);
            final BufferedReader br = new BufferedReader(ir);
            try {
                String line;
                while ((line = br.readLine()) != null) {
                    line = line.trim();
                    line = line.toLowerCase();
                    if (line.startsWith("features")) {
                        String key;
                        final String[] split = line.split(" ");
                        for (int i = 0; i < split.length; ++i) {
                            if ((key = split[i]).contains("neon") || "asimd".equals(key)) {
                                return true;
                            }
                        }
                        // only the first features line is checked
                        break;
                    }
                }
            } finally {
                br.close();
                ir.close();
                inputstream.close();
            }
        } catch (Exception e) {
            // An unreadable cpuinfo file is reported as no NEON.
            e.printStackTrace();
        }
        return false;
    }

}
