// Stand-in for the native face-comparison library (not served): a comparison's result code (0 when
// compared) and its score, 0 to 1.
package com.alibaba.security.biometrics.facerecognition;

public class FaceRecognitionResult {
    private final int result;
    private final float score;

    public FaceRecognitionResult(int result, float score) {
        this.result = result;
        this.score = score;
    }

    public int getResult() {
        return result;
    }

    public float getScore() {
        return score;
    }
}
