/*
 * Runs one face-liveness session on Android. Camera preview frames arrive in onPreviewFrame and go
 * to the LivenessDetector. The detector's callbacks then move a phase number, kept in the shared
 * FaceContext singleton, through adjustment, a list of actions, optional face recognition and
 * optional reflection checks, until phase 10000 ends the run. Along the way the service saves
 * encrypted images to app-private storage, records tracking events, repeats audio prompts and can
 * record video through MediaService. Every error or hint code goes through dispatchError, which
 * either stops the session and calls the listener's onError or passes a hint to onMessage.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.SensorEvent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.Toast;

import com.alibaba.security.biometrics.AuthContext;
import com.alibaba.security.biometrics.auth.params.FaceParamsHelper;
import com.alibaba.security.biometrics.face.auth.Setting;
import com.alibaba.security.biometrics.face.auth.camera.CameraMgr;
import com.alibaba.security.biometrics.face.auth.result.ActionResult;
import com.alibaba.security.biometrics.face.auth.result.ImageResult;
import com.alibaba.security.biometrics.face.auth.result.LivenessResult;
import com.alibaba.security.biometrics.face.auth.result.Mine;
import com.alibaba.security.biometrics.face.auth.util.DESCoder;
import com.alibaba.security.biometrics.face.auth.util.DisplayUtil;
import com.alibaba.security.biometrics.face.auth.util.FaceImageUtil;
import com.alibaba.security.biometrics.face.auth.util.FileUtil;
import com.alibaba.security.biometrics.face.auth.view.CameraSurfaceView;
import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.alibaba.security.biometrics.facerecognition.FaceRecognitionResult;
import com.alibaba.security.biometrics.facerecognition.FaceRecognizerFactory;
import com.alibaba.security.biometrics.facerecognition.IFaceRecognizer;
import com.alibaba.security.biometrics.liveness.face.DetectInfo;
import com.alibaba.security.biometrics.liveness.face.FaceFrame;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector;
import com.alibaba.security.biometrics.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * 提供Liveness检测功能
 * 包含   1.初始化Liveness检测器
 * 2.设置检测类型检测策略
 * 3.定义各种回调事件 触发给业务代码
 * 4.提供liveness检测开始和结束等功能
 * 5.处理检测过程中 各种回调事件 和错误处理
 * 6.检测过程中 行为记录
 *
 * 检测阶段: 0--初始 1--adjust中 2--adjust完成 3--动作开始 4--动作结束
 * 5--识别中 7--反光检测开始 8--反光检测结束 10000--结束
 */
