package com.alibaba.security.biometrics;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.security.biometrics.face.auth.result.LivenessResult;
import com.alibaba.security.biometrics.facerecognition.IFaceRecognizer;

/**
 * One authentication request: who asked (its context and callback), what kind it is, its launch
 * params and how far it has come.
 */
public class AuthContext {

    public enum AuthType {
        UNKNOWN,
        FACE_LIVENESS
    }

    public enum AuthState {
        PROCESSING,
        PROCESS_END,
        CANCELED
    }

    /**
     * What the caller hears from the face check.
     */
    public interface AuthCallback {
        /**
         * Asked when the wrong actions reach their limit: 0 ends the check (1012), 1 and other
         * values end it asking the caller for its other strategies (1071, 1072).
         */
        int onBeforeRetry(AuthContext authContext, Bundle data);

        void onSuccess(AuthContext authContext, LivenessResult result);

        void onError(AuthContext authContext, int errorCode);

        void onCancel(AuthContext authContext);
    }

    private final Context context;
    private final AuthType authType;
    private final Bundle params;
    private final AuthCallback authCallback;
    private AuthState authState;
    private IFaceRecognizer faceRecognizer;

    public AuthContext(Context context, AuthType authType, Bundle params, AuthCallback authCallback) {
        this.context = context;
        this.authType = authType;
        this.params = params;
        this.authCallback = authCallback;
    }

    public Context getContext() {
        return context;
    }

    public AuthType getAuthType() {
        return authType;
    }

    public void setAuthState(AuthState authState) {
        this.authState = authState;
    }

    public Bundle getParams() {
        return params;
    }

    public AuthCallback getAuthCallback() {
        return authCallback;
    }

    public IFaceRecognizer getFaceRecognizer() {
        return faceRecognizer;
    }

    public void setFaceRecognizer(IFaceRecognizer faceRecognizer) {
        this.faceRecognizer = faceRecognizer;
    }
}
