/*
 * Closes readers and cursors without throwing: a null argument is ignored and a failure in close
 * is only logged, so callers can use these in finally blocks without a nested try.
 */
package com.ali.money.shield.mssdk.util;

import android.database.Cursor;

import java.io.BufferedReader;
import java.io.FileReader;

public class IoUtils {
    public static void closeQuietly(FileReader close) {
        if (close != null) {
            try {
                close.close();
            } catch (Exception e) {
                Logger.error("MS-SDK", "closeQuietly FileReader : " + e.getMessage());
            }
        }
    }
    
    public static void closeQuietly(BufferedReader close) {
        if (close != null) {
            try {
                close.close();
            } catch (Exception e) {
                Logger.error("MS-SDK", "closeQuietly BufferedReader : " + e.getMessage());
            }
        }
    }
    
    public static void closeQuietly(Cursor close) {
        if (close != null) {
            try {
                close.close();
            } catch (Exception e) {
                Logger.error("MS-SDK", "closeQuietly Cursor : " + e.getMessage());
            }
        }
    }
}
