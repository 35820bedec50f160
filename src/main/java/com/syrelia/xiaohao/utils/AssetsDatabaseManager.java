/*
 * Supplies SQLite databases that ship zipped in the app's assets. initManager creates a single
 * process-wide instance, which opens each named database on its first request and caches the open
 * handle by name. On a first request, getDatabase extracts the asset with the same base name and a
 * .zip extension into the app's database directory. It then records the extraction in shared
 * preferences and opens the file, and later requests return the cached handle. closeAllDatabase
 * closes the cached handles and empties the cache, so the next getDatabase reopens the file from
 * disk.
 */
package com.syrelia.xiaohao.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipInputStream;

public class AssetsDatabaseManager {
    /**
     * Open handles keyed by the normalized name ending in .db; an entry is added only when
     * openDatabase returns non-null and removed only by closeAllDatabase.
     */
    private Map<String, SQLiteDatabase> databases = new HashMap<String, SQLiteDatabase>();
    private Context context = null;

    private static AssetsDatabaseManager instance = null;

    private AssetsDatabaseManager(Context context) {
        this.context = context;
    }


    /**
     * Only the first call creates the instance; later calls keep the first context even when given
     * a different one.
     */
    public static void initManager(Context context) {
        if (instance == null) {
            instance = new AssetsDatabaseManager(context);
        }
    }

    /**
     * Returns null until initManager has been called.
     */
    public static AssetsDatabaseManager getAssetsDatabaseManager() {
        return instance;
    }

    /**
     * 获取SQLiteDatabase数据库
     *
     * @param dbName 数据库名称
     * @return 返回指定的SQLiteDatabase数据库
     */
    public SQLiteDatabase getDatabase(String dbName) {

        // The extension is replaced by .db, so "a.zip" and "a.db" share one cache entry and one
        // file; a name without a dot makes stripExtension throw.
        dbName = stripExtension(dbName) + ".db";
        if (this.databases.get(dbName) != null) {
            return this.databases.get(dbName);
        }

        if (this.context == null) {
            return null;
        }


        String dbFilePath = getDatabaseFilePath(dbName);
        File dbFile = new File(dbFilePath);


        // 记录已解压数据库的偏好文件名保持不变
        SharedPreferences sharedPreferences = context.getSharedPreferences("class com.syrelia.xiaohao.utils.a", 0);

        // Both the preference flag and the file must be present; if either is missing, the asset
        // is extracted again over any existing file.
        boolean dbExists = sharedPreferences.getBoolean(dbName, false);

        if (!dbExists || !dbFile.exists()) {
            File parent = dbFile.getParentFile();
            if (!parent.exists()) {
                if (!parent.mkdirs()) {

                    return null;
                }
            }
            if (!unzipDatabase(dbName, dbFilePath)) {

                return null;
            }
            // Set only after a successful extraction, so a failed one is retried on the next call.
            sharedPreferences.edit().putBoolean(dbName, true).commit();
        }

        // Opened read-write without localized collators, then cached so later calls skip the disk.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFilePath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        if (db != null) {
            this.databases.put(dbName, db);
        }

        return db;
    }

    /**
     * Keeps the text before the last dot, e.g. "data.v2.db" becomes "data.v2".
     */
    private String stripExtension(String dbName) {
        return dbName.substring(0, dbName.lastIndexOf("."));
    }

    // 获取数据库文件的路径
    private String getDatabaseFilePath(final String dbName) {
        return context.getDatabasePath(dbName).getAbsolutePath();
    }

    // 解压assets 的zip数据库文件，dbName为数据库名称
    private boolean unzipDatabase(String dbName, String dbFilePath) {
        boolean result = true;


        AssetManager am = context.getAssets();
        ZipInputStream zis = null;
        FileOutputStream fos = null;

        try {

            zis = new ZipInputStream(new BufferedInputStream(am
                    .open(stripExtension(dbName) + ".zip")));

            byte[] buffer = new byte[1024];

            // Each entry opens the same output path, truncating it, so the file ends up holding
            // only the bytes of the last entry read.
            while ((zis.getNextEntry()) != null) {
                fos = new FileOutputStream(dbFilePath);

                int count = 0;
                while ((count = zis.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                }
                fos.close();
                zis.closeEntry();
            }
        } catch (IOException e) {
            // Any read or write error makes the method return false, which stops getDatabase
            // before it sets the preference flag.
            result = false;
            e.printStackTrace();
        } finally {
            try {
                if (zis != null)
                    zis.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                result = false;
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Static so it works without fetching the instance; does nothing before initManager has run.
     */
    public static void closeAllDatabase() {
        if (instance != null) {
            for (SQLiteDatabase db : instance.databases.values()) {
                if (db != null) {
                    db.close();
                }
            }
            instance.databases.clear();
        }
    }
}
