// Stand-in for the Orange remote-config SDK's persister (not served): one JSON file per object in
// the app's files dir (orange/<name>), read back at the next start.
package com.taobao.orange.util;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.Globals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigPersister {

    private static File file(String name) {
        return new File(new File(Globals.getApplication().getFilesDir(), "orange"), name);
    }

    public static void persistObject(Object object, String name) {
        File file = file(name);
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), JSON.toJSONString(object).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            OrangeLog.w("ConfigPersister", "persist failed", "name", name, "error", e);
        }
    }

    /** The object written under this name, or null when there is none or it cannot be read. */
    public static <T> T restoreObject(String name, Class<T> type) {
        File file = file(name);
        try {
            return file.exists() ? JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), type) : null;
        } catch (Exception e) {
            OrangeLog.w("ConfigPersister", "restore failed", "name", name, "error", e);
            return null;
        }
    }
}
