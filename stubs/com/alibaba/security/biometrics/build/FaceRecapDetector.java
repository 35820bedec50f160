// Stand-in for the native recapture detector (a native library, not served), which judges
// whether the face was filmed off a screen from the frames it is fed. Nothing feeds it frames
// here, so its result counts none and finds no recapture.
package com.alibaba.security.biometrics.build;

import android.os.SystemClock;

public class FaceRecapDetector {
    private static final FaceRecapDetector instance = new FaceRecapDetector();

    private int frameCount;
    private long startTime;

    public interface RecapResultCallback {
        void onGetFaceReacpResult(FaceRecapResult result);
    }

    public static FaceRecapDetector getInstance() {
        return instance;
    }

    public void start() {
        frameCount = 0;
        startTime = SystemClock.elapsedRealtime();
    }

    public int getFrameCount() {
        return frameCount;
    }

    public long getTotalTime() {
        return SystemClock.elapsedRealtime() - startTime;
    }

    public void getRecapResult(RecapResultCallback callback) {
        callback.onGetFaceReacpResult(new FaceRecapResult(frameCount, 0f));
    }
}
