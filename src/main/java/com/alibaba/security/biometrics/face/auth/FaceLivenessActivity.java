/*
 * Runs one face liveness check as an Android page. start hands the request over through a static
 * field, and onCreate takes it. onCreate builds FaceLivenessService with a media service, fails
 * with 1009 if the detector does not initialise, and otherwise starts the camera preview and the
 * sensor manager. The service then drives the page through its listener callbacks, and detection
 * only begins at onFaceReady. Every outcome passes through the ended flag. onDestroy reports a
 * cancel if no outcome came, then releases the service, sensors, media, layout and camera.
 */
package com.alibaba.security.biometrics.face.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.security.biometrics.AuthContext;
import com.alibaba.security.biometrics.build.FaceBaseActivity;
import com.alibaba.security.biometrics.build.FaceContext;
import com.alibaba.security.biometrics.build.FaceLivenessService;
import com.alibaba.security.biometrics.build.FaceSensorManager;
import com.alibaba.security.biometrics.build.FaceTheme;
import com.alibaba.security.biometrics.build.MediaServiceImpl;
import com.alibaba.security.biometrics.build.ResponseCallback;
import com.alibaba.security.biometrics.face.auth.camera.CameraMgr;
import com.alibaba.security.biometrics.face.auth.view.FaceLivenessLayout;
import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.alibaba.security.biometrics.liveness.face.FaceFrame;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector;

/**
 * The face check's page: the guide with its count-down, then the camera, the mask and the prompts
 * while FaceLivenessService checks the actions. A step that times out is tried again (the
 * service ends the check once the retries are used up); the check's pass, its failure or the
 * user's leaving goes to the request's callback, once, and ends the page.
 */
