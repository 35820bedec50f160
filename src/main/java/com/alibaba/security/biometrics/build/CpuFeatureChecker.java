/*
 * Answers two hardware questions about the running device from platform data. isX86Device reads
 * the ABI fields of Build, and supportsNeon scans the kernel's /proc/cpuinfo text. Neither keeps
 * state, so both can be called at any time and from any thread.
 */
package com.alibaba.security.biometrics.build;

import android.os.Build;

import com.alibaba.security.biometrics.util.LogUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CpuFeatureChecker {

    public static boolean isX86Device() {

        boolean result = false;
        // An exact, case-insensitive match on the primary or secondary ABI settles the answer
        // without checking the API level.
        if ("x86".equalsIgnoreCase(Build.CPU_ABI) ||
            "x86".equalsIgnoreCase(Build.CPU_ABI2)) {
            result = true;
        } else {
            String sdkInfo = "Build.VERSION.SDK_INT="
                + Build.VERSION.SDK_INT;

            // SUPPORTED_ABIS exists only from API 21. Here a substring match is used, so an entry
            // such as "x86_64" also counts as x86.
            if (Build.VERSION.SDK_INT >= 21) {
                String x86 = "x86";
                String[] _ABIS_M = Build.SUPPORTED_ABIS;
                if (_ABIS_M != null) {
                    for (String i : _ABIS_M) {
                        if (i != null && i.toLowerCase().contains(x86)) {
                            result = true;
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * check cpu is support NEON
     */
    public static boolean supportsNeon() {
        String NEON = "neon";
        try {
            InputStream inputstream = new FileInputStream("/proc/cpuinfo");
            InputStreamReader ir = new InputStreamReader(inputstream);
            BufferedReader br = new BufferedReader(ir);
            try {
                String line;
                while ((line = br.readLine()) != null) {
                    // Trimming and lowercasing let a line like "Features : half thumb vfp neon"
                    // match the "features" prefix whatever its case or indentation.
                    line = line.trim().toLowerCase();
                    if (line.startsWith("features")) {
                        // "features" should be the first word of the line.
                        for (final String key : line.split(" ")) {
                            // A token containing "neon", or exactly "asimd" (the name 64-bit ARM
                            // kernels list), is enough to answer true.
                            if (key.contains(NEON) || "asimd".equals(key)) {
                                LogUtil.d("supportNEON() = true");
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
            e.printStackTrace();
        }
        LogUtil.d("supportNEON() = false");
        return false;
    }

}
