/*
 * Drives photo capture for a web page. handleRequest reads the photo types and gesture URLs from
 * the JSON parameters, normalizes each URL and starts RPTakePhotoActivity with a one-shot result
 * receiver. When the activity broadcasts back, onResult stores each returned image path in the
 * ImageStore singleton and builds a callBackPhoto_<type> entry with its photoId and virtual path.
 * If the image count differs from the type count, or no images come back, an entry carrying the
 * activity's errorMsg is added for the first non-negative type and the result goes to callback.b.
 * A full set goes to callback.a.
 */
package com.alibaba.security.rp.jsbridge;

import android.content.Intent;
import android.taobao.windvane.jsbridge.s;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.security.rp.activity.RPTakePhotoActivity;
import com.alibaba.security.rp.utils.ImageData;
import com.alibaba.security.rp.utils.ImageStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拍照 Api
 */
public class TakePhotoApi extends RPJSApi {

    private static final String TAG = "r";

    /**
     * url标准化，加协议头https
     * @param originUrl 原始url
     * @return 添加https的http
     */
    private String normalizeUrl(String originUrl) {
        if (!TextUtils.isEmpty(originUrl)) {
            if (originUrl.startsWith("https://") || originUrl.startsWith("http://")) {
                return originUrl;
            } else if(originUrl.startsWith("//")) {
                return "https:" + originUrl;
            } else {
                return "https://" + originUrl;
            }
        }
        return originUrl;
    }

    /**
     * 处理拍照请求
     */
    @Override
    protected boolean handleRequest(String model) {
        String[] urlArray = null;
        JSONArray jsonUrls;
        JSONArray jsonTypes;
        int typeArray[] = null;
        String rpApiImpl_params;

        try {
            JSONObject json = new JSONObject(model);
            rpApiImpl_params = "rpApiImpl.params:" + json.toString();
            jsonTypes = json.getJSONArray("takePhotoType");
            jsonUrls = json.getJSONArray("gestureUrlArray");
            // A missing "takePhotoType" or "gestureUrlArray" throws before typeArray is set, so
            // the request then returns false.
            typeArray = new int[jsonTypes.length()];
            // An entry that cannot be read as an int throws JSONException, which ends the request
            // through callback.c.
            for (int i = 0; i < jsonTypes.length(); i++) {
                typeArray[i] = jsonTypes.getInt(i);
                String typeString = "typeArray" + typeArray[i];
            }

            // urlArray keeps the input order and need not be the same length as typeArray; the two
            // arrays are sent as separate extras.
            urlArray = new String[jsonUrls.length()];
            for (int i = 0; i < jsonUrls.length(); i++) {
                urlArray[i] = this.normalizeUrl(jsonUrls.getString(i));
            }
        } catch (JSONException e) {
            callback.c();
            return false;
        }
        // An empty takePhotoType array ends the request here with false and no callback call.
        if (typeArray == null || typeArray.length <= 0) {
            return false;
        }
        Intent intent = new Intent();
        intent.setClass(context, RPTakePhotoActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("urlArray", urlArray);
        intent.putExtra("typeArray", typeArray);
        // Passing true registers the receiver that leads to onResult, which reads typeArray from
        // the reply intent rather than from this request.
        startActivity(intent, true);

        return true;
    }

    /**
     * 处理拍照结果
     */
    @Override
    protected void onResult(Intent intent) {

        // ret defaults to -1 when absent, and -1 is the only value that goes on to image handling;
        // any other value ends in callback.c.
        int ret = intent.getIntExtra("ret", -1);

        if (ret != -1) {
            callback.c();
            return;
        }

        String errorMsg = intent.getStringExtra("errorMsg");

        ArrayList<ImageData> images = intent.getParcelableArrayListExtra("imageList");

        int typeArray[] = intent.getIntArrayExtra("typeArray");

        s wvResult = new s();

        if (typeArray != null) {

            if (images != null) {

                ImageStore sharedImageStore = ImageStore.getInstance();

                for (int i = 0; i < images.size(); i++) {
                    ImageData imageData = images.get(i);

                    String path = imageData.getPath();

                    // The id returned by the store keys both photoId and the virtual urlPhoto path
                    // for this image.
                    String photoId = sharedImageStore.put(path);

                    String gestureUrl = imageData.getGestureUrl();

                    JSONObject successResult = new JSONObject();
                    try {
                        successResult.put("photoType", String.valueOf(imageData.getType()));

                        if (!TextUtils.isEmpty(gestureUrl)) {
                            successResult.put("gestureUrl", gestureUrl);
                        }

                        // A null or "0" id stops the whole result at this image with LOW_MEMORY
                        // through callback.b; entries already added for earlier images go out in
                        // the same result.
                        if (photoId == null || "0".equals(photoId)) {
                            successResult.put("errorMsg", "LOW_MEMORY");
                            // The key is built from the image's own type, so type 2 gives
                            // callBackPhoto_2.
                            wvResult.a("callBackPhoto_" + imageData.getType(), successResult);
                            callback.b(wvResult);
                            return;
                        }

                        successResult.put("photoId", photoId);
                        successResult.put("urlPhoto", sharedImageStore.getVirtualPath(photoId));
                        wvResult.a("callBackPhoto_" + imageData.getType(), successResult);


                    } catch (JSONException e) {
                        e.getLocalizedMessage();
                    }
                }
            }

            // For example, if two types were requested and one image came back, 2 != 1, so one
            // errorMsg entry is added for the first type that is >= 0 and the loop stops; a
            // negative type at index 0 is skipped in favour of index 1.
            if (images == null || typeArray.length != images.size()) {

                for (int i = 0; i < typeArray.length; i++) {

                    if (typeArray[i] >= 0) {
                        String index = i + "";
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("photoType", typeArray[i]);
                            jsonObject.put("errorMsg", errorMsg);
                            wvResult.a("callBackPhoto_" + typeArray[i], jsonObject);
                        } catch (JSONException e) {
                            Log.e("RPSDKLOG", e.getLocalizedMessage());
                        }
                        break;
                    }
                }

            }

            // Only the counts are compared, so callback.a is chosen whenever the number of images
            // equals the number of types, even if their photo types differ from the ones
            // requested.
            if (images == null || typeArray.length != images.size()) {
                callback.b(wvResult);

                String reSugin = "wvResult:" + wvResult.b();
            } else {
                callback.a(wvResult);

                String reSuc = "wvResult:" + wvResult.b();
            }

        } else {
            // A reply without typeArray goes to callback.c with no entries.
            callback.c();
        }
    }
}
