/*
 * Starts an asynchronous upload of a locally stored photo. The photoId from the request is looked
 * up in ImageStore for a file path and md5, the file size is measured, and a PhotoUploadTask is
 * handed to the uploader manager with a PhotoUploadListener that reports the outcome. The task is
 * kept in UploadTaskStore under the photoId until the listener removes it.
 */
package com.alibaba.security.rp.jsbridge;

import android.taobao.windvane.jsbridge.s;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.rp.utils.ImageStore;
import com.alibaba.security.rp.utils.UploadTaskStore;
import com.uploader.export.IUploaderManager;
import com.uploader.export.c;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片上传
 */

public class PhotoUploadAction extends RPJSApi {

    final static String TAG = "b";

    @Override
    protected boolean handleRequest(String in) {

        String photoId = null, photoType = null;

        // params may be null, so both lookups are guarded; photoId then stays null and the
        // ImageStore lookup below decides the outcome.
        JSONObject params = JSON.parseObject(in);
        if (params != null && params.containsKey("photoId")) {
            photoId = params.getString("photoId");
        }
        if (params != null && params.containsKey("photoType")) {
            photoType = params.getString("photoType");
        }

        String localFilePath = ImageStore.getInstance().get(photoId);

        // An unknown photoId gets an immediate reply with an empty errorMsg and a return of false,
        // and no upload is started.
        if (localFilePath == null) {
            Log.e(TAG, "localFilePath null");
            s wvPluginResult = new s();
            wvPluginResult.a("photoType", photoType);
            wvPluginResult.a("photoId", photoId);
            wvPluginResult.a("errorMsg", "");
            callback.b(wvPluginResult);
            return false;
        }
        //文件md5值
        String md5 = ImageStore.getInstance().getMd5(photoId);
        // 文件大小。
        long fileSize = readFileSize(new File(localFilePath));

        IUploaderManager mgr = c.get();

        PhotoUploadTask uploadTask = new PhotoUploadTask(this, localFilePath);
        mgr.uploadAsync(uploadTask, new PhotoUploadListener(this, photoId, photoType, md5, fileSize), null);

        UploadTaskStore.getInstance().put(photoId, uploadTask);
        return true;
    }

    /**
     * 获取文件大小。
     *
     * @param file 需要获取大小的文件。
     * @return 文件大小。
     */
    private static long readFileSize(File file) {
        FileInputStream fis = null;
        long size = 0L;

        if (file.exists()) {
            try {
                fis = new FileInputStream(file);
                // available() is used as the size; when the file is missing or cannot be opened
                // the size stays 0, and progress events then report 0 expected bytes.
                size = fis.available();
            } catch (Exception e) {
                Log.e("RPSDKLOG", e.getLocalizedMessage());
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        Log.e("RPSDKLOG", e.getLocalizedMessage());
                    }
                }
            }
        }

        return size;
    }

}
