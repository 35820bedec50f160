/*
 * Keeps the state of the running face check in one shared object that every caller reaches through
 * getInstance, so a value set by one part of the check is what all others read. DetectState walks
 * the chosen actions by index: start() rewinds to before the first, nextDetectType() moves one
 * step and gives DONE past the end, and release() drops the list. reset() renews the per-attempt
 * values, while the other fields keep theirs until their setters change them.
 */
package com.alibaba.security.biometrics.build;

import android.os.Bundle;

import com.alibaba.security.biometrics.face.auth.result.ActionResult;
import com.alibaba.security.biometrics.face.auth.result.LivenessResult;
import com.alibaba.security.biometrics.face.auth.util.DisplayUtil;
import com.alibaba.security.biometrics.liveness.face.FaceFrame;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the running face check: its steps (DetectState), its result so far, the sensors'
 * readings and its counters. reset() starts an attempt over; the retries and the chosen actions
 * stay.
 */
public class FaceContext {
    /**
     * Made when the class loads, so getInstance never returns null and each call gives this same
     * object.
     */
    private static final FaceContext instance = new FaceContext();

    /**
     * Final and left alone by reset(), so the chosen actions and the index outlast an attempt;
     * only start() rewinds the index and only release() drops the list.
     */
    private final DetectState detectState = new DetectState();
    /**
     * Final and not cleared by reset(), so samples put in it stay across attempts.
     */
    private final Bundle editor = new Bundle();
    /**
     * Begins non-null and reset() puts in a fresh one, so it is null only after
     * setLivenessResult(null).
     */
    private LivenessResult livenessResult = new LivenessResult();
    private ActionResult actionResult;
    private FaceFrame lastFaceFrame;
    private byte[] finalImage;
    private float lightValue;
    private int retryTimes;
    private int mineTimes;
    private int frameCount;
    private int continueImageCount;
    private boolean continueImageEnabled;
    private long continueImageBeginTime;
    /**
     * Begins true; reset() does not set it back.
     */
    private boolean faceValid = true;
    private boolean everDetected;
    private boolean surfaceReady;
    private int algFailReason;
    private int lastFailedType;
    private long reflectStartTime;
    private long recognizeStartTime;
    private float lastAvgFaceSpeed;

    public static FaceContext getInstance() {
        return instance;
    }

    /**
     * The steps of a check: the actions chosen, the one under way (index from 0; -1 before the
     * first), the phase and whether detection runs.
     */
    public static class DetectState {
        private List<LivenessDetector.DetectType> detectTypes = new ArrayList<>();
        private LivenessDetector.DetectType currentDetectType = LivenessDetector.DetectType.AIMLESS;
        private LivenessDetector.DetectType lastDetectType = LivenessDetector.DetectType.AIMLESS;
        /**
         * -1 so that the first nextDetectType() call lands on index 0.
         */
        private int currentActionIndex = -1;
        private int currentPhase;
        private boolean running;

        public List<LivenessDetector.DetectType> getDetectTypes() {
            return detectTypes;
        }

        public void setDetectTypes(List<LivenessDetector.DetectType> detectTypes) {
            this.detectTypes = detectTypes;
        }

        public int getActionCount() {
            return detectTypes.size();
        }

        public int getCurrentActionIndex() {
            return currentActionIndex;
        }

        public LivenessDetector.DetectType getCurrentDetectType() {
            return currentDetectType;
        }

        /** The last action that was started. */
        public LivenessDetector.DetectType getLastDetectType() {
            return lastDetectType;
        }

        /** Moves to the next action; DONE after the last. */
        public LivenessDetector.DetectType nextDetectType() {
            // With two actions, the first call moves the index from -1 to 0 and returns the first
            // action, and the second returns the second. The third reaches index 2, past the end,
            // so it gives DONE; later calls keep raising the index and keep giving DONE.
            currentActionIndex++;
            currentDetectType = currentActionIndex < detectTypes.size()
                    ? detectTypes.get(currentActionIndex) : LivenessDetector.DetectType.DONE;
            // DONE is never stored here, so after the list runs out lastDetectType still names the
            // final real action.
            if (currentDetectType != LivenessDetector.DetectType.DONE) {
                lastDetectType = currentDetectType;
            }
            return currentDetectType;
        }

        public int getCurrentPhase() {
            return currentPhase;
        }

        public void setCurrentPhase(int currentPhase) {
            this.currentPhase = currentPhase;
        }

        public int getRotationAngle() {
            return DisplayUtil.getRotationAngle();
        }

        public boolean isRunning() {
            return running;
        }

        /**
         * Rewinds the walk but keeps detectTypes, so the same actions run again from the first;
         * new actions need setDetectTypes.
         */
        public void start() {
            running = true;
            currentPhase = 0;
            currentActionIndex = -1;
            currentDetectType = LivenessDetector.DetectType.AIMLESS;
            lastDetectType = LivenessDetector.DetectType.AIMLESS;
        }

