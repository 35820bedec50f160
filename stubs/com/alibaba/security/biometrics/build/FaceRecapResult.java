// Stand-in for the native recapture detector (not served): its result, the frames judged and the
// recapture score.
package com.alibaba.security.biometrics.build;

public class FaceRecapResult {
    public final int frames;
    public final float score;

    public FaceRecapResult(int frames, float score) {
        this.frames = frames;
        this.score = score;
    }
}
