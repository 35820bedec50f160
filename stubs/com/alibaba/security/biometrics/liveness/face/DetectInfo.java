// Stand-in for the native face-liveness library (not served): what was measured in one frame.
// Blur, landmarks and the eye reflections are not measured; reflect* counts the frames since the
// reflection check began and its result (0 when the face is seen).
package com.alibaba.security.biometrics.liveness.face;

public class DetectInfo {
    float brightness;
    float faceQuality;
    float faceSpeed;
    int reflectFrames;
    int reflectResult = -1;

    public DetectInfo(float brightness, float faceQuality, float faceSpeed, int reflectFrames, int reflectResult) {
        this.brightness = brightness;
        this.faceQuality = faceQuality;
        this.faceSpeed = faceSpeed;
        this.reflectFrames = reflectFrames;
        this.reflectResult = reflectResult;
    }

    public float getBrightness() { return brightness; }
    public float getFaceQuality() { return faceQuality; }
    public float getFaceSpeed() { return faceSpeed; }
    public float getMotionBlur() { return 0f; }
    public float getGaussianBlur() { return 0f; }
    public boolean isPitch3d() { return false; }
    public float[] getLandmarks() { return null; }
    public int getReflectFrames() { return reflectFrames; }
    public int getReflectResult() { return reflectResult; }
    public float getReflectScore() { return reflectResult == 0 ? 1f : 0f; }
    public int getReflectBrightnessResult() { return reflectResult; }
    public int getReflectBrightnessFrames() { return reflectFrames; }
    public float getReflectBrightnessScore() { return getReflectScore(); }
    public int getReflectEyeResult() { return -1; }
    public int getReflectLeftEyeResult() { return -1; }
    public int getReflectRightEyeResult() { return -1; }
    public int getReflectEyeFrames() { return 0; }
    public int getReflectEyeValidFrames() { return 0; }
    public String getBrightnessHistoryLog() { return String.valueOf(brightness); }
    public String getBrightnessScoresLog() { return ""; }
}