public class FaceLivenessService implements CountdownTimer.TickListener, CameraSurfaceView.SurfaceViewListener,
        LivenessDetector.DetectListener {

    private static final String TAG = "FaceLivenessService";

    // 依赖组件
    private Context context;
    private AuthContext authContext;
    // 回调
    private ResponseCallback responseCallback;
    // 数据
    private SensorHelper sensorHelper;
    /**
     * Counts down from K_TIMEOUT, or Setting.DEFAULT_TIMEOUT when the key is absent. onTick does
     * nothing, so ticks drive nothing here; instead onFrameDetected polls isFinished once per
     * processed frame. startFaceDetect resets and restarts it for every attempt.
     */
    private CountdownTimer timeoutTimer;
    /**
     * Parsed from authContext.getParams() in the constructor. Most methods read it directly, so
     * they rely on the constructor having received non-null arguments; only getParamsHelper
     * supplies defaults when it is null.
     */
    FaceParamsHelper faceParams;

    /**
     * Emptied by clearFrames when action detection starts and on destroy. The action images are
     * taken from the detector's own getValidFrame list, not from these vectors.
     */
    private Vector<FaceFrame> validFrames = new Vector<>();
    private Vector<FaceFrame> qualityFrames = new Vector<>();
    /**
     * Debug store of the most recent 30 preview frames as NV21 images. recordImageHistory fills it
     * when Setting.DEBUG is set, and saveImageHistory writes it out as JPEG files when too many
     * failed attempts end a session.
     */
    private List<YuvImage> imageHistory = new LinkedList<>();
    /**
     * Emptied at each startFaceDetect.
     */
    private List<Rect> faceRects = new LinkedList<>();
    /**
     * Reset to 0 when the reflection waiting phase begins, and printed in the no-face log line of
     * phase 7.
     */
    private int reflectWaitFrames = 0;
    /**
     * Set by startFaceDetect and cleared by stopDetect. While it is true, the first preview frame
     * that finds no recorder running starts one.
     */
    private boolean recording = false;
    /**
     * Becomes true once a recorder has been set up for the current session; from then on, every
     * preview frame is passed to saveVideoData. stopDetect clears it so the next session starts a
     * new recording.
     */
    private boolean videoWriting = false;
    /**
     * Debug text for the reflection check. It starts with the first reflection frame's landmarks
     * and face speed; device data and every reflection score are appended when the check finishes,
     * and the result is stored into the liveness result.
     */
    private String reflectLog;

    /**
     * 检测过程回调事件
     */
    public interface FaceLivenessListener {
        // 每帧调用
        void onFrameDetected(FaceFrame frame);

        // 检测开始
        void onDetectStart();

        // 检测ACTION开始
        void onActionStart(LivenessDetector.DetectType type, int index, int total);

        // 检测错误回调
        void onError(int errorCode, Bundle data);

        // 检测进程信息回调
        void onMessage(int errorCode, Bundle data);

        // 检测ACTION结束
        void onActionEnd(LivenessDetector.DetectType detectType, int index, int total);

        // adjust 检测开始
        void onAdjustStart();

        // adjust 检测完成
        void onCaptureSuccess();

        // 识别开始
        void onRecognizeStart();

        // 反射检测开始
        void onReflectStart();

        void onFinish();

    }

    /**
     * Main-looper handler for the delayed steps: the start-of-liveness record after 100 ms, the
     * 100 ms gap before the next action, the repeating audio prompt, the continuous-image
     * callbacks and the success response.
     */
    Handler mainHandler;
    private MediaService mediaService;
    FaceLivenessListener listener;
    /**
     * Turns KEY_ACTION_COUNT into the ordered action list in generateStrategy.
     */
    DetectStrategy strategyGenerator;
    private LivenessDetector detector;
    /**
     * Background looper for face recognition posted from doFrameDetected during phase 5, and from
     * doAdjustEnd when K_FACE_IMG_CHECK_ENABLE is set. doActionEnd calls recognition inline
     * instead. destroy quits it.
     */
    private HandlerThread workThread;
    private Handler workHandler;
    /**
     * Outcome of the latest detector.init attempt. When parameters are present, initDetector
     * returns true whatever init did, so callers must read this flag through isInitSucceeded to
     * learn whether the detector loaded.
     */
    private boolean initSucceeded = false;

    /**
     * Wires up the detector, strategy generator, sensor helper, timeout timer and both handlers.
     * Both context and authContext must be non-null. Otherwise it logs and returns with all of
     * those fields left null, and later calls such as startFaceDetect will throw a
     * NullPointerException. The worker thread started here keeps running until destroy quits it.
     */
    public FaceLivenessService (Context context, AuthContext authContext, ResponseCallback responseCallback){
        LogUtil.debug(TAG,"[FaceLivenessService Constructor] start ...");

        if (context == null){
            LogUtil.e("context is null");
            return;
        }
        if (authContext == null){
            LogUtil.e("AuthContext is null");
            return;
        }

        this.context = context;
        this.authContext = authContext;
        this.responseCallback = responseCallback;

        //构建依赖参数
        this.faceParams = FaceParamsHelper.explain(authContext.getParams());

        // 初始化detector
        detector = FaceDetectorFactory.createLivenessDetector(faceParams);
        // The service receives the detector's per-frame, success and failure callbacks, and these
        // drive the whole phase sequence.
        detector.setDetectListener(this);

        // 生成detector strategy
        strategyGenerator = FaceDetectorFactory.createDetectStrategy(faceParams);

        // 初始化 传感器
        sensorHelper = new SensorHelper(context);

        // 初始化 超时器
        this.timeoutTimer = new CountdownTimer(
                faceParams.getParams().getInt(
                        "K_TIMEOUT", Setting.DEFAULT_TIMEOUT
                )
        );
        // onTick is empty, so the listener has no effect while the timer runs; timeouts are found
        // by polling isFinished instead.
        timeoutTimer.setListener(this);

        mainHandler = new Handler(Looper.getMainLooper());

        workThread = new HandlerThread("face_recognize_thread");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());

        LogUtil.debug(TAG,"[FaceLivenessService Constructor] ... end");

    }

    /**
     * Called for each frame the detector processed. Frames are ignored once the phase has reached
     * 10000. Otherwise the frame is counted and the first face seen is noted. While the phase is
     * still 0, the first step is started before doFrameDetected does the per-phase work. The
     * timeout check comes last, so the frame that crosses the limit is still handled in full.
     */
    @Override
    public void onFrameDetected(long time, FaceFrame frame) {
        LogUtil.debug(TAG,"[onFrameDetected] start ... --time: " + time);

        if(FaceContext.getInstance().getDetectState().getCurrentPhase() >= 10000)
            return;
        // recordStartLiveness and every doActionStart set this count back to 0, so it counts
        // frames per step. It is reported in the adjust, action and failure events.
        FaceContext.getInstance().setFrameCount(FaceContext.getInstance().getFrameCount() + 1);

        if(frame.facesDetected()>0)
            LogUtil.debug(TAG,
                    "... run onFrameDetected: phase="+FaceContext.getInstance().getDetectState().getCurrentPhase()+
                            ", facesDetected="+frame.facesDetected()+
                            ",left="+frame.getFaceSize().left+
                            ",top="+frame.getFaceSize().top+
                            ",w="+frame.getFaceSize().width()+
                            ",h="+frame.getFaceSize().height()+
                            ",q="+frame.getFaceQuality()+
                            ",mBlur="+frame.getDetectInfo().getMotionBlur()+
                            ",gBlur="+frame.getDetectInfo().getGaussianBlur()+
                            ",facespeed="+frame.getDetectInfo().getFaceSpeed()
            );

        if(frame != null && frame.facesDetected() > 0 && !FaceContext.getInstance().isEverDetected()){
            FaceContext.getInstance().setEverDetected(true);
        }

        // doDetectStart moves the phase to 1 (adjust) or 3 (first action), so this branch runs
        // only for the first processed frame of a session.
        if(FaceContext.getInstance().getDetectState().getCurrentPhase() == 0) {//（1）开始检测第一step，包括adjust和第一个action
            doDetectStart();
        }

        doFrameDetected(frame);

        // On timeout only the detect state and the prompt audio are stopped; no error code is
        // dispatched from here.
        if(timeoutTimer.isFinished()){
            LogUtil.i("isTimeOut true");
            FaceContext.getInstance().getDetectState().stop();
            stopAutoAudio();
        }

        LogUtil.debug(TAG,"[onFrameDetected] ... end");
    }

    /**
     * Decides what the detector should look for after it reports a success. Below phase 3 the
     * success ends adjustment: the quality, global and local images are saved, then doAdjustEnd
     * runs. During actions, doActionEnd records the action and moves to the next type. The
     * detector receives AIMLESS while detectProcess starts the next action 100 ms later, or DONE
     * after the last action, when the final image is encoded from this frame. Any throwable also
     * returns DONE.
     */
    @Override
    public LivenessDetector.DetectType onDetectSuccess(FaceFrame frame, LivenessDetector.DetectType doingDetectType) {
        try{

            LogUtil.debug(TAG,"[onDetectSuccess] start ... --currentPhase: " + FaceContext.getInstance().getDetectState().getCurrentPhase());

            if(FaceContext.getInstance().getDetectState().getCurrentPhase() >= 10000)
                return LivenessDetector.DetectType.DONE;

            // Phases 1 and 2 belong to adjustment. If the quality image cannot be taken, the
            // session ends with 1005, which isDetectError lists as a stopping code.
            if(FaceContext.getInstance().getDetectState().getCurrentPhase() < 3) {
                if(!saveQualityImage(detector)){
                    reportDetectError(1005);
                    return LivenessDetector.DetectType.AIMLESS;
                }

                saveGlobalImage(detector);
                saveLocalImage(detector);

                return doAdjustEnd(frame);
            }

            // A KEEP_STILL success from phase 3 on is ignored, and the detector is told to idle.
            if(doingDetectType == LivenessDetector.DetectType.KEEP_STILL){
                return LivenessDetector.DetectType.AIMLESS;
            }

            // 这边进行下一个动作的引导
            LivenessDetector.DetectType ret = doActionEnd(frame);

            LogUtil.debug(TAG,"[onDetectSuccess] ... end");
            // 下一个动作返回分两种情况  在结束动作的时候则返回done  其他返回action
            if(ret != LivenessDetector.DetectType.DONE){
                return LivenessDetector.DetectType.AIMLESS;
            }
            // 全部结束
            FaceContext.getInstance().setFinalImage(
                    BitmapEncoder.encode(FaceImageUtil.getImageFromFaceFrame(frame))
            );
            return LivenessDetector.DetectType.DONE;
        }catch (Throwable e){
            LogUtil.error(TAG,e);
            EventTracker.getInstance().recordException(e);
            return LivenessDetector.DetectType.DONE;
        }
    }


    /**
     * The failureVideo action ensures that only one failure report at a time stops the recorder.
     * That failure is handled in handleDetectFailed once the recorder completes, and the action
     * clears itself at that point. Reports that arrive while one is pending are dropped together
     * with their type and data.
     */
    @Override
    public void onDetectFailed(final int failedType, final Bundle data) {
        LogUtil.debug(TAG,"[onDetectFailed] start ... --type: " + failedType );

        boolean alreadyPending = false;
        if (failureVideo == null){
            failureVideo = new Action(){
                @Override
                public void run(byte[] videoDate) throws Exception{
                    failureVideo = null;
                    handleDetectFailed(failedType, data);
                }
            };
        } else {
            alreadyPending = true;
        }

        if (!alreadyPending){
            // With needFailVideo the recording is kept through saveFailureVideo; otherwise the
            // recorder is simply stopped. Both paths end in mediaService.stopRecorder and run the
            // pending action when it completes.
            if (faceParams.getParams().getBoolean("needFailVideo")) {
                saveFailureVideo(failureVideo);
            } else {
                mediaService.stopRecorder(failureVideo);
            }
        }

        LogUtil.debug(TAG,"[onDetectFailed] ... end");
    }

    /**
     * Turns a detector failure into an action once the recorder has stopped, and does nothing
     * after phase 10000. TIMEOUT stops the session with 1058 while the phase is still 2 or lower,
     * or with 1059 during actions; both are stopping codes. Failures before phase 3 only drop the
     * last face frame, and phase 4 ignores them. A failure during an action counts as a mine in
     * handleMine, and the type it returns is set on the detector without a reset.
     */
    private void handleDetectFailed(int failedType, Bundle data){
        if(FaceContext.getInstance().getDetectState().getCurrentPhase() >= 10000){
            LogUtil.debug(TAG,"... onDetectFailed after finish");
            return;
        }

        if(LivenessDetector.DetectFailedType.TIMEOUT.getValue() == failedType) {
            EventTracker.getInstance().recordAction("10032", data);

            FaceContext.getInstance().getDetectState().stop();
            stopAutoAudio();
            if(FaceContext.getInstance().getDetectState().getCurrentPhase() <= 2){
                dispatchError(1058, new Bundle());
                return;
            }
            dispatchError(1059, new Bundle());
            return;
        }
        if(FaceContext.getInstance().getDetectState().getCurrentPhase() < 3){
            LogUtil.debug(TAG,"... run  < FaceContext.PHASE_ACTION_BEGIN - failed");
            // With no last frame held, doActionEnd saves the quality, global and local images
            // again when the next action ends.
            FaceContext.getInstance().setLastFaceFrame((FaceFrame)null);
            return;
        }
        if(FaceContext.getInstance().getDetectState().getCurrentPhase() == 4){
            LogUtil.debug(TAG,"... run  = FaceContext.PHASE_ACTION_END - failed");
            return;
        }
        LogUtil.debug(TAG,"... run onDetectFailed: DetectFailedType: "+failedType+" phase: "+FaceContext.getInstance().getDetectState().getCurrentPhase()+" everdetect: "+FaceContext.getInstance().isEverDetected()+" mineTimes: "+FaceContext.getInstance().getMineTimes() );
        if(FaceContext.getInstance().getDetectState().getCurrentPhase() >= 3 && FaceContext.getInstance().getDetectState().getCurrentPhase() < 10000) {
            _changeDetectType(handleMine(failedType, data), false);
        }
    }

    /**
     * Error callback from the detector, passed on unchanged. Only codes listed in isDetectError or
     * isDetectRetryError have any effect.
     */
    @Override
    public void onError(int errorCode, Bundle data) {
        LogUtil.debug(TAG,"[onError] start ... --errorCode: " + errorCode + " data: " + data);

        dispatchError(errorCode, data);

        LogUtil.debug(TAG,"[onError] ... end");
    }

    /**
     * Messages use the same routing as errors. A code reaches the listener's onMessage only if
     * isDetectRetryError lists it, and a code listed in isDetectError would stop the session
     * instead.
     */
    @Override
    public void onMessage(int msgCode, Bundle data) {
        LogUtil.debug(TAG,"[onMessage] start ... --msgCode: " + msgCode + " message: " + data);

        dispatchError(msgCode, data);

        LogUtil.debug(TAG,"[onMessage] ... end");
    }

    // 初始化 preView size
    private Camera.Size previewSize;

    /**
     * Only marks the surface as ready in FaceContext. The dimensions used for detection come from
     * the camera parameters on the first preview frame.
     */
    @Override
    public void onPreviewSizeChanged(int width, int height) {
        LogUtil.debug(TAG,"[surfaceChanged] start ...");
        FaceContext.getInstance().setSurfaceReady(true);
        LogUtil.debug(TAG,"[surfaceChanged] ... end");
    }

    @Override
    public void onSurfaceReady() {

    }

    @Override
    public void onCameraReady() {

    }

    @Override
    public void onTick(int value) {

    }

    /**
     * Entry point for every camera preview buffer. A frame goes to the detector only while the
     * detect state is running, more than 200 ms after the time passed to setBt in startFaceDetect,
     * and below phase 10000. Every frame, detected or not, is then offered to continuous-image
     * capture and, while recording, to the video writer. Exceptions are logged and tracked but not
     * rethrown, so a failing frame does not break the camera callback.
     */
    @Override
    public void onPreviewFrame(byte[] yuv, Camera camera) {
        try{
            // A null buffer ends the session with stopping code 1073.
            if(yuv == null){
                LogUtil.e("+++++++---------- yuv is null");
                reportDetectError(1073);
                return;
            }
            LogUtil.debug(TAG,"[onPreviewFrame] start ...");
            // startFaceDetect clears previewSize, so the size is read again from the camera for
            // each attempt.
            if (previewSize == null){
                previewSize = camera.getParameters().getPreviewSize();
            }

            boolean doFrameUpdate = false;

            LogUtil.debug(TAG,"[onPreviewFrame] +++++++++++-------------------- isRunning: "+FaceContext.getInstance().getDetectState().isRunning());
            LogUtil.debug(TAG,"[onPreviewFrame] +++++++++++-------------------- time:"+(System.currentTimeMillis() - FaceContext.getInstance().getLivenessResult().getBt() > 200));
            LogUtil.debug(TAG,"[onPreviewFrame] +++++++++++-------------------- Phase:"+(FaceContext.getInstance().getDetectState().getCurrentPhase() < 10000));
            LogUtil.debug(TAG,"[onPreviewFrame] +++++++++++-------------------- getCurrentPhase:"+FaceContext.getInstance().getDetectState().getCurrentPhase());
            LogUtil.debug(TAG,"[onPreviewFrame] +++++++++++-------------------- FaceContext.PHASE_FINISH:10000");

            if(FaceContext.getInstance().getDetectState().isRunning() && System.currentTimeMillis() - FaceContext.getInstance().getLivenessResult().getBt() > 200 && FaceContext.getInstance().getDetectState().getCurrentPhase() < 10000) {
                doFrameUpdate = true;
                LogUtil.debug(TAG,"... run yuv width: "+previewSize.width+" height: "+previewSize.height+" rotationAngle: "+FaceContext.getInstance().getDetectState().getRotationAngle());
                // In debug builds the raw frame is also kept in the 30-frame history before
                // detection.
                if (Setting.DEBUG) {
                    recordImageHistory(yuv,previewSize.width,previewSize.height,FaceContext.getInstance().getDetectState().getRotationAngle());
                }

                if(!detector.doDetect(yuv,previewSize.width,previewSize.height,FaceContext.getInstance().getDetectState().getRotationAngle()))
                    LogUtil.debug(TAG,"... run onPreviewFrame doDetect failed");
                LogUtil.debug(TAG,"... run mDetector.doDetect end");

            }
            int angle = FaceContext.getInstance().getDetectState().getRotationAngle();
            int imageWidth = previewSize.width;
            int imageHeight = previewSize.height;

            // For a frame that was detected with a rotation of 90 or 270, width and height are
            // swapped and the angle becomes 0: a 640x480 preview at 90 is passed on as 480x640 at
            // 0. Frames that skipped detection keep the camera's width, height and angle.
            if(doFrameUpdate){
                if (angle == 90 || angle == 270) {
                    imageWidth = previewSize.height;
                    imageHeight = previewSize.width;
                    angle = 0;
                }
            }

            doDetectContinue(yuv,imageWidth,imageHeight,angle);

            // The recorder is started once per session, on the first frame after startFaceDetect,
            // using the width and height computed above for that frame and the camera's preview
            // format.
            if (recording == true && videoWriting == false) {
                saveVideoBegin(imageWidth,imageHeight,camera.getParameters().getPreviewFormat());
                videoWriting = true;
            }
            if (videoWriting){
                saveVideoData(yuv);
            }

            LogUtil.debug(TAG,"[onPreviewFrame] ... end");
        }catch (Throwable e){
            LogUtil.error(TAG,e);
            EventTracker.getInstance().recordException(e);
        }
    }

    @Override
    public void onSurfaceDestroyed() {

    }


    /**
     * Camera or surface error from CameraSurfaceView, routed through the same error path as
     * detector errors.
     */
    @Override
    public void onError(int errorCode) {
        LogUtil.debug(TAG,"[onSurfaceError] start ... --errorCode: " + errorCode);

        reportDetectError(errorCode);

        LogUtil.debug(TAG,"[onSurfaceError] ... end");
    }

    // 初始化检测器
    public boolean initDetector(){
        LogUtil.debug(TAG,"[init] start ...");

        // 是否初始化成功标志  外部调用方探测 lib包加载失败
        initSucceeded = false;

        // Builds the detector's option bundle from faceParams and tries detector.init up to twice.
        // The method returns false only when the CPU has no NEON and is not x86. When parameters
        // are present it returns true even if both init attempts failed, and the real outcome is
        // left in initSucceeded. Error 1009 is dispatched on failure only if a listener is already
        // set, so setListener has to come first for the error to reach anyone.
        Bundle detectParams = new Bundle();

        // x86 devices have no NEON but get the x86 build of the native detector, so they pass too.
        if(!CpuFeatureChecker.supportsNeon() && !CpuFeatureChecker.isX86Device()){
            initSucceeded = false;
            return false;
        }

        // 初始化liveness detector 是必须步骤
        if(faceParams != null && faceParams.getParams() != null){
            // validRegionTop 0.1 and validRegionBottom 0.9 are passed only when recognition is
            // enabled and fewer than two actions are configured. For example, an action count of 1
            // with K_FACE_R_ENABLE true adds both values.
            int actionCount = faceParams.getParams().getInt("KEY_ACTION_COUNT", 2);
            if ( faceParams.getParams().getBoolean("K_FACE_R_ENABLE", false) &&
                    actionCount < 2) {
                detectParams.putFloat("validRegionTop", 0.1f);
                detectParams.putFloat("validRegionBottom", 0.9f);
            }

            String k = "K_DETECT_WRONG_ACTION";
            boolean v = faceParams.getParams().getBoolean("K_DETECT_WRONG_ACTION", true);
            detectParams.putBoolean(k, v);
            k = "detectOcclusion";
            v = faceParams.getParams().getBoolean("detectOcclusion",true);
            detectParams.putBoolean(k, v);
            k = "enableRecap";
            v = faceParams.getParams().getBoolean("enableRecap", false);
            detectParams.putBoolean(k, v);

            // The reflection distance threshold is passed on only when reflection is enabled and
            // the key exists. checkFrame uses the same condition before it calls isDistanceOK.
            boolean enableReflect = faceParams.getParams().getBoolean("enableReflect",false);
            if (enableReflect &&
                    faceParams.getParams().containsKey("reflectDistanceThreshold")){
                k = "reflectDistanceThreshold";
                float vFloat = faceParams.getParams().getFloat("reflectDistanceThreshold");
                detectParams.putFloat(k, vFloat);
            }
            //增加低分辨率配置
            k = "K_LESS_IMAGE_MODE";
            // These two keys have no explicit defaults, so Bundle returns false and 0 when they
            // are absent.
            v = faceParams.getParams().getBoolean("K_LESS_IMAGE_MODE");
            detectParams.putBoolean(k, v);
            k = "K_LESS_IMAGE_SIZE";
            int less_image_size = faceParams.getParams().getInt("K_LESS_IMAGE_SIZE");
            detectParams.putInt(k, less_image_size);

            boolean isInitSuc = detector.init(context, detectParams);

            // init is retried once; a second failure is final.
            if(!isInitSuc)
                isInitSuc = detector.init(context, detectParams);
            if(!isInitSuc && listener != null){
                reportDetectError(1009);
                LogUtil.debug(TAG,"... face detect error: init");
            }

            // 给外部调用方通知
            initSucceeded = isInitSuc;

            LogUtil.debug(TAG,"[init] ... end --isInitSuc: " + isInitSuc);
            return true;
        }

        return true;
    }

    /**
     * Meaningful only after initDetector has run. It stays false before that call, and also when
     * the CPU check fails.
     */
    public boolean isInitSucceeded() {
        return initSucceeded;
    }

    public void setListener(FaceLivenessListener listener) {
        LogUtil.debug(TAG,"[setListener] start ...");
        this.listener = listener;
        LogUtil.debug(TAG,"[setListener] ... end");
    }

    public void setMediaService(MediaService mediaService) {
        LogUtil.debug(TAG,"[setMediaService] start ...");
        this.mediaService = mediaService;
        LogUtil.debug(TAG,"[setMediaService] ... end");
    }

    /**
     * Asks the strategy for KEY_ACTION_COUNT actions (default 2) and stores them in the shared
     * detect state, where startActionDetect and nextDetectType read them. When KEY_STEP_ADJUST is
     * false, doDetectStart skips adjustment and the first action is swapped for its still form.
     * BLINK becomes BLINK_STILL, MOUTH becomes MOUTH_STILL, POS_YAW becomes YAW_STILL, and the
     * three pitch types become PITCH_STILL; other types are kept. An empty list is stored
     * unchanged.
     */
    public void generateStrategy(){
        LogUtil.debug(TAG,"[genStrategy] start ...");
        List<LivenessDetector.DetectType> actions = strategyGenerator.generate(getParamsHelper().getParams().getInt("KEY_ACTION_COUNT", 2));
        if(!getParamsHelper().getParams().getBoolean("KEY_STEP_ADJUST",true) && actions.size() > 0
        ){
            LivenessDetector.DetectType type = actions.get(0);
            if (type == LivenessDetector.DetectType.BLINK){
                type = LivenessDetector.DetectType.BLINK_STILL;
            }else if (type == LivenessDetector.DetectType.MOUTH){
                type = LivenessDetector.DetectType.MOUTH_STILL;
            } else if (type == LivenessDetector.DetectType.POS_YAW){
                type = LivenessDetector.DetectType.YAW_STILL;
            } else if (type == LivenessDetector.DetectType.POS_PITCH){
                type = LivenessDetector.DetectType.PITCH_STILL;
            } else if (type == LivenessDetector.DetectType.POS_PITCH_UP ||
                    type == LivenessDetector.DetectType.POS_PITCH_DOWN){
                type = LivenessDetector.DetectType.PITCH_STILL;
            }
            actions.set(0, type);
        }
        FaceContext.getInstance().getDetectState().setDetectTypes(actions);

        LogUtil.debug(TAG,"[genStrategy] ... end");
    }

    /**
     * Begins one attempt. It clears the cached preview size, resets the timer and FaceContext,
     * starts the detect state and the timer, turns recording on and creates a new LivenessResult.
     * The value passed to setK is a new random id; getK later hands it to encryptImage as the key
     * source for this attempt's images. The detector is reset to AIMLESS, the recap detector
     * starts when enableRecap is set, and the start event is recorded 100 ms later.
     */
    public void startFaceDetect(){
        LogUtil.debug(TAG,"[startFaceDetect] start ...");
        previewSize = null;
        timeoutTimer.reset();

        FaceContext.getInstance().reset();
        FaceContext.getInstance().getDetectState().start();
        timeoutTimer.start();
        faceRects.clear();
        recording = true;

        LivenessResult livenessResult = new LivenessResult();
        // onPreviewFrame sends no frame to the detector until 200 ms after this time.
        livenessResult.setBt(System.currentTimeMillis());
        livenessResult.setAid(getParamsHelper().getAppID());
        livenessResult.setDid(getParamsHelper().getDeviceID());
        livenessResult.setSid(getParamsHelper().getSceneID());
        livenessResult.setUid(getParamsHelper().getUserID());
        livenessResult.setQi(new ImageResult());

        // k 的生成
        String key = generateId();
        livenessResult.setK(key);

        // A 17-character local timestamp down to milliseconds, in the form yyyyMMddHHmmssSSS.
        livenessResult.setLid(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        FaceContext.getInstance().setLivenessResult(livenessResult);

        // Passing true makes _changeDetectType call detector.reset before the type change; this is
        // the only call in the class that asks for it.
        _changeDetectType(LivenessDetector.DetectType.AIMLESS, true);

        if (faceParams.getParams().getBoolean("enableRecap", false)){
            FaceRecapDetector.getInstance().start();
        }

        // Runs 100 ms later on the main looper; when it does, recordStartLiveness also sets the
        // frame count back to 0.
        mainHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        recordStartLiveness();
                    }
                }, 100L
        );

        LogUtil.debug(TAG,"[startFaceDetect] ... end");
    }

    // 失败重试
    public void restartDetect(){
        // Retries after a failure. Both the result's rt counter and FaceContext's retry counter
        // grow by one. If the retry counter now exceeds K_RT_THRESHOLD, the session ends with
        // stopping code 1024 instead of restarting.
        LogUtil.debug(TAG,"[restartDetect] start ...");
        FaceContext.getInstance().getLivenessResult().increaseRetryTime();

        LogUtil.debug(TAG,"... restartFaceDetect, livenessResult.rt="+FaceContext.getInstance().getLivenessResult().getRt());

        //重试次数累加
        FaceContext.getInstance().setRetryTimes(FaceContext.getInstance().getRetryTimes() + 1);
        // The comparison is made after the increment and is strict. With a threshold of 3, a
        // counter of 3 restarts and a counter of 4 ends the session. A missing key gives 0, so a
        // counter of 1 already ends it.
        if (FaceContext.getInstance().getRetryTimes() > getParamsHelper().getParams().getInt("K_RT_THRESHOLD")){
            reportDetectError(1024);
            return;
        }

        LogUtil.debug(TAG,"[restartDetect] ... xxxxxxxxxxxxxxxxxxxxxxx+++++++++++++++");

        startFaceDetect();
        LogUtil.debug(TAG,"[restartDetect] ... end");
    }

    /**
     * Stops the detect state, the timer, the prompt audio and the media service, deletes the
     * recorded video file and turns recording off. Any throwable is logged and tracked, so the
     * caller is never interrupted. dispatchError calls this for every stopping code, and destroy
     * calls it during teardown.
     */
    public void stopDetect(){
        LogUtil.debug(TAG,"[stopDetect] start ...");
        try {
            FaceContext.getInstance().getDetectState().stop();
            if(timeoutTimer!=null)
                timeoutTimer.stop();
            stopAutoAudio();
            if(mediaService != null)
                mediaService.stop();

            if(videoPath != null)
            {
                LogUtil.debug(TAG,"... delete videoPathRecording="+videoPath);
                // videoPath is cleared only after a successful delete, so a file that could not be
                // deleted is tried again on the next stopDetect.
                if (FileUtil.delete(videoPath)){
                    videoPath = null;
                }
            }

            // end record video
            recording = false;
            videoWriting = false;

        } catch ( Throwable e) {
            LogUtil.error(TAG,e);
            EventTracker.getInstance().recordException(e);
        }
        LogUtil.debug(TAG,"[stopDetect] ... end");
    }

    /**
     * Final teardown. stopDetect runs while mediaService is still set, because it stops the media
     * service. Afterwards the detector is released and set to null, so no detection method may be
     * called again. Quitting the worker looper drops recognition tasks that have not run yet.
     */
    public void destroy(){
        LogUtil.debug(TAG,"[destroy] start ...");
        clearFrames();
        stopDetect();
        if (detector != null){
            detector.release();
            detector = null;
        }
        FaceContext.getInstance().getDetectState().release();
        authContext = null;
        mediaService = null;
        if(timeoutTimer!=null){
            timeoutTimer.setListener(null);
        }

        autoAudioTask = null;
        listener = null;
        if (workThread != null) {
            workThread.quit();
        }

        LogUtil.debug(TAG,"[destroy] ... end");
    }

    /**
     * Sensor events reach SensorHelper only while detection is running; checkFrame later asks it
     * for sensor jumps, which give code 1004.
     */
    public void handleSensorEvent(SensorEvent event){
        LogUtil.debug(TAG,"[onSensorChanged] start ...");

        if(FaceContext.getInstance().getDetectState().isRunning()){
            sensorHelper.onSensorChanged(event);
        }

        LogUtil.debug(TAG,"[onSensorChanged] ... end");
    }

    /**
     * Starts the first step on the session's first processed frame. The listener's onDetectStart
     * runs first. Then either the adjust phase begins or, when KEY_STEP_ADJUST is false, the first
     * action starts at once. A throwable sends response 200.
     */
    private void doDetectStart(){
        try {
            LogUtil.debug(TAG,"[doDetectStart] start ...");
            if (listener != null){
                listener.onDetectStart();
            }
            if ( !getParamsHelper().getParams().getBoolean("KEY_STEP_ADJUST",true) ){
                startActionDetect();
            }else{
                doAdjustStart();
            }

            LogUtil.debug(TAG,"[doDetectStart] ... end");
        } catch ( Throwable e) {
            LogUtil.error(TAG,e);
            EventTracker.getInstance().recordException(e);
            sendResponse(200);
        }
    }

    /**
     * Enters phase 1 and sets the detector to KEEP_STILL. The matching success comes back through
     * onDetectSuccess into doAdjustEnd. aju_c is the retry counter plus one, so it is 1 on the
     * first attempt.
     */
    private void doAdjustStart() {
        try{
            LogUtil.debug(TAG,"[doAdjustStart] start ...");

            FaceContext.getInstance().getDetectState().setCurrentPhase(1);

            Bundle bt = new Bundle();
            // 以调整周期为阶段
            bt.putInt("aju_c", FaceContext.getInstance().getRetryTimes() + 1);
            EventTracker.getInstance().recordAction("10004", bt);

            _changeDetectType(LivenessDetector.DetectType.KEEP_STILL, false);

            LogUtil.debug(TAG,"... CurrentPhase: "+FaceContext.getInstance().getDetectState().getCurrentPhase());
            if (listener != null){
                listener.onAdjustStart();
            }
            LogUtil.debug(TAG,"[doAdjustStart] ... end");
        }catch (Throwable e){
            EventTracker.getInstance().recordException(e);
            sendResponse(200);
        }
    }


    /**
     * When faceParams is null, builds a new default helper on every call. The many methods that
     * read faceParams directly do not get this fallback.
     */
    private FaceParamsHelper getParamsHelper(){
        if (faceParams != null) {
            return faceParams;
        } else {
            FaceParamsHelper helper = new FaceParamsHelper();
            helper.initDefault();
            return helper;
        }
    }

    /**
     * Runs after an action has ended and the detect state has advanced. If the current type is
     * DONE and a quality image exists, the session moves to recognition (phase 5) when recognition
     * retry is on and the stored recognize result is 0. Otherwise it moves to reflection (phase 7)
     * when reflection is enabled and the light passes, or straight to success. With reflection
     * enabled but bad light, the session still succeeds, with adjust code 102. Without a quality
     * image it stops with 1005.
     */
    private void detectProcess(){
        LogUtil.debug(TAG,"[detectProcess] start ...");
        final LivenessDetector.DetectType type = FaceContext.getInstance().getDetectState().getCurrentDetectType();
        LogUtil.debug(TAG,"... current action type is " + type);
        if (type == LivenessDetector.DetectType.DONE){
            if (hasQualityImage()){
                if (faceParams.getParams().getBoolean("K_FACE_R_ENABLE") && faceParams.getParams().getBoolean("KEY_FACE_RECOGNIZE_RETRY")
                        && FaceContext.getInstance().getLivenessResult().getRecognizeResult() == 0){
                    doRecognizeStart();
                    return;
                }
                if (getParamsHelper().getParams().getBoolean("enableReflect", false)){
                    if (illuminanceOK()){
                        doReflectDetectStart();
                    } else {
                        FaceContext.getInstance().getLivenessResult().setIlluminance(FaceContext.getInstance().getIlluminance());
                        FaceContext.getInstance().getLivenessResult().setReflectAdjustCode(102);
                        doDetectSuccess();
                    }
                } else {
                    doDetectSuccess();
                }
            } else {
                LogUtil.debug(TAG,"... run not have quality frame()");
                reportDetectError(1005);
            }
        }
        LogUtil.debug(TAG,"... run detectProcess--");
        // 延时开始下一个动作
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The post happens in every case; the task itself skips DONE, so only a real next
                // action is started, 100 ms after the previous one ended.
                if (type != LivenessDetector.DetectType.DONE){
                    doActionStart(type);
                }
            }
        }, 100L);
        LogUtil.debug(TAG,"[detectProcess] ... end");
    }

    /**
     * Enters phase 7, the wait before the reflection check. doFrameDetected watches face speed,
     * eyes, distance and light, then calls startReflectDetect. The start time stored here is the
     * base for its 1200, 2000 and 3000 ms limits.
     */
    private void doReflectDetectStart(){
        LogUtil.debug(TAG,"[doReflectDetectStart] start ...");
        reflectWaitFrames = 0;
        FaceContext.getInstance().getDetectState().setCurrentPhase(7);
        FaceContext.getInstance().setReflectStartTime(System.currentTimeMillis());
        FaceContext.getInstance().resetReflectState();
        LogUtil.debug(TAG,"[doReflectDetectStart] ... end");
    }

    /**
     * Enters phase 5. doFrameDetected ends the phase 3000 ms after the time stored here, whatever
     * the recognition outcome, and can retry recognition on frames in between.
     */
    private void doRecognizeStart(){
        LogUtil.debug(TAG,"[doRecognizeStart] start ...");
        FaceContext.getInstance().getDetectState().setCurrentPhase(5);
        FaceContext.getInstance().setRecognizeStartTime(System.currentTimeMillis());
        if (listener != null){
            listener.onRecognizeStart();
        }
        LogUtil.debug(TAG,"[doRecognizeStart] ... end");
    }

    /**
     * Closes the running action. It acts only in phase 3, and moves to phase 4 so that a repeated
     * success is ignored. The quality images are saved again when no last face frame is held or
     * the action was a blink or mouth type, and recognition is tried on the frame if enabled.
     * Next, event 10009 is recorded, two action images are saved, the next type is taken and
     * detectProcess runs. On a throwable it sends response 200 and returns the type held at that
     * point, which is DONE if the advance had not happened yet.
     */
    private LivenessDetector.DetectType doActionEnd(FaceFrame frame){
        LogUtil.debug(TAG,"[doActionEnd] start ...");

        LivenessDetector.DetectType ret = LivenessDetector.DetectType.DONE;

        try{
            if(FaceContext.getInstance().getDetectState().getCurrentPhase() != 3){
                LogUtil.debug(TAG,"... doActionEnd while state!=FaceContext.PHASE_ACTION_BEGIN, state="
                        + FaceContext.getInstance().getDetectState().getCurrentPhase());
                return LivenessDetector.DetectType.AIMLESS;
            }

            FaceContext.getInstance().getDetectState().setCurrentPhase(4);
            // end record action time
            FaceContext.getInstance().getActionResult().setEt(System.currentTimeMillis());

            FaceFrame lastFaceFrame = FaceContext.getInstance().getLastFaceFrame();

            // 没有最佳帧或眨眼、张嘴动作时重新保存质量图片
            if((lastFaceFrame == null)
                    ||
                    (
                            ( detector.getCurrentDetectType()  == LivenessDetector.DetectType.BLINK ||
                                    detector.getCurrentDetectType() == LivenessDetector.DetectType.MOUTH ||
                                    detector.getCurrentDetectType()  == LivenessDetector.DetectType.BLINK_STILL ||
                                    detector.getCurrentDetectType() == LivenessDetector.DetectType.MOUTH_STILL
                            )
                    )

                    ){

                if(!saveQualityImage(detector)){
                    reportDetectError(1005);
                    return LivenessDetector.DetectType.AIMLESS;
                }

                saveGlobalImage(detector);
                saveLocalImage(detector);


                // This frame becomes the last face frame, so a later pitch or yaw action reuses
                // these images instead of saving new ones.
                FaceContext.getInstance().setLastFaceFrame(frame);
                saveFrameInfoToImageResult(frame, FaceContext.getInstance().getLivenessResult().getQi());

                // Recognition here runs inline in this callback, not posted to workHandler as in
                // doAdjustEnd and phase 5.
                if(faceParams.getParams().getBoolean("K_FACE_R_ENABLE", false)) {
                    if (frame != null && frame.hasFace()) {
                        byte[] yuv = frame.getImageData();
                        int imageWidth = frame.getImageWidth();
                        int imageHeight = frame.getImageHeight();
                        int angle = frame.getImageAngle();
                        doFaceRecognize(yuv, imageWidth, imageHeight,
                                angle);
                    }else{
                        LogUtil.debug(TAG,"... frame != null && frame.hasFace()");
                    }
                }
            }

            if (frame != null && frame.getDetectInfo() != null){
                FaceContext.getInstance().getActionResult().setTd(
                        frame.getDetectInfo().isPitch3d() ? 1 : 0
                );
            }

            if (listener != null){
                listener.onActionEnd(FaceContext.getInstance().getDetectState().getLastDetectType(), FaceContext.getInstance().getDetectState().getCurrentActionIndex(), FaceContext.getInstance().getDetectState().getActionCount());
            }


            ActionResult result = FaceContext.getInstance().getActionResult();
//            分动作记录质量详细信息
            Bundle bt = new Bundle();
            bt.putInt("result",
                    1);
            bt.putInt("act_idx",
                    FaceContext.getInstance().getActionIndex());
            bt.putInt("act_type",
                    FaceContext.getInstance().getDetectState().getCurrentDetectType().getValue());
            bt.putInt("frm_c",
                    FaceContext.getInstance().getFrameCount());
            bt.putFloat("bri",
                    frame.getDetectInfo().getBrightness());
            bt.putFloat("gblur",
                    frame.getDetectInfo().getGaussianBlur());
            bt.putFloat("mblur",
                    frame.getDetectInfo().getMotionBlur());
            bt.putFloat("qua",
                    frame.getDetectInfo().getFaceQuality());

            EventTracker.getInstance().recordAction("10009", bt);

            //保存图片数据源
            saveActionImages(detector,result);

            // 确定下一步骤
            ret = FaceContext.getInstance().getDetectState().nextDetectType();
            LogUtil.debug(TAG,"... Next DetectType="+ret);

            // 如果是最后一个动作
            if ( ret == LivenessDetector.DetectType.DONE){
                // After the last action the repeating prompt is cancelled.
                stopAutoAudio();

                // If recognition retry is on and the result is still 0, the detector gets AIMLESS
                // instead of DONE. detectProcess is about to enter phase 5, which keeps handling
                // frames.
                if(faceParams.getParams().getBoolean("K_FACE_R_ENABLE") && faceParams.getParams().getBoolean("KEY_FACE_RECOGNIZE_RETRY")
                        && FaceContext.getInstance().getLivenessResult().getRecognizeResult() == 0){
                    ret = LivenessDetector.DetectType.AIMLESS;
                }
            }

            detectProcess();
        }catch (Throwable e){
            LogUtil.error(TAG,e);
            EventTracker.getInstance().recordException(e);
            sendResponse(200);
        }

        LogUtil.debug(TAG,"[doActionEnd] ... end --type: " + ret);
        return ret;
    }

    /**
     * Ends the session as a success: sets phase 10000 and the end time. It records event 10014
     * with the quality-image figures, the timestamps of up to four action images (img2 and img3
     * from the first action, img4 and img5 from the second) and the retry count. Response -1 is
     * sent from the recap detector's callback when enableRecap is on, or from a main-looper post
     * otherwise. With needSuccessVideo, the recorder is stopped first and the response is sent
     * when it completes.
     */
    private void doDetectSuccess(){
        LogUtil.debug(TAG,"[doDetectSuccess] start ... --currentActionIndex: " + FaceContext.getInstance().getCurrentActionIndex());
        try{
            FaceContext.getInstance().getLivenessResult().setEt(System.currentTimeMillis());
            FaceContext.getInstance().getDetectState().setCurrentPhase(10000);

            Bundle bt = new Bundle();
            bt.putLong("img1_ts",
                    FaceContext.getInstance().getLivenessResult().getQi().getT());


            bt.putInt("result",
                    1);
            bt.putFloat("bri",
                    FaceContext.getInstance().getLivenessResult().getQi().getB());
            bt.putFloat("mblur",
                    FaceContext.getInstance().getLivenessResult().getQi().getMb());
            bt.putFloat("gblur",
                    FaceContext.getInstance().getLivenessResult().getQi().getGb());
            bt.putFloat("qua",
                    FaceContext.getInstance().getLivenessResult().getQi().getQ());

            if(FaceContext.getInstance().getLivenessResult() != null && FaceContext.getInstance().getLivenessResult().getAs() != null && FaceContext.getInstance().getLivenessResult().getAs().size() > 0 && ((ActionResult) FaceContext.getInstance().getLivenessResult().getAs().get(0)).getIs() != null && ((ActionResult) FaceContext.getInstance().getLivenessResult().getAs().get(0)).getIs().size() > 0){
                bt.putLong("img2_ts", ((ImageResult) ((ActionResult) FaceContext.getInstance().getLivenessResult().getAs().get(0)).getIs().get(0)).getT());
            }
            if(FaceContext.getInstance().getLivenessResult() != null && FaceContext.getInstance().getLivenessResult().getAs() != null && FaceContext.getInstance().getLivenessResult().getAs().size() > 0 && ((ActionResult) FaceContext.getInstance().getLivenessResult().getAs().get(0)).getIs() != null && ((ActionResult) FaceContext.getInstance().getLivenessResult().getAs().get(0)).getIs().size() > 1){
                bt.putLong("img3_ts", ((ImageResult) ((ActionResult) FaceContext.getInstance().getLivenessResult().getAs().get(0)).getIs().get(1)).getT());
            }

            if(FaceContext.getInstance().getLivenessResult() != null && FaceContext.getInstance().getLivenessResult().getAs() != null && FaceContext.getInstance().getLivenessResult().getAs().size() > 1 && ((ActionResult) FaceContext.getInstance().getLivenessResult().getAs().get(1)).getIs() != null && ((ActionResult) FaceContext.getInstance().getLivenessResult().getAs().get(1)).getIs().size() > 0){
                bt.putLong("img4_ts", ((ImageResult) ((ActionResult) FaceContext.getInstance().getLivenessResult().getAs().get(1)).getIs().get(0)).getT());
            }

            if(FaceContext.getInstance().getLivenessResult() != null && FaceContext.getInstance().getLivenessResult().getAs() != null && FaceContext.getInstance().getLivenessResult().getAs().size() > 1 && ((ActionResult) FaceContext.getInstance().getLivenessResult().getAs().get(1)).getIs() != null && ((ActionResult) FaceContext.getInstance().getLivenessResult().getAs().get(1)).getIs().size() > 1){
                bt.putLong("img5_ts", ((ImageResult) ((ActionResult) FaceContext.getInstance().getLivenessResult().getAs().get(1)).getIs().get(1)).getT());
            }


            bt.putInt("retry_tt",
                    FaceContext.getInstance().getRetryTimes());

            EventTracker.getInstance().recordAction("10014", bt);

            if(faceParams.getParams().getBoolean("enableRecap", false)){
                LogUtil.debug(TAG,"... FaceRecapDetector.getInstance().getRecapResult");
                FaceRecapDetector.getInstance().getRecapResult(new FaceRecapDetector.RecapResultCallback() {
                    @Override
                    public void onGetFaceReacpResult(FaceRecapResult faceRecapResult) {
                        if (faceParams.getParams().getBoolean("needSuccessVideo")) {
                            saveSuccessVideo(new Action() {
                                @Override
                                public void run(byte[] videoData) throws Exception {
                                    sendResponse(-1);
                                }
                            });
                        } else {
                            sendResponse(-1);
                        }
                    }
                });
            } else {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (faceParams.getParams().getBoolean("needSuccessVideo")) {
                            saveSuccessVideo(new Action() {
                                @Override
                                public void run(byte[] videoData) throws Exception {
                                    sendResponse(-1);
                                }
                            });
                        } else {
                            sendResponse(-1);
                        }
                    }
                }, 0L);
            }
        }catch (Throwable e){
            LogUtil.error(TAG,e);
            EventTracker.getInstance().recordException(e);
            sendResponse(200);
        }
        LogUtil.debug(TAG,"[doDetectSuccess] ... end");
    }

    /**
     * Passes a result code to the caller, and does nothing when no callback was given. Success
     * sends -1, and the catch blocks in this class send 200.
     */
    final void sendResponse(int resultType){
        LogUtil.debug(TAG,"[sendResponse] start ... --resultType: " + resultType);
        if(responseCallback != null){
            responseCallback.onResponse(resultType);
        }
        LogUtil.debug(TAG, "[sendResponse] ... end");
    }

    /**
     * Passes continuous-image bundles (K_CALLBACK_TYPE 4) to the response callback;
     * doDetectContinue posts these calls to the main looper.
     */
    private void sendMessage(Bundle resultBundle){
        LogUtil.debug(TAG,"[startAutoAudio] start ... --resultBundle: " + resultBundle);
        if(responseCallback != null){
            responseCallback.onMessage(resultBundle);
        }
        LogUtil.debug(TAG,"[startAutoAudio] ... end");
    }

    /**
     * Per-phase work for each processed frame, after the listener has seen it. Phase 2 starts the
     * actions when any are configured. Phase 5 ends recognition after 3000 ms, or retries it on
     * the worker thread. Phase 7 decides when the reflection check may start, and phase 8 waits
     * for its result and ends the session. Every frame then goes through checkFrame, and a
     * non-zero code is dispatched while the phase is below 10000. A throwable sends response 200.
     */
    private void doFrameDetected(final FaceFrame frame){
        LogUtil.debug(TAG,"[doFrameDetected] start ...");

        try{

            if (listener != null){
                listener.onFrameDetected(frame);
            }

            if(FaceContext.getInstance().getDetectState().getCurrentPhase() < 2) {
                if(faceParams != null && faceParams.getParams().getBoolean("K_FACE_R_ENABLE", false)) {
                    faceParams.getParams().getBoolean("K_FACE_IMG_CHECK_ENABLE", false);
                }
            }else if(FaceContext.getInstance().getDetectState().getCurrentPhase() == 2){
                // startActionDetect moves the phase to 3. With an action count of 0, doAdjustEnd
                // has already moved on to reflection or success, so the phase is no longer 2.
                if( getParamsHelper().getParams().getInt("KEY_ACTION_COUNT",2) > 0) {
                    startActionDetect();
                }
            } else if(FaceContext.getInstance().getDetectState().getCurrentPhase() == 5) {
                // The recognition phase ends 3000 ms after doRecognizeStart, whether or not a
                // match was found.
                if(System.currentTimeMillis() - FaceContext.getInstance().getRecognizeStartTime() > 3000L){
                    doRecogizeEnd(frame);
                }else if (faceParams.getParams().getBoolean("K_FACE_IMG_CHECK_ENABLE", false)) {
                    LogUtil.debug(TAG,"... doFaceRecognize in PHASE_RECOGNIZING");
                    if (frame.hasFace()){
                        // The frame is read later on the worker thread; one recognition task is
                        // posted for each frame that has a face during the window.
                        workHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doFaceRecognize(frame.getImageData(),frame.getImageWidth(),frame.getImageHeight(),frame.getImageAngle());
                            }
                        });
                    }
                }
            } else if(FaceContext.getInstance().getDetectState().getCurrentPhase() == 7) {
                LogUtil.debug(TAG,"... FaceContext.PHASE_REFLECT_DETECT_BEGIN");
                if(frame != null && frame.getDetectInfo() != null) {
                    long now = System.currentTimeMillis();
                    long deltaTime = now - FaceContext.getInstance().getReflectStartTime();
                    // With no face, the wait goes on; once 3000 ms have passed, the reflection
                    // check starts anyway.
                    if(frame.facesDetected() <= 0) {
                        LogUtil.debug(TAG,"... PHASE_REFLECT_DETECT_BEGIN frame.facesDetected() <= 0, reflectWaitFrames="+reflectWaitFrames);
                        if(deltaTime >= 3000L) {
                            startReflectDetect(1);
                        }
                    } else {
                        LogUtil.debug(TAG,"... FaceContext.PHASE_REFLECT_DETECT_BEGIN frame.facesDetected() > 0");
                        float aveFaceSpeed = frame.getDetectInfo().getFaceSpeed();
                        float lastAvgFaceSpeed = FaceContext.getInstance().getLastAvgFaceSpeed();
                        FaceContext.getInstance().setLastAvgFaceSpeed(aveFaceSpeed);
                        boolean eyeOpen = isEyeOpen(frame.getDetectInfo());
                        LogUtil.debug(TAG,"... PHASE_REFLECT_DETECT_BEGIN , faceSpeed="+aveFaceSpeed+", lastAvgSpeed="+lastAvgFaceSpeed+", eyeOpen="+eyeOpen+", waitingTime="+deltaTime);
                        // With a face, reflection can start early. At 900 ms with face speed 12,
                        // eyes open, light passing and distance fine, it starts at once. At 1500
                        // ms with the distance fine, it starts whatever the speed, eyes or light.
                        // After 2000 ms the distance check is skipped as well. A face that is too
                        // small before 2000 ms gives hint 1008 on each frame.
                        if (isDistanceOK(frame) || deltaTime > 2000L) {
                            if ((aveFaceSpeed < 20.0F && eyeOpen && illuminanceOK()) || deltaTime >= 1200L){
                                startReflectDetect(1);
                            }
                        } else {
                            // 1008 is a hint code, so the session stays in phase 7 and keeps
                            // waiting.
                            reportDetectError(1008);
                        }
                    }
                }
            } else if(FaceContext.getInstance().getDetectState().getCurrentPhase() == 8) {
                LogUtil.debug(TAG,"... doFrameDetected PHASE_REFLECT_DETECT_END");
                DetectInfo detectInfo = frame.getDetectInfo();
                // In debug builds the first reflection frame's landmarks and face speed start
                // reflectLog.
                if(Setting.DEBUG && detectInfo != null && detectInfo.getReflectFrames() == 1){
                    String landmarkLog = "";
                    if (detectInfo.getLandmarks() != null) {
                        for (int ii = 0; ii < detectInfo.getLandmarks().length; ii++) {
                            landmarkLog += detectInfo.getLandmarks()[ii] + ",";
                        }
                    }

                    reflectLog = "landmark1=" + landmarkLog + "\r\n" +
                            "facespeed1=" + detectInfo.getFaceSpeed();
                }
                LogUtil.debug(TAG,"... reflectlog detectInfo.getReflectResult()"+detectInfo.getReflectResult()+
                        " ,detectInfo.reflectScore="+
                        detectInfo.getReflectScore()
                        + "，detectInfo.reflectFrames=" + detectInfo.getReflectFrames() +
                        ", brightnessResult="+detectInfo.getReflectBrightnessResult()+
                        ", reflectResult="+detectInfo.getReflectResult()
                );
                // The check finishes when the detector reports result 0 or after 5 reflection
                // frames; until then, frames are only logged.
                if(detectInfo.getReflectResult() == 0 ||
                        detectInfo.getReflectFrames() >= 5) {

                    FaceContext.getInstance().getLivenessResult().setReflectResult(detectInfo.getReflectResult());
                    FaceContext.getInstance().getLivenessResult().setReflectScore(detectInfo.getReflectScore());
                    FaceContext.getInstance().getLivenessResult().setReflectFaceResult(detectInfo.getReflectBrightnessResult());
                    FaceContext.getInstance().getLivenessResult().setReflectLeftEyeResult(detectInfo.getReflectLeftEyeResult());
                    FaceContext.getInstance().getLivenessResult().setReflectRightEyeResult(detectInfo.getReflectRightEyeResult());
                    FaceContext.getInstance().getLivenessResult().setReflectFrames(detectInfo.getReflectFrames());
                    FaceContext.getInstance().getLivenessResult().setIso(FaceContext.getInstance().getIso());
                    FaceContext.getInstance().getLivenessResult().setIlluminance(FaceContext.getInstance().getIlluminance());
                    // The failure count saved by earlier sessions is copied into the result before
                    // this session's outcome is applied.
                    FaceContext.getInstance().getLivenessResult().setReflectPrevFailTimes(readReflectPrevFailTimes());

                    // Result 0 succeeds and clears the saved count. Any other result adds one to
                    // the count, saves it, and then picks an adjust code. Code 100 is used when
                    // the illuminance is above reflectILThreshold (default 400). Otherwise 101 is
                    // used when the count now exceeds prevFailThreshold (default 5), which also
                    // clears the saved count. Otherwise 102 is used when the overall result, or
                    // both eye results, are -1.
                    if (detectInfo.getReflectResult() == 0) {
                        doDetectSuccess();
                        //清除之前的反光检测失败的记录
                        doWriteReflectPrevFailTimes(0);
                    } else {
                        FaceContext.getInstance().getLivenessResult().setReflectPrevFailTimes(FaceContext.getInstance().getLivenessResult().getReflectPrevFailTimes()+1);
                        //记录这次的失败
                        doWriteReflectPrevFailTimes(FaceContext.getInstance().getLivenessResult().getReflectPrevFailTimes());

                        if (faceParams.getParams().getInt("reflectILThreshold", 400) > 0 &&
                                FaceContext.getInstance().getIlluminance() > 0.0F && FaceContext.getInstance().getIlluminance() > faceParams.getParams().getInt("reflectILThreshold", 400)) {
                            LogUtil.debug(TAG,"... setReflectAdjustCode:100,illuminance="+FaceContext.getInstance().getIlluminance());
                            FaceContext.getInstance().getLivenessResult().setReflectAdjustCode(100);
                        } else if (faceParams.getParams().getInt("prevFailThreshold",5) > 0 &&
                                FaceContext.getInstance().getLivenessResult().getReflectPrevFailTimes() > faceParams.getParams().getInt("prevFailThreshold",5)) {
                            LogUtil.debug(TAG,"... setReflectAdjustCode:101");
                            // For example, a saved count of 5 with threshold 5 and illuminance 200
                            // becomes 6. Since 6 exceeds 5, code 101 is set and the saved count
                            // goes back to 0.
                            FaceContext.getInstance().getLivenessResult().setReflectAdjustCode(101);
                            //清除之前的反光检测失败的记录
                            doWriteReflectPrevFailTimes(0);
                        } else if(FaceContext.getInstance().getLivenessResult().getReflectResult() == -1 ||
                                (FaceContext.getInstance().getLivenessResult().getReflectLeftEyeResult() == -1 && FaceContext.getInstance().getLivenessResult().getReflectRightEyeResult() == -1)){
                            LogUtil.debug(TAG,"... setReflectAdjustCode:102");
                            FaceContext.getInstance().getLivenessResult().setReflectAdjustCode(102);
                        }

                        // reflectMode 0 is strict: a failed check succeeds only if an adjust code
                        // was set, and stops with 1061 otherwise. Any other mode (default 1) turns
                        // a failed check into success too.
                        if(faceParams.getParams().getInt("reflectMode",1) == 0) {
                            if (FaceContext.getInstance().getLivenessResult().getReflectAdjustCode() > 0) {
                                doDetectSuccess();
                            } else {
                                reportDetectError(1061);
                            }
                        } else {//宽松
                            doDetectSuccess();
                        }
                    }

                    // Event 10040 is recorded for both passed and failed checks, after the outcome
                    // has already been dispatched.
                    Bundle bt = new Bundle();
                    //------基础信息------
                    bt.putInt("mode", faceParams.getParams().getInt("reflectMode",1));
                    //------环境光检测------
                    bt.putFloat("score", detectInfo.getReflectScore());
                    bt.putInt("frm", detectInfo.getReflectFrames());
                    //------屏幕亮度检测------
                    bt.putInt("b_result", detectInfo.getReflectBrightnessResult());
                    bt.putFloat("b_score", detectInfo.getReflectBrightnessScore());
                    bt.putInt("b_frm", detectInfo.getReflectBrightnessFrames());
                    bt.putString("b_scores", detectInfo.getBrightnessScoresLog());
                    bt.putString("b_his", detectInfo.getBrightnessHistoryLog());
                    //------眼球反光检测------
                    bt.putInt("e_result", detectInfo.getReflectEyeResult());
                    bt.putInt("le_result", detectInfo.getReflectLeftEyeResult());
                    bt.putInt("re_result", detectInfo.getReflectRightEyeResult());
                    bt.putInt("e_frm", detectInfo.getReflectEyeFrames());
                    bt.putInt("e_v_frm", detectInfo.getReflectEyeValidFrames());
                    //------摄像头光强检测------
                    bt.putFloat("illuminance", FaceContext.getInstance().getIlluminance());
                    bt.putInt("il_p_t", faceParams.getParams().getInt("reflectILThreshold", 400));
                    //------连续失败次数检测------
                    bt.putInt("p_f_times", FaceContext.getInstance().getLivenessResult().getReflectPrevFailTimes());

                    EventTracker.getInstance().recordAction("10040", bt);

                    //save reflect logs
                    if (Setting.DEBUG && detectInfo != null) {
                        String landmarkLog = "";
                        if (detectInfo.getLandmarks() != null) {
                            for (int ii = 0; ii < detectInfo.getLandmarks().length; ii++) {
                                landmarkLog += detectInfo.getLandmarks()[ii] + ",";
                            }
                        }

                        reflectLog += "\r\n" +

                                "device=" + Build.DEVICE + "\r\n" +
                                "model=" + Build.MODEL + "\r\n" +
                                "brand=" + Build.BRAND + "\r\n" +
                                "os=" + Build.VERSION.SDK_INT + "\r\n" +

                                "landmark2=" + landmarkLog + "\r\n" +
                                "facespeed2=" + detectInfo.getFaceSpeed() + "\r\n" +
                                "reflectFrames=" + detectInfo.getReflectFrames() + "\r\n" +
                                "reflectScore=" + detectInfo.getReflectScore() + "\r\n" +
                                "reflectResult=" + detectInfo.getReflectResult() + "\r\n" +
                                "reflectBrightnessResult=" + detectInfo.getReflectBrightnessResult() + "\r\n" +
                                "reflectBrightnessFrames=" + detectInfo.getReflectBrightnessFrames() + "\r\n" +
                                "reflectBrightnessScore=" + detectInfo.getReflectBrightnessScore() + "\r\n" +
                                "reflectEyeResult=" + detectInfo.getReflectEyeResult() + "\r\n" +
                                "reflectLeftEyeResult=" + detectInfo.getReflectLeftEyeResult() + "\r\n" +
                                "reflectRightEyeResult=" + detectInfo.getReflectRightEyeResult() + "\r\n" +
                                "reflectEyeFrames=" + detectInfo.getReflectEyeFrames() + "\r\n" +
                                "reflectEyeValidFrames=" + detectInfo.getReflectEyeValidFrames() + "\r\n" +
                                "iso=" + FaceContext.getInstance().getIso() + "\r\n" +
                                "lluminance=" + FaceContext.getInstance().getIlluminance() + "\r\n" +

                                "brightness=" + detectInfo.getBrightnessHistoryLog() + "\r\n" +
                                "brightnessScores=" + detectInfo.getBrightnessScoresLog();

                        FaceContext.getInstance().getLivenessResult().setReflectlog(reflectLog);
                    }
                }
            }

            int code;
            // checkFrame runs in every phase, so sensor jumps and bad light produce hints even
            // during adjustment. If reflectILThreshold is 0 or below, illuminanceOK is false and
            // 1060 is sent on every frame.
            if ((code = checkFrame(frame)) != 0) {
                if(FaceContext.getInstance().getDetectState().getCurrentPhase() < 10000) {
                    dispatchError(code, new Bundle());
                }
            }
        }catch (Throwable e){
            LogUtil.error(TAG,e);
            EventTracker.getInstance().recordException(e);
            sendResponse(200);
        }
        LogUtil.debug(TAG,"[doFrameDetected] ... end");
    }

    /**
     * Wraps the frame as an NV21 YuvImage. When a 31st entry arrives, the oldest is removed, so at
     * most 30 are held.
     */
    private void recordImageHistory(byte[] data,int width,int height,int rotation){
        LogUtil.debug(TAG,"[recordImageHistory] start ... --width: " + width + " height: " + height + " angle: " + rotation);
        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, width, height, null);
        imageHistory.add(yuvImage);
        if (imageHistory.size() > 30)
            imageHistory.remove(0);

        LogUtil.debug(TAG,"[recordImageHistory] ... end");
    }

    /**
     * Writes the kept debug frames as JPEG at quality 100, oldest first, as 1.jpeg, 2.jpeg and so
     * on. If no writable storage is found, it shows a toast and returns. A failed file is logged
     * and the loop continues.
     */
    private void saveImageHistory(){
        LogUtil.debug(TAG,"[saveImageHistory] start ...");
        if (imageHistory == null) {
            return;
        }
        ByteArrayOutputStream baos;
        int i = 1;
        String imagepath = getStoragePath();
        if(imagepath == null) {
            LogUtil.debug(TAG,"... 无SD卡或SD卡不可写，无法保存数据");
            if(context != null)
                Toast.makeText(context, "无SD卡或SD卡不可写，无法保存数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // A toast shows the storage root only when it is not /sdcard.
        if(!imagepath.equals("/sdcard")) {
            Toast.makeText(context, "图片保存路径："+imagepath, Toast.LENGTH_SHORT).show();
        }
        // The root is looked up again and faceresult/ is appended, so the images go into that
        // subfolder.
        imagepath = getStoragePath() + "/faceresult/";
        for (YuvImage img : imageHistory) {
            if (img != null) {
                baos = null;
                try {
                    baos = new ByteArrayOutputStream();
                    img.compressToJpeg(new Rect(0, 0, img.getWidth(), img.getHeight()), 100, baos);
                    byte[] rawImage = baos.toByteArray();
                    String imageFile = imagepath + i + ".jpeg";
                    i++;
                    if (!FileUtil.save(new File(imageFile), rawImage)) {
                        LogUtil.e("Save image history fail:" + imageFile);
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG,e);
                } finally {
                    if (baos != null) {
                        try {
                            baos.close();
                        } catch (IOException e) {
                            LogUtil.error(TAG,e);
                        }
                    }
                }
            }
        }
        LogUtil.debug(TAG,"[saveImageHistory] ... end");
    }

    /**
     * Picks a writable root. /sdcard is used when its faceresult entry is a writable directory, or
     * is a file that could be deleted. Otherwise the mounted external storage directory is used,
     * and null is returned when neither applies. The faceresult directory itself is not created
     * here.
     */
    private String getStoragePath(){
        File sdpath = new File("/sdcard");
        if (sdpath.exists() && sdpath.isDirectory() && sdpath.canWrite()) {
            File sdpath2 = new File(sdpath, "faceresult");
            if (sdpath2.isDirectory() && sdpath2.canWrite()) {
                return "/sdcard";
            }
            if (sdpath2.isFile() && sdpath2.delete()) {
                return "/sdcard";
            }
        }

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        return null;
    }

    /**
     * report detect error
     * @param errCode
     */
    private void reportDetectError(int errCode){
        // Dispatches the code with an empty bundle.
        LogUtil.debug(TAG,"[onDetectError] start ... --errorCode: " + errCode);
        dispatchError(errCode, new Bundle());
        LogUtil.debug(TAG,"[onDetectError] ... end");
    }

    /**
     * Routes every error and hint code. Codes listed by isDetectError stop the session through
     * stopDetect and then reach the listener's onError. Codes listed by isDetectRetryError reach
     * onMessage while detection continues. Any other code is logged and dropped. Without a
     * listener, the stop still happens.
     */
    private void dispatchError(int errorCode, Bundle data){
        LogUtil.debug(TAG,"[onDetectError] start ... --errorCode: " + errorCode + " data: " + data);
        LogUtil.d("onDetectError:"+errorCode);
        if(isDetectError(errorCode)){
            stopDetect();
            if(listener != null)
                listener.onError(errorCode, data);
            else
                LogUtil.debug(TAG,"... mFaceLivenessListener != null");
        }else if(isDetectRetryError(errorCode)){
            if(listener != null){
                listener.onMessage(errorCode, data);
            }else{
                LogUtil.debug(TAG,"... mFaceLivenessListener != null");
            }
        }
        LogUtil.debug(TAG,"[onDetectError] ... end");
    }

    // 可继续检测的提示类消息
    private boolean isDetectRetryError(int errorCode){
        // Hints that leave detection running, including the 1004, 1060 and 1008 codes that
        // checkFrame returns.
        switch(errorCode){
            case 1001:
            case 1002:
            case 1004:
            case 1006:
            case 1007:
            case 1008:
            case 1013:
            case 1050:
            case 1053:
            case 1054:
            case 1055:
            case 1060:
            case 2002:
            {
                return true;
            }
        }
        return false;
    }

    // 需要结束检测的错误
    private boolean isDetectError(int errorCode){
        // Codes that end the session. The ones raised in this class are 1005, 1009, 1012, 1024,
        // 1058, 1059, 1061, 1071, 1072 and 1073.
        switch(errorCode){
            case 170:
            case 1005:
            case 1009:
            case 1012:
            case 1014:
            case 1024:
            case 1051:
            case 1058:
            case 1059:
            case 1061:
            case 1062:
            case 1063:
            case 1070:
            case 1071:
            case 1072:
            case 1073:
            case 10004:
            case 10007:
            case 10020:
                return true;
            default:
                return false;
        }
    }

    /**
     * Takes extra images at fixed intervals after a zero-action session has passed adjustment;
     * doAdjustEnd turns this on with a count of 1. With imageCount N, interval T and begin time B,
     * image i+2 is taken in the window from B+(i+1)T to B+(i+2)T, and capture is turned off after
     * B+N·T. Each image goes through the detector, becomes a JPEG at quality 80, is encrypted and
     * saved, and its bundle is posted to the caller with key and path but without the raw image.
     */
    private void doDetectContinue(byte[] imageData,int imageWidth,int imageHeight,int imageAngle) {
        try{
            LogUtil.debug(TAG,"[doDetectContinue] start ... --width: " + imageWidth + " height: " + imageHeight + " angle: " + imageAngle );
            if(FaceContext.getInstance().isContinueImageEnabled() && FaceContext.getInstance().getContinueImageCount() < faceParams.getParams().getInt("imageCount", 1)){
                int imageCount = faceParams.getParams().getInt("imageCount", 1);
                int imageCount1 = imageCount - 1;
                int imageIntervals = faceParams.getParams().getInt("imageIntervals", 250);
                long beginTime = FaceContext.getInstance().getContinueImageBeginTime();
                // With imageCount 3 and imageIntervals 250, endTime is 2*250 + B + 250 = B+750.
                // The second image is taken between B+250 and B+500, and the third between B+500
                // and B+750.
                long endTime = imageCount1 * imageIntervals + beginTime + imageIntervals;
                long currentTime = System.currentTimeMillis();
                LogUtil.debug(TAG,"... continueImage now="+currentTime+",beginTime="+beginTime+",endTime="+endTime);
                // More than 3 images are never taken. The method returns here without turning
                // capture off, so this check repeats on every frame.
                if(imageCount > 3) return;
                if(currentTime > endTime) {
                    FaceContext.getInstance().setContinueImageEnabled(false);
                    return ;
                }
                for(int i=0; i<imageCount1;i++) {
                    long bTime = (i+1)*imageIntervals + beginTime;
                    long eTime = bTime + imageIntervals;
                    LogUtil.debug(TAG,"... continueImage now="+currentTime+",bTime="+bTime+",eTime="+eTime);
                    if(currentTime > bTime && currentTime < eTime)
                    {
                        // The count check saves at most one image per window, because a save in
                        // window i raises the count to i+2.
                        if(FaceContext.getInstance().getContinueImageCount() < i+2){
                            LogUtil.debug(TAG,"... continueImage doDetectContinue");
                            final Bundle bundle = detector.doDetectContinue(imageData, imageWidth, imageHeight, imageAngle, null);
                            if(bundle != null){
                                byte[] img = FrameImageConverter.yuvToJpeg(bundle.getByteArray("img"), bundle.getInt("width"), bundle.getInt("height"), 80);
                                if(img != null){
                                    // The name is the session value from getK when present,
                                    // otherwise a time-based string. The same string serves as the
                                    // encryption key source and is returned in the bundle as key.
                                    String livenessId = "continue_image"+currentTime;
                                    if (FaceContext.getInstance().getLivenessResult() != null && FaceContext.getInstance().getLivenessResult().getK() != null){
                                        livenessId = FaceContext.getInstance().getLivenessResult().getK();
                                    }

                                    ImageResult ir = new ImageResult();
                                    if(saveImageResult(img, livenessId, "continue"+i, ir)){
                                        bundle.remove("img");
                                        bundle.putString("key", livenessId);
                                        bundle.putString("path", ir.getP());
                                        FaceContext.getInstance().setContinueImageCount(FaceContext.getInstance().getContinueImageCount() + 1);
                                        if (FaceContext.getInstance().getLivenessResult() != null){
                                            FaceContext.getInstance().getLivenessResult().getContinueImages().add(ir);
                                        }
                                        //回调给界面帧
                                        bundle.putInt("K_CALLBACK_TYPE", 4);
                                        // The bundle is handed to the response callback on the
                                        // main looper, not on the thread that delivered the frame.
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                sendMessage(bundle);
                                            }
                                        });
                                    }else{
                                        LogUtil.debug(TAG,"... Save best quality image fail:" + ir);
                                    }
                                }else{
                                    LogUtil.debug(TAG,"... imageData != null");
                                }
                            }
                        }
                    }
                }
            }

        }catch (Throwable e) {
            LogUtil.error(TAG,e);
            EventTracker.getInstance().recordException(e);
        }
    }

    /**
     * Encrypts with DESCoder using the key from DESCoder.initKey(livenessId). Returns null when
     * the input is null or when encryption throws.
     */
    private byte[] encryptImage(String livenessId, byte[] imageData){
        byte[] imageData2 = null;
        if(imageData != null){
            try {
                imageData2 = DESCoder.encrypt(imageData, DESCoder.initKey(livenessId));
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        }
        return imageData2;
    }

    /**
     * Saves as a .jpeg file via saveImageWithSuffix.
     */
    private boolean saveImageResult(byte[] imageData,String livenessId, String prefix, ImageResult ir){
        LogUtil.debug(TAG,"[saveDataToImageResult] start ...");
        return saveImageWithSuffix(imageData, livenessId, prefix, ir,".jpeg");
    }

    /**
     * Writes the encrypted bytes to the app files directory as md5Hex(prefix) plus the suffix. A
     * given prefix therefore always maps to the same file, and a later save overwrites it: every
     * session's best image goes to md5Hex("best") + ".jpeg". The path is set on ir even if the
     * write fails; the digest of the unencrypted bytes is stored only on success.
     */
    private boolean saveImageWithSuffix(byte[] imageData,String livenessId, String prefix, ImageResult ir,String suffix){
        byte[] imageData2 = encryptImage(livenessId, imageData);
        ir.setP(context.getFilesDir().toString() + "/" + Md5Util.md5Hex(prefix) + suffix);
        if(FileUtil.save(new File(ir.getP()), imageData2)) {
            ir.setD(DigestUtil.digest(imageData));
            ir.setDt(0);

            LogUtil.debug(TAG,"[saveDataToImageResult] end --with true");
            return true;
        }
        LogUtil.debug(TAG, "[saveDataToImageResult] end --with false");
        return false;
    }

    /**
     * Builds a new file name on each call from the MD5 hex of prefix, current time and a random
     * number, with an .h264 suffix, in the app files directory.
     */
    private String generateVideoPath(String prefix){
        String fileName = Md5Util.md5Hex(prefix + "_" + System.currentTimeMillis() + Math.random() * 10000) + ".h264";
        return context.getFilesDir().toString() + "/" + fileName;

    }

    /**
     * Session id: the MD5 hex of the current time followed by a SecureRandom double times 10000.
     */
    private String generateId(){
        return Md5Util.md5Hex("" + System.currentTimeMillis() + new SecureRandom().nextDouble() * 10000);
    }


    /**
     * Records event 10003 with the camera size and angle, the thresholds in effect, and the first
     * five action types as act_1 to act_5. When the action list is empty, act_c falls back to
     * KEY_ACTION_COUNT. At the end it sets the frame count to 0.
     */
    final void recordStartLiveness(){
        LogUtil.debug(TAG,"[recordStartLiveness] start ...");
        Bundle data = new Bundle();
        data.putInt("cam_w", CameraMgr.getInstance().getPreviewWidth());
        data.putInt("cam_h", CameraMgr.getInstance().getPreviewHeight());
        data.putInt("cam_a", DisplayUtil.getRotationAngle());

        data.putFloat("act_th",
                faceParams.getParams().getFloat("KEY_ACTIVE_ACTION_THRESHOLD",
                        Setting.DEFAULT_ACTIVE_ACTION_THRESHOLD)
        );
        data.putFloat("act_wr_th",
                faceParams.getParams().getFloat("KEY_NOTACTIVE_ACTION_THRESHOLD",
                        Setting.DEFAULT_NOTACTIVE_ACTION_THRESHOLD)
        );

        int actionCount = FaceContext.getInstance().getDetectState().getActionCount();
        data.putInt("act_c", actionCount);
        if(actionCount > 0)
            data.putInt("act_1",((LivenessDetector.DetectType) FaceContext.getInstance().getDetectState().getDetectTypes().get(0)).getValue());
        if(actionCount > 1)
            data.putInt("act_2",((LivenessDetector.DetectType) FaceContext.getInstance().getDetectState().getDetectTypes().get(1)).getValue());
        if(actionCount > 2)
            data.putInt("act_3",((LivenessDetector.DetectType) FaceContext.getInstance().getDetectState().getDetectTypes().get(2)).getValue());
        if(actionCount > 3)
            data.putInt("act_4",((LivenessDetector.DetectType) FaceContext.getInstance().getDetectState().getDetectTypes().get(3)).getValue());
        if(actionCount > 4)
            data.putInt("act_5",((LivenessDetector.DetectType) FaceContext.getInstance().getDetectState().getDetectTypes().get(4)).getValue());
        if (actionCount == 0){
            data.putInt("act_c",
                    faceParams.getParams().getInt("KEY_ACTION_COUNT", 2)
            );
        }

        data.putInt("retry_m",
                faceParams.getParams().getInt("K_RT_THRESHOLD", Setting.DEFAULT_RETRY_TIMES_THRESHOLD));

        data.putInt("fail_m",
                faceParams.getParams().getInt("KEY_MINE_THRESHHOLD", Setting.DEFAULT_MINES_THRESHOLD));

        data.putInt("aju_to",
                faceParams.getParams().getInt("K_TIMEOUT", Setting.DEFAULT_TIMEOUT));

        data.putInt("act_to",
                faceParams.getParams().getInt("K_TIMEOUT", Setting.DEFAULT_TIMEOUT));

        data.putInt("min_face_th",
                100);

        data.putFloat("act_th",
                faceParams.getParams().getFloat("KEY_ACTIVE_ACTION_THRESHOLD",
                        Setting.DEFAULT_ACTIVE_ACTION_THRESHOLD));

        data.putFloat("act_wr_th",
                faceParams.getParams().getFloat("KEY_NOTACTIVE_ACTION_THRESHOLD",
                        Setting.DEFAULT_NOTACTIVE_ACTION_THRESHOLD));

        data.putFloat("no_face_th",
                faceParams.getParams().getInt("K_NF_T",Setting.DEFAULT_NOTFACE_THRESHOLD));

        data.putFloat("qua_th",
                faceParams.getParams().getInt("KEY_MIN_QUALITY",25));

        data.putFloat("gblur_th",
                faceParams.getParams().getFloat("K_GUASSIAN_BLUR",0.8F));

        data.putFloat("mblur_th",
                faceParams.getParams().getFloat("K_MOTION_BLUR",1.0F));

        data.putInt("retry_tt",FaceContext.getInstance().getRetryTimes());

        EventTracker.getInstance().recordAction("10003", data);

        FaceContext.getInstance().setFrameCount(0);

        LogUtil.debug(TAG,"[recordStartLiveness] ... end");
    }

    /**
     * Enters the action list, either after adjustment or on the first frame when adjustment is
     * off. It resets the action counter and frame lists, clears the action results from earlier in
     * this attempt, and starts the type that nextDetectType returns.
     */
    private void startActionDetect(){
        LogUtil.debug(TAG,"[startActionDetect] start ...");

        FaceContext.getInstance().setActionCounter(0);
        clearFrames();

        FaceContext.getInstance().getLivenessResult().getAs().clear();
        doActionStart(FaceContext.getInstance().getDetectState().nextDetectType());

        faceParams.getParams().getBoolean("KEY_LOG_IMAGES");
        LogUtil.debug(TAG,"[startActionDetect] ... end");
    }

    // 定时重复播放当前动作的提示音
    private Runnable autoAudioTask = new Runnable() {
        // Plays the current action's prompt again every 5000 ms. It stops rescheduling itself as
        // soon as the detect state is no longer running.
        @Override
        public void run() {
            if (!FaceContext.getInstance().getDetectState().isRunning()){
                return;
            }
            playAudio(FaceContext.getInstance().getDetectState().getCurrentDetectType());
            mainHandler.postDelayed(this, 5000L);
        }
    };

    /**
     * Removing the task first keeps at most one prompt task pending. The first repeat comes 5000
     * ms after the action's initial playAudio.
     */
    final void startAutoAudio(){
        LogUtil.debug(TAG, "[startAutoAudio] start ...");
        mainHandler.removeCallbacks(autoAudioTask);
        mainHandler.postDelayed(autoAudioTask, 5000L);
        LogUtil.debug(TAG, "[startAutoAudio] ... end");
    }

    private void stopAutoAudio(){
        LogUtil.debug(TAG, "[stopAutoAudio] start ...");
        mainHandler.removeCallbacks(autoAudioTask);
        LogUtil.debug(TAG, "[stopAutoAudio] ... end");
    }

    /**
     * Starts one action: phase 3, the prompt and its repeat (unless the type is AIMLESS), and
     * event 10006 with a one-based index. A new ActionResult with start time and type is added to
     * the liveness result, and the listener is notified. The detector type is changed last, so
     * detection of the new action starts only after this bookkeeping is done.
     */
    private void doActionStart(LivenessDetector.DetectType type){
        LogUtil.debug(TAG,"[doActionStart] start ... --type: " + type);
        FaceContext.getInstance().getDetectState().setCurrentPhase(3);
        if (type != LivenessDetector.DetectType.AIMLESS){
            playAudio(type);
            startAutoAudio();
        }
        Bundle bt = new Bundle();
        bt.putInt("act_type", type.getValue());
        bt.putInt("act_idx", FaceContext.getInstance().getDetectState().getCurrentActionIndex() + 1);
        EventTracker.getInstance().recordAction("10006", bt);
        FaceContext.getInstance().setFrameCount(0);
        FaceContext.getInstance().setActionResult(new ActionResult());
        FaceContext.getInstance().getActionResult().setBt(System.currentTimeMillis());
        FaceContext.getInstance().getActionResult().setAt(type.getValue());
        // The action result is added through addActionResult; startActionDetect clears that list
        // at the start of each attempt's actions.
        FaceContext.getInstance().getLivenessResult().addActionResult(FaceContext.getInstance().getActionResult());
        if (listener != null){
            listener.onActionStart(type, FaceContext.getInstance().getDetectState().getCurrentActionIndex(), FaceContext.getInstance().getDetectState().getActionCount());
        }
        _changeDetectType(type, false);
        LogUtil.debug(TAG,"[doActionStart] ... end");
    }

    /**
     * Links each prompt to a raw sound resource; both pitch entries use face_pitch_up.
     */
    enum AudioPrompt{
        BLINK(R.raw.face_blink),
        MOUTH(R.raw.face_open_mouth),
        POS_PITCH_DOWN(R.raw.face_pitch_up),
        POS_PITCH_UP(R.raw.face_pitch_up),
        POS_YAW(R.raw.face_yaw_left_right);

        int rawID;

        AudioPrompt(int rawID) {
            this.rawID = rawID;
        }

        public int getRaw() {
            return rawID;
        }
    }

    /**
     * Returns 0 for types with no prompt, such as AIMLESS, KEEP_STILL and DONE, and playAudio then
     * plays nothing.
     */
    private int getAudioResourceId(LivenessDetector.DetectType detectType) {
        switch (detectType){
            case BLINK:
            case BLINK_STILL:
                return AudioPrompt.BLINK.getRaw();
            case MOUTH:
            case MOUTH_STILL:
                return AudioPrompt.MOUTH.getRaw();
            // Force to use POS_PITCH_DOWN instead of POS_PITCH
            case PITCH_STILL:
            case POS_PITCH:
            case POS_PITCH_DOWN:
                return AudioPrompt.POS_PITCH_DOWN.getRaw();
            case POS_PITCH_UP:
                return AudioPrompt.POS_PITCH_UP.getRaw();
            case YAW_STILL:
            case POS_YAW:
                return AudioPrompt.POS_YAW.getRaw();
        }
        return 0;
    }

    /**
     * Plays at most one prompt. Nothing plays for AIMLESS, when there is no media service, while a
     * sound is already playing, or for resource id 0. Each prompt that plays records event 10008
     * with the type value.
     */
    private void playAudio(LivenessDetector.DetectType detectType){
        LogUtil.debug(TAG,"[playAudio] start ... --type: " + detectType);
        if(detectType == LivenessDetector.DetectType.AIMLESS){
            LogUtil.debug(TAG,"[playAudio] ... end");
            return;
        }

        int resID;
        if (mediaService == null || mediaService.isPlaying()){
            LogUtil.debug(TAG,"[playAudio] ... end");
            return;
        }

        if ( (resID = getAudioResourceId(detectType)) != 0 ){
            if(mediaService != null){
                mediaService.playSound(resID);

                Bundle data = new Bundle();
                data.putInt("snd_c", detectType.getValue());
                EventTracker.getInstance().recordAction("10008", data);
            }
        }else {
            LogUtil.debug(TAG,"[playAudio] ... end");
            return;
        }

        LogUtil.debug(TAG,"[playAudio] ... end");
    }

    /**
     * Every detect type change in this class goes through here; startFaceDetect is the only caller
     * that asks for a full reset first.
     */
    private void _changeDetectType(LivenessDetector.DetectType detectType, boolean resetAllStatus){
        LogUtil.debug(TAG,"[changeDetectType] start ... --type: " + detectType + " reset: " + resetAllStatus);
        if(resetAllStatus)
            detector.reset();


        detector.changeDetectType(detectType);

        LogUtil.debug(TAG,"[changeDetectType] ... end");
    }

    /**
     * Finishes adjustment once: it acts only in phase 1 and moves to phase 2. The frame's quality
     * figures are stored, the listener gets onCaptureSuccess, and event 10005 is recorded. With
     * recognition on, the frame is recognized on the worker thread when K_FACE_IMG_CHECK_ENABLE is
     * set, or inline when the stored result is still -1. With zero actions the session finishes
     * here through reflection or success. The method always returns AIMLESS, and actions then
     * start from doFrameDetected in phase 2.
     */
    private LivenessDetector.DetectType doAdjustEnd(FaceFrame frame){
        LogUtil.debug(TAG,"[doAdjustEnd] start ...");
        try{
            if(FaceContext.getInstance().getDetectState().getCurrentPhase() != 1){
                return LivenessDetector.DetectType.AIMLESS;
            }
            FaceContext.getInstance().getDetectState().setCurrentPhase(2);

            FaceContext.getInstance().setLastFaceFrame(frame);
            saveFrameInfoToImageResult(frame,FaceContext.getInstance().getLivenessResult().getQi());

            if(listener != null){
                listener.onCaptureSuccess();
            }

            Bundle bt = new Bundle();
            bt.putInt("result", 1);
            bt.putInt("frm_c", FaceContext.getInstance().getFrameCount());

            bt.putInt("blink_t", FaceContext.getInstance().getBlinkTimes());

            EventTracker.getInstance().recordAction("10005", bt);

            if(faceParams.getParams().getBoolean("K_FACE_R_ENABLE", false)) {
                if(faceParams.getParams().getBoolean("K_FACE_IMG_CHECK_ENABLE", false)){

                    if (frame != null && frame.hasFace()) {
                        final byte[] yuv = frame.getImageData();
                        final int imageWidth = frame.getImageWidth();
                        final int imageHeight = frame.getImageHeight();
                        final int angle = frame.getImageAngle();
                        workHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doFaceRecognize(yuv,imageWidth,imageHeight,angle);
                            }
                        });

                    }
                } else {
                    if(FaceContext.getInstance().getLivenessResult().getRecognizeResult() == -1){
                        LogUtil.debug(TAG,"... mFaceParamsHelper.getParams().getBoolean(KeyConstants.KEY_FACE_IMG_CHECK_ENABLE, false)==false && FaceContext.i().getLivenessResult().getRecognizeResult() == LivenessResult.UNDEFINED");
                        doFaceRecognize(frame.getImageData(),frame.getImageWidth(),frame.getImageHeight(),frame.getImageAngle());
                    }
                }

            }

            if( getParamsHelper().getParams().getInt("KEY_ACTION_COUNT", 2) == 0 ){
                FaceContext.getInstance().setFinalImage(
                        BitmapEncoder.encode(FaceImageUtil.getImageFromFaceFrame(frame))
                );
                //检测活体反光
                if (getParamsHelper().getParams().getBoolean("enableReflect",false)){

                    if(illuminanceOK()) {
                        doReflectDetectStart();
                    } else {
                        FaceContext.getInstance().getLivenessResult().setIlluminance(FaceContext.getInstance().getIlluminance());
                        FaceContext.getInstance().getLivenessResult().setReflectAdjustCode(102);
                        doDetectSuccess();
                    }
                    // With reflection on, it returns early, so the continuous-image capture below
                    // is not turned on in that case.
                    return LivenessDetector.DetectType.AIMLESS;
                }
                doDetectSuccess();
            }

            if(getParamsHelper().getParams().getInt("KEY_ACTION_COUNT", 2) == 0 &&
                    faceParams.getParams().getBoolean("K_NEED_DISPLAY_WAITING_VIEW") &&
                    getParamsHelper().getParams().getInt("imageCount", 1) > 1){
                FaceContext.getInstance().setContinueImageBeginTime(System.currentTimeMillis());
                FaceContext.getInstance().setContinueImageCount(1);
                FaceContext.getInstance().setContinueImageEnabled(true);
            }

        }catch (Throwable e){
            LogUtil.error(TAG, e);
            EventTracker.getInstance().recordException(e);
            sendResponse(200);
        }
        LogUtil.debug(TAG, "[doAdjustEnd] ... end");

        return LivenessDetector.DetectType.AIMLESS;
    }

    /**
     * Enters phase 8. The detector drops action detection (AIMLESS) and runs its reflection check
     * of the given type; results arrive in each frame's DetectInfo, which doFrameDetected reads. A
     * throwable sends response 200.
     */
    private void startReflectDetect(int type){
        try {
            LogUtil.debug(TAG,"[startReflectDetect] start ... --detectType: " + type);
            FaceContext.getInstance().getDetectState().setCurrentPhase(8);
            _changeDetectType(LivenessDetector.DetectType.AIMLESS,false);
            detector.startReflectDetect(type);
            EventTracker.getInstance().recordAction("10039", new Bundle());

            if(listener != null){
                listener.onReflectStart();
            }

            LogUtil.debug(TAG,"[startReflectDetect] ... end");
        }catch (Throwable e){
            LogUtil.error(TAG,e);
            EventTracker.getInstance().recordException(e);
            sendResponse(200);
        }
    }

    /**
     * Replaces the action's image list with images from the detector's valid frames 0 and 1. Each
     * is converted to a JPEG at quality 80 and saved under action_<actionIndex>_<n>. A failed save
     * is logged and skipped. With fewer than two valid frames the list access throws; this is
     * caught and returns false, keeping any image already added.
     */
    private boolean saveActionImages(LivenessDetector detector,final ActionResult result){
        try{
            LivenessResult livenessResult = FaceContext.getInstance().getLivenessResult();

            result.getIs().clear();

            for(int index = 0;index < 2;index++){
                ImageResult ir = new ImageResult();

                FaceFrame actionFrame = (FaceFrame) detector.getValidFrame().get(index);

                if(saveImageResult(FrameImageConverter.yuvToJpeg(actionFrame.getImageData(),actionFrame.getImageWidth(),actionFrame.getImageHeight(), 80),livenessResult.getK(),"action_"+FaceContext.getInstance().getCurrentActionIndex()+"_"+index,ir)){
                    result.addImageResult(ir);
                }else{
                    LogUtil.e("Error while saveActionImages :" + result+", imageIndex="+index);
                }

            }
            return true;
        }catch(Throwable e){
            EventTracker.getInstance().recordException(e);
            LogUtil.e("saveActionImages:"+e.getMessage());
            return false;
        }
    }

    /**
     * Copies motion blur, Gaussian blur, quality and brightness from the frame's DetectInfo into
     * ir and stamps it with the current time. The frame and its DetectInfo must be non-null.
     */
    private void saveFrameInfoToImageResult(FaceFrame frame, ImageResult ir){
        LogUtil.debug(TAG,"[saveFrameInfoToImageResult] start ...");

        ir.setMb(frame.getDetectInfo().getMotionBlur());
        ir.setGb(frame.getDetectInfo().getGaussianBlur());
        ir.setQ(frame.getDetectInfo().getFaceQuality());
        ir.setB(frame.getDetectInfo().getBrightness());
        ir.setT(System.currentTimeMillis());

        LogUtil.debug(TAG,"[saveFrameInfoToImageResult] ... end");
    }

    private void clearFrames(){
        qualityFrames.clear();
        validFrames.clear();
    }

    /**
     * True once the quality image has a path, which saveImageWithSuffix sets when it saves.
     */
    private boolean hasQualityImage() {
        return FaceContext.getInstance().getLivenessResult() != null
                && FaceContext.getInstance().getLivenessResult().getQi() != null
                && FaceContext.getInstance().getLivenessResult().getQi().getP() != null;
    }

    /**
     * Saves the session's quality image. With K_LESS_IMAGE_MODE it uses the detector's smaller
     * quality image and its landmarks, otherwise the original image and its landmarks. It returns
     * false only when the chosen image is null or something throws; a failed file write inside
     * saveQualityImageData is only logged. In debug builds the original image is also saved under
     * the origin prefix.
     */
    private boolean saveQualityImage(LivenessDetector detector){
        LogUtil.debug(TAG,"[saveQualityImage] start ...");
        try {
            FaceContext.getInstance().getLivenessResult().getQi().setT(System.currentTimeMillis());
            byte[] bytes;
            if (faceParams.getParams().getBoolean("K_LESS_IMAGE_MODE")) {
                bytes = detector.getQualityImage();
                FaceContext.getInstance().getLivenessResult().getQi().setLandmarks(detector.getQualityImageLandmarks());
            } else {
                bytes = detector.getOriginImage();
                FaceContext.getInstance().getLivenessResult().getQi().setLandmarks(detector.getOriginImageLandmarks());
            }

            if (bytes == null)
                return false;

            saveQualityImageData(FaceContext.getInstance().getLivenessResult(), bytes);
            if (Setting.DEBUG) {
                byte[] imageData = detector.getOriginImage();
                if (imageData != null) {
                    saveOriginImageData(FaceContext.getInstance().getLivenessResult(), imageData);
                }
            }
            // The face box is stored as left, top, width, height: a box from (40,60) to (240,300)
            // becomes {40, 60, 200, 240}.
            if (detector.getImageFaceSize() != null) {

                int left = detector.getImageFaceSize().left;
                int top = detector.getImageFaceSize().top;
                int w = detector.getImageFaceSize().width();
                int h = detector.getImageFaceSize().height();

                FaceContext.getInstance().getLivenessResult().getQi().setFr(new int[]{left, top, w, h});
            }
        } catch (Throwable e) {
            LogUtil.error(TAG, e);
            EventTracker.getInstance().recordException(e);
            return false;
        }
        LogUtil.debug(TAG,"[saveQualityImage] ... end");
        return true;

    }

    /**
     * Same pattern as saveQualityImage, but for the detector's global image. The ImageResult is
     * created on first use, and the image is saved as a PNG under the global prefix.
     */
    private boolean saveGlobalImage(LivenessDetector detector) {
        LogUtil.debug(TAG,"[saveGlobalImage] start ...");
        try {
            if (FaceContext.getInstance().getLivenessResult().getGi() == null) {
                FaceContext.getInstance().getLivenessResult().setGi(new ImageResult());
            }
            FaceContext.getInstance().getLivenessResult().getGi().setT(System.currentTimeMillis());

            byte[] imageData = detector.getGlobalImage();
            if (imageData == null)
                return false;

            saveGlobalImageData(FaceContext.getInstance().getLivenessResult(), imageData);
        } catch (Throwable e) {
            LogUtil.error(TAG, e);
            EventTracker.getInstance().recordException(e);
            return false;
        }
        LogUtil.debug(TAG,"[saveGlobalImage] ... end");
        return true;

    }

    /**
     * Same pattern for the detector's local image, saved as a PNG under the local prefix.
     */
    private boolean saveLocalImage(LivenessDetector detector) {
        LogUtil.debug(TAG,"[saveLocalImage] start ...");
        try {
            if (FaceContext.getInstance().getLivenessResult().getLi() == null) {
                FaceContext.getInstance().getLivenessResult().setLi(new ImageResult());
            }
            FaceContext.getInstance().getLivenessResult().getLi().setT(System.currentTimeMillis());

            byte[] imageData = detector.getLocalImage();
            if (imageData == null)
                return false;

            saveLocalImageData(FaceContext.getInstance().getLivenessResult(), imageData);
        } catch (Throwable e) {
            LogUtil.error(TAG,e);
            EventTracker.getInstance().recordException(e);
            return false;
        }
        LogUtil.debug(TAG,"[saveLocalImage] ... end");
        return true;
    }

    /**
     * Pending completion for a failure report. It is non-null while the recorder is stopping after
     * a failure, and the action resets it to null when it runs.
     */
    Action failureVideo = null;

    /**
     * Stops the recorder and passes the recorded data to action when the stop completes.
     */
    private void saveSuccessVideo(final Action action){
        LogUtil.debug(TAG,"[saveSuccessVideo] start ...");
        mediaService.stopRecorder(new Action() {
            @Override
            public void run(byte[] videoData) throws Exception {
                action.run(videoData);
            }
        });
    }

    /**
     * Works like saveSuccessVideo; both stop the same recorder.
     */
    private void saveFailureVideo(final Action action){
        LogUtil.debug(TAG,"[saveFailureVideo] start ...");
        mediaService.stopRecorder(new Action() {
            @Override
            public void run(byte[] videoData) throws Exception {
                action.run(videoData);
            }
        });
    }

    /**
     * Path of the current recording. It is set when a recorder starts, and stopDetect resets it to
     * null after deleting the file.
     */
    String videoPath;

    /**
     * Starts the MediaService recorder only when a success or failure video is wanted. Either way
     * videoWriting becomes true, and saveVideoData applies the same check before writing frames.
     */
    private void saveVideoBegin(final int width,final int height,final int format){
        LogUtil.debug(TAG,"[doRecordVideoStart] start ...");
        if (isRecording()){
            videoPath = generateVideoPath("video");
            LogUtil.debug(TAG,"[doRecordVideoStart] videoPathRecording="+videoPath);
            mediaService.startRecorder(width,height,format,videoPath);
        }
        videoWriting = true;
        LogUtil.debug(TAG,"[doRecordVideoStart] ... end");
    }

    private void saveVideoData(byte[] yuv){
        if(isRecording()){
            LogUtil.debug(TAG,"[saveVideoData] start ...");
            mediaService.writeFrame(yuv);
            LogUtil.debug(TAG,"[saveVideoData] ... end");
        }
    }

    // 需要成功或失败视频时录制
    private boolean isRecording(){
        return faceParams.getParams().getBoolean("needSuccessVideo")
                || faceParams.getParams().getBoolean("needFailVideo");
    }

    /**
     * Each of these four save methods reuses the result's existing ImageResult when there is one
     * and saves under a fixed prefix. The ImageResult is set back on the result only when the file
     * write succeeded, and a null image is only logged.
     */
    private void saveOriginImageData(LivenessResult livenessResult, byte[] imageData){
        LogUtil.debug(TAG,"[saveOriginImageData] start ...");
        if (imageData == null) {
            LogUtil.debug(TAG,"... Save origin image fail imageData=null");
            return;
        }

        ImageResult ir = null;
        if ((ir = FaceContext.getInstance().getLivenessResult().getOi()) == null){
            ir = new ImageResult();
        }
        if(saveImageResult(imageData,livenessResult.getK(),"origin",ir)){
            livenessResult.setOi(ir);
        }else{
            LogUtil.debug(TAG,"... Save origin image fail:" + ir);
        }

        LogUtil.debug(TAG,"[saveOriginImageData] ... end");
    }

    private void saveQualityImageData(LivenessResult livenessResult, byte[] imageData) {
        LogUtil.debug(TAG,"[saveQualityImageData] start ...");
        if (imageData == null) {
            LogUtil.debug(TAG,"... Save best quality image  fail imageData=null");
            return;
        }

        ImageResult ir = null;
        if ((ir = FaceContext.getInstance().getLivenessResult().getQi()) == null){
            ir = new ImageResult();
        }

        if(saveImageResult(imageData, livenessResult.getK(), "best", ir)){
            livenessResult.setQi(ir);
        }else{
            LogUtil.debug(TAG,"... Save best quality image fail:" + ir);
        }

        LogUtil.debug(TAG,"[saveQualityImageData] ... end");
    }


    /**
     * The global and local images are saved as PNG instead of JPEG.
     */
    private void saveGlobalImageData(LivenessResult livenessResult, byte[] imageData) {
        LogUtil.debug(TAG,"[saveGlobalImageData] start ...");

        if (imageData == null) {
            LogUtil.debug(TAG,"... Save global image fail imageData=null");
            return;
        }

        ImageResult ir = null;
        if ((ir = FaceContext.getInstance().getLivenessResult().getGi()) == null){
            ir = new ImageResult();
        }

        if(saveImageWithSuffix(imageData, livenessResult.getK(), "global", ir,".png")){
            livenessResult.setGi(ir);
        }else{
            LogUtil.debug(TAG,"... Save global image fail:" + ir);
        }

        LogUtil.debug(TAG,"[saveGlobalImageData] ... end");
    }

    private void saveLocalImageData(LivenessResult livenessResult, byte[] imageData) {

        LogUtil.debug(TAG,"[saveLocalImageData] start ...");

        if (imageData == null) {
            LogUtil.debug(TAG,"... Save local image fail imageData=null");
            return;
        }

        ImageResult ir = null;
        if ((ir = FaceContext.getInstance().getLivenessResult().getLi()) == null){
            ir = new ImageResult();
        }

        if(saveImageWithSuffix(imageData, livenessResult.getK(), "local", ir,".png")){
            livenessResult.setLi(ir);
        }else{
            LogUtil.debug(TAG,"... Save local image fail:" + ir);
        }

        LogUtil.debug(TAG,"[saveLocalImageData] ... end");
    }

    /**
     * Compares a frame with the enrolled template from K_FACE_RECOGNIZE_TEMLATE_DATA and stores
     * the outcome in the liveness result. With no image or no template, nothing is stored and
     * false is returned. The recognizer comes from authContext or else from the factory, and is
     * cached back in authContext; an init error code is stored as the result. A recognition error
     * stores its code. Otherwise the score is stored, and the result is 1 only when the score is
     * strictly above K_FACE_R_SCORE_T (default 0.54): a score of 0.60 gives 1 and true, 0.54 gives
     * 0.
     */
    private boolean doFaceRecognize(byte[] imageData,int imageWidth,int imageHeight,int angle){

        LogUtil.debug(TAG,"[doFaceRecognize] start ...");

        LogUtil.debug(TAG,"... run doFaceRecognize, imageWidth="+imageWidth+", imageHeight"+imageHeight+", angle="+angle);
        boolean result = false;
        if(imageData != null){
            try {
                // 获取注册的人脸数据
                byte[] template = faceParams.getParams().getByteArray("K_FACE_RECOGNIZE_TEMLATE_DATA");
                if (template != null) {
                    IFaceRecognizer faceRecognizer = authContext.getFaceRecognizer();
                    if(faceRecognizer == null) {
                        if ((faceRecognizer = FaceRecognizerFactory.getInstance()) == null){
                            return false;
                        }
                        authContext.setFaceRecognizer(faceRecognizer);
                    }
                    if (faceRecognizer.getStatus() == IFaceRecognizer.STATUS_NOT_INITED){
                        LogUtil.debug(TAG,"... run faceRecognizer.getStatus() == IFaceRecognizer.STATUS_NOT_INITED");
                        int errorCode = faceRecognizer.init(authContext.getContext(),faceParams.getParams());
                        if (errorCode != 0){
                            LogUtil.debug(TAG,"... run faceRecognizer.init fail");
                            FaceContext.getInstance().getLivenessResult().setRecognizeResult(errorCode);
                            return false;
                        }
                    }

                    // Recognition runs only when the status is 0 after the init step; any other
                    // status leaves the stored result unchanged.
                    if (faceRecognizer.getStatus() == 0){

                        FaceRecognitionResult faceRecognitionResult = faceRecognizer.recognize(imageData, imageWidth, imageHeight, angle,template);
                        if (faceRecognitionResult.getResult() != 0){
                            LogUtil.debug(TAG,"... run faceRecognizer.recognize result="+faceRecognitionResult.getResult());
                            FaceContext.getInstance().getLivenessResult().setRecognizeResult(faceRecognitionResult.getResult());
                        } else {
                            FaceContext.getInstance().getLivenessResult().setRecognizeResultScore(faceRecognitionResult.getScore());
                            if (!(faceRecognitionResult.getScore() > faceParams.getParams().getFloat("K_FACE_R_SCORE_T", 0.54f))){
                                FaceContext.getInstance().getLivenessResult().setRecognizeResult(0);
                                LogUtil.debug(TAG,"... run faceRecognitionResult.getScore()="+faceRecognitionResult.getScore());
                            } else {
                                result = true;
                                FaceContext.getInstance().getLivenessResult().setRecognizeResult(1);
                            }
                        }
                    }
                }
            }catch (Throwable e){
                LogUtil.error(TAG, e);
                EventTracker.getInstance().recordException(e);
            }
        }

        LogUtil.debug(TAG,"[doFaceRecognize] ... end --recognizeResult: " + result);
        return result;
    }

    /**
     * @describe 处理mine检测失败事件
     */
    private LivenessDetector.DetectType handleMine(int detectFailedType, Bundle data){
        // Counts one more failed attempt at an action. The failure is added to the action result
        // and recorded as event 10010 together with the detector's data, and the detector's alg_fr
        // value, when present, is kept as the fail reason. When the count reaches
        // KEY_MINE_THRESHHOLD, the session ends. The auth callback's onBeforeRetry picks the
        // stopping code: 0 or an exception gives 1012, 1 gives 1071, and any other value gives
        // 1072. The phase then becomes 10000 and DONE is returned. Below the threshold, the
        // current type is returned so the action goes on.
        LogUtil.debug(TAG,"[handleMine] start ... --detectFailedType: " + detectFailedType);

        try {
            if(FaceContext.getInstance() == null || getParamsHelper() == null || getParamsHelper().getParams() == null || FaceContext.getInstance().getDetectState() == null || FaceContext.getInstance().getActionResult() == null){
                dispatchError(1012, new Bundle());
                return LivenessDetector.DetectType.DONE;
            }
            FaceContext.getInstance().increaseMineTimes();
            int mineTimes = FaceContext.getInstance().getMineTimes();
            int mineThreshold =  getParamsHelper().getParams().getInt("KEY_MINE_THRESHHOLD", Setting.DEFAULT_MINES_THRESHOLD);
            int extraStrategy = 0;
            // The count is incremented before this comparison, so reaching the threshold ends the
            // session; with threshold 3, a count of 3 ends it.
            boolean OnDetectFailed = mineTimes >= mineThreshold;
            if(FaceContext.getInstance().getActionResult() != null){
                FaceContext.getInstance().getActionResult().addMine(new Mine(detectFailedType, System.currentTimeMillis()));
            }

            Bundle bt = new Bundle();
            bt.putInt("fail_t", detectFailedType);
            bt.putInt("act_idx", FaceContext.getInstance().getActionIndex());
            bt.putInt("act_type", FaceContext.getInstance().getDetectState().getCurrentDetectType().getValue());
            bt.putInt("frm_c", FaceContext.getInstance().getFrameCount());

            if(data != null){
                bt.putAll(data);
            }

            EventTracker.getInstance().recordAction("10010", bt);

            if (data != null && data.containsKey("alg_fr")) {
                FaceContext.getInstance().setAlgFailReason(data.getInt("alg_fr"));
            } else {
                FaceContext.getInstance().setAlgFailReason(LivenessDetector.DetectFailedType.UNKNOWN.getValue());
            }
            FaceContext.getInstance().setLastFailedType(detectFailedType);


            if (OnDetectFailed){
                LogUtil.debug(TAG,"... KEY_MINE_THRESHHOLD onDetectFailed=stepMineTime"+FaceContext.getInstance().getMineTimes());

                if(FaceContext.getInstance().getActionResult() != null){
                    FaceContext.getInstance().getActionResult().setEt(System.currentTimeMillis());
                }

                try {
                    extraStrategy = authContext.getAuthCallback().onBeforeRetry(authContext, new Bundle());
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                if (extraStrategy == 0){
                    reportDetectError(1012);
                }else if (extraStrategy == 1){
                    reportDetectError(1071);
                }else {
                    reportDetectError(1072);
                }
                // The phase is set only after the error has been dispatched, so stopDetect has
                // already run at this point.
                FaceContext.getInstance().getDetectState().setCurrentPhase(10000);
                Bundle totalMinesMsg = new Bundle();
                totalMinesMsg.putInt("err_tt", FaceContext.getInstance().getMineTimes());
                EventTracker.getInstance().recordAction("10011", totalMinesMsg);
                if (Setting.DEBUG) {
                    saveImageHistory();
                }
                return LivenessDetector.DetectType.DONE;
            }
        } catch (Exception e) {
            LogUtil.error(TAG,e);
        }
        LogUtil.debug(TAG, "[handleMine] ... end");
        return FaceContext.getInstance().getDetectState().getCurrentDetectType();
    }

    // 单帧检测：传感器跳变、光照、人脸距离
    private int checkFrame(FaceFrame frame){
        // Checks one frame in a fixed order and returns the first code it finds. 1004 means a
        // sensor jump, and 1060 means illuminanceOK failed. 1008 means reflection with a distance
        // threshold is configured, the phase is between 3 and 9999, and the face is too small. 0
        // means every check passed. The do-while(false) block lets each check break out early.
        LogUtil.debug(TAG,"[checkFrame] start ...");
        LogUtil.debug(TAG,"... run checking ...");
        int errorCode = 0;
        do {
            if (sensorHelper.hasSensorJump()) {
                errorCode = 1004;
                break;
            }
            if (!illuminanceOK()) {
                errorCode = 1060;
                break;
            }
            if (faceParams.getParams().getBoolean("enableReflect",false) &&
                    faceParams.getParams().containsKey("reflectDistanceThreshold")){
                // 动作采集阶段人脸距离太近
                if (FaceContext.getInstance().getDetectState().getCurrentPhase() >= 3 && FaceContext.getInstance().getDetectState().getCurrentPhase() < 10000
                        && !isDistanceOK(frame)) {
                    errorCode = 1008;
                    break;
                }
            }

        }while (false);
        LogUtil.debug(TAG,"[checkFrame] ... end --errorCode: "+errorCode);
        return errorCode;
    }

    /**
     *
     * @param frame
     * @return true:distance is OK
     */
    private boolean isDistanceOK(FaceFrame frame){
        // A missing frame, or a frame without a face, counts as OK, so distance hints need a
        // visible face.
        try{
            if (frame == null || frame.facesDetected() <= 0) {
                return true;
            }
            int imageWidth = Math.min(frame.getImageWidth(), frame.getImageHeight()); // for portrait
            LogUtil.debug(TAG,"[isDistanceOK] ... "+"imageWidth="+imageWidth+", faceWidth="+frame.getFaceSize().width()+", threshold="+faceParams.getParams().getFloat("reflectDistanceThreshold", 1.0f));
            // The face is too small when twice its width is below the threshold times the shorter
            // image side. With a 480-pixel side and threshold 0.5, the face must be at least 120
            // pixels wide: 100 gives 200 < 240 and fails. Exceptions count as OK.
            if((frame.getFaceSize().width() << 1) < faceParams.getParams().getFloat("reflectDistanceThreshold", 1.0f) * imageWidth) {
                return false;
            }
        }catch (Exception e){
            LogUtil.error(TAG, e);
        }
        return true;
    }

    /**
     * @return true--illuminance is ok
     */
    private boolean illuminanceOK(){
        // Light passes when reflectILThreshold (default 400) is positive and the illuminance is at
        // least -0.1 and below it. 350 passes, 400 fails, and a threshold of 0 fails every
        // reading.
        return faceParams.getParams().getInt("reflectILThreshold", 400) > 0 &&
                FaceContext.getInstance().getIlluminance() >= -0.1 &&
                FaceContext.getInstance().getIlluminance() < faceParams.getParams().getInt("reflectILThreshold", 400);
    }

    /**
     * Needs at least 20 landmark values and tests two landmark pairs, each giving two truncated
     * differences. A pair passes when both differences are positive and the second one times 7
     * exceeds the first. Differences 14 and 3 give 21 > 14 and pass; 14 and 2 give 14 > 14 and
     * fail. One passing pair is enough.
     */
    private boolean isEyeOpen(DetectInfo detectInfo){
        if (detectInfo == null || detectInfo.getLandmarks() == null || detectInfo.getLandmarks().length < 20){
            LogUtil.debug(TAG,"... isEyeOpen fail, detectInfo == null || detectInfo.getLandmarks() == null || detectInfo.getLandmarks().length < 20");
            return false;
        }
        int eyeLeft1 = (int)(detectInfo.getLandmarks()[12] - detectInfo.getLandmarks()[8]);
        int eyeRight1 = (int)(detectInfo.getLandmarks()[15] - detectInfo.getLandmarks()[11]);
        int eyeLeft2 = (int)(detectInfo.getLandmarks()[20] - detectInfo.getLandmarks()[16]);
        int eyeRight2 = (int)(detectInfo.getLandmarks()[23] - detectInfo.getLandmarks()[19]);

        if((eyeLeft1 > 0 && eyeRight1 > 0 && eyeRight1*7 > eyeLeft1) || (eyeLeft2 > 0 && eyeRight2 > 0 && eyeRight2*7 > eyeLeft2)) {
            return true;
        }
        return false;
    }

    /**
     * Key in the reflect preferences file for the count of failed reflection checks. The count is
     * kept across sessions and is cleared on a passed check or when it exceeds prevFailThreshold.
     */
    private final static String READ_PREV_FAILED_TIMES_KEY = "abrpft";
    /**
     * Returns 0 when nothing has been stored yet.
     */
    private int readReflectPrevFailTimes(){
        SharedPreferences sp = context.getSharedPreferences("reflect", Context.MODE_PRIVATE);
        int times = sp.getInt(READ_PREV_FAILED_TIMES_KEY, 0);
        return times;
    }

    private void doWriteReflectPrevFailTimes(int reflectPrevFailTimes){
        LogUtil.debug(TAG,"[writeReflectPrevFailTimes] start ... --reflectPrevFailTimes: " + reflectPrevFailTimes);
        SharedPreferences sp = context.getSharedPreferences("reflect", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(READ_PREV_FAILED_TIMES_KEY, reflectPrevFailTimes);
        // commit writes the value synchronously before returning.
        editor.commit();
        LogUtil.debug(TAG,"[writeReflectPrevFailTimes] ... end");
    }

    /**
     * Leaves phase 5, but only if the session is still in it. With reflection enabled, it moves to
     * the reflection check when the light passes, or sets adjust code 102 and succeeds when it
     * does not. With reflection off, it succeeds directly. The stored recognize result does not
     * change this outcome.
     */
    private void doRecogizeEnd(final FaceFrame frame){
        LogUtil.debug(TAG,"[doRecogizeEnd] start ...");
        try{
            if(FaceContext.getInstance().getDetectState().getCurrentPhase() != 5){
                return;
            }
            if (getParamsHelper().getParams().getBoolean("enableReflect",false)){
                if(illuminanceOK()) {
                    doReflectDetectStart();
                } else {
                    FaceContext.getInstance().getLivenessResult().setReflectAdjustCode(102);
                    doDetectSuccess();
                }
            } else {
                doDetectSuccess();
            }

        }catch (Throwable e){
            LogUtil.error(TAG,e);
            EventTracker.getInstance().recordException(e);
            sendResponse(200);
        }

        LogUtil.debug(TAG,"[doRecogizeEnd] ... end");
    }
}
