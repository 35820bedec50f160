/*
 * Holds liveness-detection thresholds with defaults; some are changed through setters, and code in
 * this package or in subclasses reads them directly through the protected fields.
 */
package com.alibaba.security.biometrics.build;

import android.os.Bundle;

/**
 * 活体检测配置项
 */
public class DetectConfig {

    protected boolean enabled = false;
    //检测阈值
    protected int frameCount = 3;
    protected int points = 80;
    protected Bundle extras = new Bundle();

    protected float yawAngle = 0.17f;
    protected float pitchAngle = 0.17f;
    protected int minBrightness = 80;
    /**
     * Together with minBrightness this gives a default accepted brightness band of 80 to 170;
     * neither bound has a setter here.
     */
    protected int maxBrightness = 170;
    /**
     * Has no initializer, so this and maxGaussian start at 0.0 until setMaxMotion or
     * setMaxGaussian is called.
     */
    protected float maxMotion;
    protected float motionBlur = 0.1f;
    protected float maxGaussian;
    protected float gaussianBlur = 0.08f;
    protected float minFaceSize = 150;
    protected long timeout = 10*1000;

    /**
     * The eye, mouth and integrity thresholds have no setters here and keep these defaults unless
     * code with field access changes them.
     */
    protected float eyeOpenThreshold = 0.3f;
    protected float mouthOpenThreshold = 0.4f;
    protected float integrity = 0.9f;


    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
    public void setYawAngle(float yawAngle) {
        this.yawAngle = yawAngle;
    }

    public void setPitchAngle(float pitchAngle) {
        this.pitchAngle = pitchAngle;
    }


    public void setMinFaceSize(float minFaceSize) {
        this.minFaceSize = minFaceSize;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMaxMotion(float maxMotion) {
        this		.maxMotion = maxMotion;
    }

    public void setMaxGaussian(float maxGaussian) {
        this.maxGaussian = maxGaussian;
    }

    /**
     * 设置帧数
     * 默认为3
     */
    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public DetectConfig() {
        this.frameCount = 3;
    }

    @Override
    public String toString() {
        // Omits enabled, frameCount, points, extras, maxMotion and maxGaussian.
        return "DetectConfig [minBrightness=" + minBrightness + ", maxBrightness=" + maxBrightness
            + ", motionBlur=" + motionBlur + ", gaussianBlur=" + gaussianBlur + ", timeout="
            + timeout + ", yawAngle=" + yawAngle + ", pitchAngle=" + pitchAngle + ", minFaceSize=" + minFaceSize
            + ", eyeOpenThreshold=" + eyeOpenThreshold + ", mouthOpenThreshold=" + mouthOpenThreshold
            + ", integrity=" + integrity + "]";
    }
}