public class FaceLivenessActivity extends FaceBaseActivity implements FaceLivenessLayout.LayoutListener,
        FaceLivenessService.FaceLivenessListener, ResponseCallback {

    /** The request that the next page serves. */
    private static AuthContext pendingContext;

    private AuthContext authContext;
    private FaceLivenessLayout layout;
    private FaceLivenessService service;
    private MediaServiceImpl mediaService;
    private FaceSensorManager sensorManager;
    /**
     * Set by end, by the pass branch of onResponse, by onBackPressed or by an aborted onCreate.
     * Once it is set, each of these skips the auth callback, so the request hears at most one
     * outcome.
     */
    private boolean ended;

    /**
     * Opens the page for the request, its params as the page's launch params.
     */
    public static void start(AuthContext authContext) {
        // The Intent carries only the params, so the AuthContext itself reaches onCreate through
        // this static field.
        pendingContext = authContext;
        Context context = authContext.getContext();
        Intent intent = new Intent(context, FaceLivenessActivity.class).putExtras(authContext.getParams());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the field ties the request to this page only; a page created later without a
        // new start finds null and closes.
        authContext = pendingContext;
        pendingContext = null;
        // Without a request there is no callback to tell. The page is marked ended so
        // onBackPressed and onDestroy never touch the null authContext.
        if (authContext == null || isFinishing()) {
            ended = true;
            finish();
            return;
        }
        authContext.setAuthState(AuthContext.AuthState.PROCESSING);
        FaceTheme.getInstance().setContext(this);
        setContentView(R.layout.face_liveness);
        layout = (FaceLivenessLayout) findViewById(R.id.abfl_liveness_layout);
        layout.initWidgets(this);
        layout.setListener(this);

        // FaceContext is a shared singleton that outlives the page, so each check starts its retry
        // count at 0.
        FaceContext.getInstance().setRetryTimes(0);
        service = new FaceLivenessService(this, authContext, this);
        service.setListener(this);
        mediaService = new MediaServiceImpl(this);
        service.setMediaService(mediaService);
        service.initDetector();
        // On a failed detector this ends with 1009 before the camera or sensors start, so
        // onDestroy finds sensorManager still null.
        if (!service.isInitSucceeded()) {
            end(1009);
            return;
        }
        service.generateStrategy();
        layout.setCameraSurfaceViewListener(service);
        layout.startCameraPreview();
        layout.setPreviewEnabled(true);
        sensorManager = new FaceSensorManager(this, service);
        sensorManager.start();
        layout.setActionTip(getParamsHelper().getParams().getString("K_USER_NAME"));
    }

    public AuthContext getAuthContext() {
        return authContext;
    }

    /** Whether to hint where the face should be (in the circle, the phone higher). */
    public boolean shouldShowPositionHint() {
        return getParamsHelper().getParams().getBoolean("K_SHOW_POSITION_HINT", true);
    }

    @Override
    public void onFaceReady() {
        // The sound switch shows "on" when the media is not muted, and detection starts only once
        // the face is ready.
        layout.initTitleBar(!mediaService.isMuted());
        service.startFaceDetect();
    }

    @Override
    public void onSoundSwitchToggled(boolean on) {
        mediaService.setMuted(!on);
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A cancel is reported only if no pass or error came first, but the page finishes either
        // way.
        if (!ended) {
            ended = true;
            authContext.setAuthState(AuthContext.AuthState.CANCELED);
            authContext.getAuthCallback().onCancel(authContext);
        }
        finish();
    }

    @Override
    public void onPreviewSizeChanged(int width, int height) {
    }

    @Override
    public void onFrameDetected(FaceFrame frame) {
    }

    @Override
    public void onDetectStart() {
        layout.startDetection();
    }

    @Override
    public void onAdjustStart() {
        layout.setDetectionTip(getString(R.string.face_action_still));
    }

    @Override
    public void onActionStart(LivenessDetector.DetectType type, int index, int total) {
        layout.setDetectType(type);
    }

    @Override
    public void onActionEnd(LivenessDetector.DetectType detectType, int index, int total) {
        layout.startDetection();
    }

    @Override
    public void onCaptureSuccess() {
    }

    @Override
    public void onRecognizeStart() {
        layout.setDetectionEnabled(true);
    }

    @Override
    public void onReflectStart() {
        layout.setDetectionEnabled(true);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onMessage(int code, Bundle data) {
        layout.onDetectionProgress(code);
    }

    /**
     * A timed-out step (1058 still face, 1059 action) starts the check over; the service refuses
     * once the retries are used up (1024). Any other error ends the check.
     */
    @Override
    public void onError(int errorCode, Bundle data) {
        // For example, 1058 while still running resets the layout and asks the service to detect
        // again. 1024, any other code, or any error after the page ended goes to end, which
        // reports nothing once ended is set.
        if (!ended && (errorCode == 1058 || errorCode == 1059)) {
            layout.startDetection();
            service.restartDetect();
        } else {
            end(errorCode);
        }
    }

    @Override
    public void onResponse(int resultType) {
        // -1 is the pass; any other value is handed to end as an error code.
        if (resultType != -1) {
            end(resultType);
        } else if (!ended) {
            ended = true;
            authContext.setAuthState(AuthContext.AuthState.PROCESS_END);
            // The success callback carries the result held in the shared FaceContext.
            authContext.getAuthCallback().onSuccess(authContext, FaceContext.getInstance().getLivenessResult());
            finish();
        }
    }

    @Override
    public void onMessage(Bundle message) {
    }

    private void end(int errorCode) {
        if (!ended) {
            ended = true;
            authContext.setAuthState(AuthContext.AuthState.PROCESS_END);
            authContext.getAuthCallback().onError(authContext, errorCode);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // A page destroyed without any outcome is reported as a cancel through onBackPressed.
        if (!ended) {
            onBackPressed();
        }
        // Each helper is null-checked because onCreate may have returned before creating it.
        if (service != null) {
            service.destroy();
        }
        if (sensorManager != null) {
            sensorManager.stop();
        }
        if (mediaService != null) {
            mediaService.release();
        }
        if (layout != null) {
            layout.onDestroy();
        }
        // Stopping the shared camera does nothing if it was never opened.
        CameraMgr.getInstance().stopCamera();
        super.onDestroy();
    }
}
