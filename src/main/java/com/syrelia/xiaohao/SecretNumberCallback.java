/*
 * Base for asynchronous success and failure results. The static helpers drop the result when the
 * callback is null, so callers may pass null.
 */
package com.syrelia.xiaohao;

public abstract class SecretNumberCallback<T> {
    public static <K> void onSucceedCallback(SecretNumberCallback<K> callback, K data) {
        if (callback != null) {
            callback.onSucceed(data);
        }
    }

    public static void onFailCallback(SecretNumberCallback callback, String errMsg) {
        if (callback != null) {
            callback.onFail(errMsg);
        }
    }

    public abstract void onSucceed(T data);

    public abstract void onFail(String errMsg);
}
