// Stand-in for the native face-liveness library's Java API (a native library, not served): the
// detector, its detection types, failures and listener. LivenessDetectorImpl is the detector.
package com.alibaba.security.biometrics.liveness.face;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;

import java.util.List;

public interface LivenessDetector {

    enum DetectType {
        DONE, AIMLESS, KEEP_STILL, BLINK, MOUTH, POS_YAW, POS_YAW_LEFT, POS_YAW_RIGHT, POS_PITCH,
        POS_PITCH_UP, POS_PITCH_DOWN, BLINK_STILL, MOUTH_STILL, YAW_STILL, PITCH_STILL;

        public int getValue() {
            return ordinal();
        }

        /** The type of the given value; an unknown value is AIMLESS. */
        public static DetectType valueOf(int value) {
            return value >= 0 && value < values().length ? values()[value] : AIMLESS;
        }
    }

    enum DetectFailedType {
        UNKNOWN, TIMEOUT, NO_FACE;

        public int getValue() {
            return ordinal();
        }
    }

    interface DetectListener {
        void onFrameDetected(long time, FaceFrame frame);

        /** Returns the type to detect next. */
        DetectType onDetectSuccess(FaceFrame frame, DetectType type);

        void onDetectFailed(int failedType, Bundle data);

        void onError(int code, Bundle data);

        void onMessage(int code, Bundle data);
    }

    void setDetectListener(DetectListener listener);

    boolean init(Context context, Bundle params);

    boolean doDetect(byte[] nv21, int width, int height, int angle);

    Bundle doDetectContinue(byte[] nv21, int width, int height, int angle, Bundle params);

    void reset();

    void changeDetectType(DetectType type);

    void release();

    DetectType getCurrentDetectType();

    List getValidFrame();

    byte[] getQualityImage();

    byte[] getOriginImage();

    byte[] getGlobalImage();

    byte[] getLocalImage();

    float[] getQualityImageLandmarks();

    float[] getOriginImageLandmarks();

    Rect getImageFaceSize();

    void startReflectDetect(int type);
}
