/*
 * Takes the recap detector's verdict after a successful detection and decides how the session
 * ends. It copies the result, scores, log, frame count and average time per frame onto the shared
 * liveness result, then derives a recap and a reflection failure flag from the params bundle. A
 * failure with a fallback action count configured rewrites the params and restarts detection. A
 * recap failure in recapMode 0 reports error 1063, and every other case posts a stop that ends
 * with response 0.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.util.LogUtil;

class FaceLivenessService$2 implements FaceRecapDetector.RecapResultCallback {
    final FaceLivenessService outer;

    FaceLivenessService$2(FaceLivenessService service) {
        this.outer = service;
    }

    public void onResult(int result, float[] recapScores, String recapLog) {
        LogUtil.debug("FaceLivenessService", "... FaceRecapDetector.getInstance().getRecapResult onResult ret=" + result + ", recapScores=" + recapScores);
        FaceContext.getInstance().getLivenessResult().setRecapResult(result);
        FaceContext.getInstance().getLivenessResult().setRecapScore(recapScores);
        FaceContext.getInstance().getLivenessResult().setRecapLog(recapLog);
        FaceContext.getInstance().getLivenessResult().setRecapFrames(FaceRecapDetector.getInstance().getFrameCount());
        // Guards the division, so no average is stored when there are no frames. Example: a total
        // of 900 over 3 frames stores 300.
        if (FaceRecapDetector.getInstance().getFrameCount() > 0) {
            FaceContext.getInstance().getLivenessResult().setRecapAvgTime((int)(FaceRecapDetector.getInstance().getTotalTime() / FaceRecapDetector.getInstance().getFrameCount()));
        }

        boolean recapFailed = false;
        // Recap fails only when enableRecap is true, a recapThreshold key exists and the first
        // score is strictly above it. Example: with threshold 50, a score of 72.5 fails and 50
        // passes.
        if (this.outer.faceParams.getParams().getBoolean("enableRecap", false) && this.outer.faceParams.getParams().containsKey("recapThreshold") && recapScores != null && recapScores.length > 0 && recapScores[0] > this.outer.faceParams.getParams().getFloat("recapThreshold", 60.0F)) {
            recapFailed = true;
        }

        boolean reflectFailed = false;
        // Reflection fails when enableReflect is on, the reflect result is non-zero and the adjust
        // code is zero or negative.
        if (this.outer.faceParams.getParams().getBoolean("enableReflect", false) && FaceContext.getInstance().getLivenessResult().getReflectResult() != 0 && FaceContext.getInstance().getLivenessResult().getReflectAdjustCode() <= 0) {
            reflectFailed = true;
        }

        LogUtil.debug("FaceLivenessService", "... FaceContext.i().getLivenessResult()=" + FaceContext.getInstance().getLivenessResult());
        LogUtil.debug("FaceLivenessService", "[doDetectSuccess] ... xxxxxxxxxxxxxxxxxxxxxxx+++++++++++++++ checkfaile: " + this.outer.faceParams.getParams().getInt("actionWhileCheckFail", -1));
        LogUtil.debug("FaceLivenessService", "[doDetectSuccess] ... xxxxxxxxxxxxxxxxxxxxxxx+++++++++++++++ isFail: " + (recapFailed || reflectFailed));
        int actionCount;
        // A negative actionWhileCheckFail, including the -1 default, turns the retry path off.
        if (this.outer.faceParams.getParams().getInt("actionWhileCheckFail", -1) >= 0 && (recapFailed || reflectFailed)) {
            // a failed check restarts detection with the fallback actions and strategy
            actionCount = this.outer.faceParams.getParams().getInt("actionWhileCheckFail", -1);
            this.outer.faceParams.getParams().putInt("KEY_ACTION_COUNT", actionCount);
            if (this.outer.faceParams.getParams().containsKey("strategyWhileCheckFail")) {
                this.outer.faceParams.getParams().putIntArray("K_STRATEGY", this.outer.faceParams.getParams().getIntArray("strategyWhileCheckFail"));
            }

            // Turning enableReflect off and setting actionWhileCheckFail to -1 makes the next
            // result skip this branch, so a second failure takes one of the other branches.
            this.outer.faceParams.getParams().putBoolean("enableReflect", false);
            this.outer.faceParams.getParams().putInt("actionWhileCheckFail", -1);
            if (this.outer.faceParams.getParams().getInt("KEY_ACTION_COUNT", 0) > 0) {
                this.outer.faceParams.getParams().putBoolean("KEY_STEP_ADJUST", false);
            }

            // The strategy is rebuilt from the rewritten params before detection restarts, so the
            // new action count and strategy take effect.
            this.outer.strategyGenerator = FaceDetectorFactory.createDetectStrategy(this.outer.faceParams);
            LogUtil.debug("FaceLivenessService", "[doDetectSuccess] ... xxxxxxxxxxxxxxxxxxxxxxx+++++++++++++++");
            this.outer.startFaceDetect();
        } else if (this.outer.faceParams.getParams().getInt("recapMode", 1) == 0 && recapFailed && this.outer.faceParams.getParams().getInt("recapMode", 1) == 0) {
            LogUtil.debug("FaceLivenessService", "... onDetectError(FaceDetect.FACE_ERROR_RECAP_FAIL);");
            this.outer.reportDetectError(1063);
        } else {
            this.outer.mainHandler.post(new FaceLivenessService$2$1(this));
        }

    }
}
