// Small replacement for the file-upload SDK's uploader (not served; its server can't be had): it
// stores each file under the app's files, in a folder per business type (the bucket), under a
// key made from the file's content, and answers with the bucket and the key as the server would,
// in the result's "x-arup-biz-ret".
package com.uploader.export;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public class c implements IUploaderManager {
    private static final c instance = new c();

    public static IUploaderManager get() {
        return instance;
    }

    @Override
    public boolean uploadAsync(final IUploaderTask task, final ITaskListener listener, Handler handler) {
        final Handler answer = handler != null ? handler : new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                answer.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(task);
                    }
                });
                try {
                    final Map<String, String> result = store(task);
                    answer.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(task, 100);
                            listener.onSuccess(task, new ITaskResult() {
                                @Override
                                public Map<String, String> getResult() {
                                    return result;
                                }
                            });
                        }
                    });
                } catch (final Exception e) {
                    answer.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(task, new b("UPLOAD_FAILED", String.valueOf(e.getMessage())));
                        }
                    });
                }
            }
        }, "uploader").start();
        return true;
    }

    /** Copies the file to files/uploader/<bucket>/<key> and returns the server's answer. */
    private static Map<String, String> store(IUploaderTask task) throws Exception {
        File source = new File(task.getFilePath());
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(source)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
        }
        String name = source.getName();
        // The key is the content's MD5 as 32 zero-padded lower-case hex digits plus the name's
        // last extension ("a.b.jpg" keeps ".jpg"), so equal content under one business type
        // overwrites one file, while the SDK sends the file to its server instead.
        String key = String.format("%032x", new BigInteger(1, digest.digest()))
                + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        // UploaderGlobal.setContext must run first: without a context this line throws, and the
        // listener hears onFailure instead of onSuccess.
        File target = new File(UploaderGlobal.context.getFilesDir(), "uploader/" + task.getBizType() + "/" + key);
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        JSONObject bizRet = new JSONObject();
        bizRet.put("ossBucketName", task.getBizType());
        bizRet.put("ossObjectKey", key);
        return Collections.singletonMap("x-arup-biz-ret", bizRet.toString());
    }
}
