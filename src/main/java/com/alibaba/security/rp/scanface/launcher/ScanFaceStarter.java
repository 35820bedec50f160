/*
 * Turns a page's face-check request into a launch of FaceLivenessActivity and maps how it ends
 * onto the RpCallback methods as JSON. start builds the launch Bundle from the page's
 * livenessConfig and then sets the user, app and scene keys. On a pass, buildResult registers each
 * returned photo in the shared ImageStore singleton and reports only its id. An error carries the
 * check's errorCode, a JSON failure while building a pass becomes errorCode 200, and a cancel
 * carries errorMsg USER_CANCEL.
 */
package com.alibaba.security.rp.scanface.launcher;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.security.biometrics.AuthContext;
import com.alibaba.security.biometrics.face.auth.FaceLivenessActivity;
import com.alibaba.security.biometrics.face.auth.result.ActionResult;
import com.alibaba.security.biometrics.face.auth.result.ImageResult;
import com.alibaba.security.biometrics.face.auth.result.LivenessResult;
import com.alibaba.security.rp.scanface.RpCallback;
import com.alibaba.security.rp.scanface.beans.GlobalParams;
import com.alibaba.security.rp.utils.ImageStore;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts the face check that the verification page asked for and hands its end back as JSON:
 * a pass gives the check's key (livenessId, which also encrypts its photos) and the ids under
 * which the page may upload its photos (ImageStore); a failure gives its error code.
 */
public class ScanFaceStarter {

    public void start(Context context, JSONObject request, GlobalParams params, final RpCallback callback)
            throws JSONException {
        Bundle launchParams = new Bundle();
        // livenessConfig goes in first, so the four fixed keys below override any key of the same
        // name that it sets.
        if (!TextUtils.isEmpty(params.livenessConfig)) {
            putAll(launchParams, new JSONObject(params.livenessConfig));
        }
        launchParams.putString("K_USER_NAME", params.userName);
        // The verification token is passed as the face check's user id.
        launchParams.putString("K_USER_ID", params.verifyToken);
        launchParams.putString("K_APP_ID", context.getPackageName());
        // The service type is stored as text, e.g. 3 becomes "3".
        launchParams.putString("K_SCENE_ID", String.valueOf(params.serviceType));
        // Copied into a final local so that the anonymous callback can use it; it reports the
        // token as it was when start ran.
        final String verifyToken = params.verifyToken;
        FaceLivenessActivity.start(new AuthContext(context, AuthContext.AuthType.FACE_LIVENESS, launchParams,
                new AuthContext.AuthCallback() {
                    @Override
                    public int onBeforeRetry(AuthContext authContext, Bundle data) {
                        // Answers 0 before every retry, whatever the data bundle holds.
                        return 0;
                    }

                    @Override
                    public void onSuccess(AuthContext authContext, LivenessResult result) {
                        try {
                            callback.onSuccess(authContext, buildResult(verifyToken, result));
                        } catch (JSONException e) {
                            // A pass whose result can't be built as JSON reaches the page as an
                            // error with code 200, not as a success.
                            callback.onError(authContext, errorResult(200));
                        }
                    }

                    @Override
                    public void onError(AuthContext authContext, int errorCode) {
                        callback.onError(authContext, errorResult(errorCode));
                    }

                    @Override
                    public void onCancel(AuthContext authContext) {
                        JSONObject result = new JSONObject();
                        try {
                            result.put("errorMsg", "USER_CANCEL");
                        } catch (JSONException e) {
                            // A constant key and text are always put.
                        }
                        callback.onUserCancel(authContext, result);
                    }
                }));
    }

    /** The face check's params from the page's JSON: numbers, booleans, texts, lists of numbers. */
    static void putAll(Bundle bundle, JSONObject config) throws JSONException {
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = config.get(key);
            // Integer is tested before Number because a parsed JSONObject holds whole numbers that
            // fit an int as Integer; Long and Double values fall to the float branch, so 2.5 is
            // stored as 2.5f.
            if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Number) {
                bundle.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof JSONArray) {
                // getInt accepts numbers and numeric strings, so 2.7 becomes 2, and throws
                // JSONException for anything else; that exception leaves start before the face
                // check launches.
                int[] numbers = new int[((JSONArray) value).length()];
                for (int i = 0; i < numbers.length; i++) {
                    numbers[i] = ((JSONArray) value).getInt(i);
                }
                bundle.putIntArray(key, numbers);
            } else {
                // Strings, nested objects and JSONObject.NULL are stored as their text form.
                bundle.putString(key, String.valueOf(value));
            }
        }
    }

    static JSONObject buildResult(String verifyToken, LivenessResult result) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("verifyToken", verifyToken);
        json.put("livenessId", result.getK());
        json.put("lid", result.getLid());
        json.put("retryTimes", result.getRt());
        // The difference of the two times, e.g. getEt() 1500 and getBt() 1200 give 300.
        json.put("duration", result.getEt() - result.getBt());
        // When there is no image, photoId returns null, and JSONObject.put with null removes the
        // key, so photoId is then absent from the result.
        json.put("photoId", photoId(result.getQi()));
        JSONArray actions = new JSONArray();
        for (Object item : result.getAs()) {
            ActionResult action = (ActionResult) item;
            JSONArray photoIds = new JSONArray();
            for (ImageResult image : action.getIs()) {
                // A null image adds a JSON null here; unlike JSONObject.put, JSONArray.put keeps
                // the slot.
                photoIds.put(photoId(image));
            }
            // Each action becomes an object of its type and its photo ids, in the order getIs()
            // returns them.
            actions.put(new JSONObject().put("type", action.getAt()).put("photoIds", photoIds));
        }
        json.put("actions", actions);
        return json;
    }

    private static String photoId(ImageResult image) {
        // Every call registers the file again and takes a new id, so the same path seen twice gets
        // two ids; an unreadable file gives "0".
        return image == null ? null : ImageStore.getInstance().put(image.getP());
    }

    private static JSONObject errorResult(int errorCode) {
        JSONObject result = new JSONObject();
        try {
            result.put("errorCode", errorCode);
        } catch (JSONException e) {
            // A constant key and a number are always put.
        }
        return result;
    }
}