        public void stop() {
            running = false;
        }

        /**
         * Assigns a new empty list rather than clearing the old one, so a list handed in through
         * setDetectTypes is left as it was. Afterwards getActionCount is 0 and nextDetectType
         * gives DONE.
         */
        public void release() {
            stop();
            detectTypes = new ArrayList<>();
        }
    }

    public DetectState getDetectState() {
        return detectState;
    }

    /**
     * Leaves retryTimes, lightValue, faceValid, surfaceReady, algFailReason, lastFailedType,
     * recognizeStartTime, continueImageBeginTime, the editor and detectState untouched.
     */
    public void reset() {
        livenessResult = new LivenessResult();
        actionResult = null;
        lastFaceFrame = null;
        finalImage = null;
        mineTimes = 0;
        frameCount = 0;
        continueImageCount = 0;
        continueImageEnabled = false;
        everDetected = false;
        lastAvgFaceSpeed = 0;
        // The reflect timer restarts from the current time, not from 0.
        resetReflectState();
    }

    public void resetReflectState() {
        reflectStartTime = System.currentTimeMillis();
    }

    public LivenessResult getLivenessResult() { return livenessResult; }
    public void setLivenessResult(LivenessResult livenessResult) { this.livenessResult = livenessResult; }
    public ActionResult getActionResult() { return actionResult; }
    public void setActionResult(ActionResult actionResult) { this.actionResult = actionResult; }
    public FaceFrame getLastFaceFrame() { return lastFaceFrame; }
    public void setLastFaceFrame(FaceFrame lastFaceFrame) { this.lastFaceFrame = lastFaceFrame; }
    public void setFinalImage(byte[] finalImage) { this.finalImage = finalImage; }

    /** The light sensor's last reading in lux; 0 without one. */
    public float getIlluminance() { return lightValue; }
    public void setLightValue(float lightValue) { this.lightValue = lightValue; }

    /** The camera's ISO, which the camera here does not report. */
    public float getIso() { return 0f; }

    /** The blinks seen while the face was held still, which the detector does not count. */
    public int getBlinkTimes() { return 0; }

    public int getRetryTimes() { return retryTimes; }
    public void setRetryTimes(int retryTimes) { this.retryTimes = retryTimes; }
    public int getMineTimes() { return mineTimes; }
    /**
     * mineTimes only goes up by one here, and it goes back to 0 only in reset().
     */
    public void increaseMineTimes() { mineTimes++; }
    public int getFrameCount() { return frameCount; }
    public void setFrameCount(int frameCount) { this.frameCount = frameCount; }
    public int getContinueImageCount() { return continueImageCount; }
    public void setContinueImageCount(int count) { this.continueImageCount = count; }
    public boolean isContinueImageEnabled() { return continueImageEnabled; }
    public void setContinueImageEnabled(boolean enabled) { this.continueImageEnabled = enabled; }
    public long getContinueImageBeginTime() { return continueImageBeginTime; }
    public void setContinueImageBeginTime(long time) { this.continueImageBeginTime = time; }
    public void setFaceValid(boolean faceValid) { this.faceValid = faceValid; }
    public boolean isEverDetected() { return everDetected; }
    public void setEverDetected(boolean everDetected) { this.everDetected = everDetected; }
    public void setSurfaceReady(boolean surfaceReady) { this.surfaceReady = surfaceReady; }
    public void setAlgFailReason(int algFailReason) { this.algFailReason = algFailReason; }
    public void setLastFailedType(int lastFailedType) { this.lastFailedType = lastFailedType; }
    public long getReflectStartTime() { return reflectStartTime; }
    public void setReflectStartTime(long time) { this.reflectStartTime = time; }
    public long getRecognizeStartTime() { return recognizeStartTime; }
    public void setRecognizeStartTime(long time) { this.recognizeStartTime = time; }
    public float getLastAvgFaceSpeed() { return lastAvgFaceSpeed; }
    public void setLastAvgFaceSpeed(float speed) { this.lastAvgFaceSpeed = speed; }

    /** The sensor samples of the check. */
    public Bundle getEditor() { return editor; }

    /** The index of the action under way; setActionCounter(n) counts n actions as started. */
    public int getCurrentActionIndex() { return detectState.currentActionIndex; }
    public int getActionIndex() { return detectState.currentActionIndex; }
    /**
     * Stores count - 1 so that the next nextDetectType() call lands on index count. For example,
     * setActionCounter(2) sets the index to 1, and the next call returns the third action, or DONE
     * when there are only two.
     */
    public void setActionCounter(int count) { detectState.currentActionIndex = count - 1; }
}
