/*
 * Builds the face liveness pieces from launch parameters: createLivenessDetector copies tuning
 * values from the helper's params into a DetectConfig, each falling back to a Setting default when
 * its key is absent, and createDetectStrategy picks the order of detection actions.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.auth.params.FaceParamsHelper;
import com.alibaba.security.biometrics.face.auth.Setting;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector;
import com.alibaba.security.biometrics.util.LogUtil;

import java.util.ArrayList;

/**
 * 活体检测构造工厂
 */
public class FaceDetectorFactory {

    public static LivenessDetector createLivenessDetector(FaceParamsHelper paramsHelper) {
        DetectConfig config = new DetectConfig();
        // Minimum face size is fixed at 100 rather than read from the params.
        config.setMinFaceSize(100.0f);
        config.setTimeout(paramsHelper.getParams().getInt("K_TIMEOUT",
            Setting.DEFAULT_TIMEOUT));
        config.setEnabled(LogUtil.ENABLE);

        config.setMaxMotion(
            paramsHelper.getParams().getFloat("KEY_ACTIVE_ACTION_THRESHOLD",
                Setting.DEFAULT_ACTIVE_ACTION_THRESHOLD));
        config.setMaxGaussian(
            paramsHelper.getParams().getFloat("KEY_NOTACTIVE_ACTION_THRESHOLD",
                Setting.DEFAULT_NOTACTIVE_ACTION_THRESHOLD));
        config.setFrameCount(paramsHelper.getParams().getInt("K_NF_T",
            Setting.DEFAULT_NOTFACE_THRESHOLD));
        config.setYawAngle(paramsHelper.getParams().getFloat("KEY_YAW_THRESHOLD",
            Setting.DEFAULT_YAW_THRESHOLD));
        config.setPitchAngle(paramsHelper.getParams().getFloat("KEY_PITCH_THRESHOLD",
            Setting.DEFAULT_PITCH_THRESHOLD));
        // Compression quality is passed to setPoints and defaults to 80 when the key is absent.
        config.setPoints(paramsHelper.getParams().getInt("KEY_COMPRESS_QUALITY",
            80));

        return new LivenessDetectorImpl(config);
    }

    public static DetectStrategy createDetectStrategy(FaceParamsHelper paramsHelper) {
        // The list strategy is used only when the key exists and holds an int array; a missing key
        // or a null array gives the default strategy. For example, [a, b] adds
        // DetectType.valueOf(a) and then valueOf(b), in that order, and duplicate codes are kept.
        if (paramsHelper.getParams().containsKey("K_STRATEGY")) {
            ArrayList<LivenessDetector.DetectType> spec = new ArrayList<LivenessDetector.DetectType>();
            int[] detectType = paramsHelper.getParams().getIntArray("K_STRATEGY");
            if (detectType != null) {
                for (int type : detectType) {
                    spec.add(LivenessDetector.DetectType.valueOf(type));
                }
                return new ListDetectStrategy(spec);
            }
        }
        return new DefaultDetectStrategy();
    }

}
