package com.alibaba.security.rp.jsbridge;

import android.taobao.windvane.jsbridge.s;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.rp.trace.VerifySession;
import com.alibaba.security.rp.utils.UploadTaskStore;
import com.uploader.export.ITaskListener;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;
import com.uploader.export.b;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 图片上传回调类。
 */

class PhotoUploadListener implements ITaskListener {

    final PhotoUploadAction owner;

    /**
     * This field takes the fourth constructor argument; PhotoUploadAction passes the ImageStore
     * md5 there, so the suffix appended on success carries that digest.
     */
    final String sign;
    final String photoId;
    final String photoType;

    // 上传文件大小（单位：字节）。
    final long fileSize;

    PhotoUploadListener(PhotoUploadAction owner, String photoId, String photoType, String sign, long fileSize) {
        this.owner = owner;
        this.photoId = photoId;
        this.photoType = photoType;
        this.sign = sign;
        this.fileSize = fileSize;
    }

    @Override
    public void onWait(IUploaderTask iUploaderTask) {

    }

    @Override
    public void onStart(IUploaderTask iUploaderTask) {
        Log.e(PhotoUploadAction.TAG, "arup start upload");
    }

    @Override
    public void onCancel(IUploaderTask iUploaderTask) {

    }

    @Override
    public void onSuccess(IUploaderTask task, ITaskResult result) {

        // The task is removed before the result is checked, so the store is cleared even when the
        // location below cannot be parsed.
        UploadTaskStore.getInstance().remove(photoId);

        Map<String, String> resultMap = result.getResult();
        String remoteName = null;
        // 从x-arup-biz-ret中解析OSS的存储位置。
        if (resultMap != null && resultMap.containsKey("x-arup-biz-ret")) {
            JSONObject bizRetSet = JSON.parseObject(resultMap.get("x-arup-biz-ret"));
            String bucketName = null;
            if (bizRetSet != null && bizRetSet.containsKey("ossBucketName")) {
                bucketName = bizRetSet.getString("ossBucketName");
            }
            String objectName = null;
            if (bizRetSet != null && bizRetSet.containsKey("ossObjectKey")) {
                objectName = bizRetSet.getString("ossObjectKey");
            }
            if (bucketName != null && objectName != null) {
                remoteName = "oss://" + bucketName + ":" + objectName;
            }
        }

        if (remoteName == null) {
            Log.e(PhotoUploadAction.TAG, "remoteName:" + remoteName);
            s wvPluginResult =
                new s();
            wvPluginResult.a("photoType", photoType);
            wvPluginResult.a("photoId", photoId);
            wvPluginResult.a("errorMsg", "");
            owner.callback.b(wvPluginResult);
            return;
        }

        if (sign != null) {
            String str = "sign=" + sign;
            String encodedStr = str;
            try {
                encodedStr = URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }

            remoteName = remoteName + "@" + encodedStr;
        }
        // The reply is a hand-built JSON string holding only photoType and sourceUrl; photoId is
        // not included on this path.
        String json = "{\"photoType\":\"" + photoType + "\",\"sourceUrl\":\"" + remoteName + "\"}";
        owner.callback.b(json);

    }

    @Override
    public void onFailure(IUploaderTask task, b taskError) {
        Log.e(PhotoUploadAction.TAG, "arup  upload fail.");
        UploadTaskStore.getInstance().remove(photoId);

        s wvPluginResult =
            new s();
        wvPluginResult.a("photoType", photoType);
        wvPluginResult.a("photoId", photoId);
        wvPluginResult.a("errorMsg", taskError.c);
        VerifySession.sdkTrace("RPException", "RPUpload", "upload fail.", taskError.a, null, null);
        owner.callback.b(wvPluginResult);

    }

    @Override
    public void onProgress(IUploaderTask task, int percent) {
        // 根据已知的文件大小和进度计算当前数量（该值不准确）。
        float currentSize = fileSize * (percent / 100.0f);

        s wvPluginResult = new s();
        wvPluginResult.a("totalBytesSent", String.valueOf(currentSize));
        wvPluginResult.a("totalBytesExpectedToSend", String.valueOf(fileSize));
        wvPluginResult.a();
        WVStandardEventCenter.postNotificationToJS(owner.webView, "rpUploadProgress", wvPluginResult.b());

    }

    @Override
    public void onPause(IUploaderTask iUploaderTask) {

    }

    @Override
    public void onResume(IUploaderTask iUploaderTask) {

    }
}
