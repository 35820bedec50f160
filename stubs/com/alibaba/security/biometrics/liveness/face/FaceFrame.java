// Stand-in for the native face-liveness library (not served): one analysed camera frame.
package com.alibaba.security.biometrics.liveness.face;

import android.graphics.Rect;

public class FaceFrame {
    private final byte[] imageData;
    private final int imageWidth;
    private final int imageHeight;
    private final int imageAngle;
    private final Rect faceSize;
    private final DetectInfo detectInfo;

    public FaceFrame(byte[] imageData, int imageWidth, int imageHeight, int imageAngle, Rect faceSize,
                     DetectInfo detectInfo) {
        this.imageData = imageData;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageAngle = imageAngle;
        this.faceSize = faceSize;
        this.detectInfo = detectInfo;
    }

    public int facesDetected() {
        return faceSize != null ? 1 : 0;
    }

    public boolean hasFace() {
        return faceSize != null;
    }

    /** The face's box; an empty box when the frame holds none. */
    public Rect getFaceSize() {
        return faceSize != null ? faceSize : new Rect();
    }

    public float getFaceQuality() {
        return detectInfo.getFaceQuality();
    }

    public DetectInfo getDetectInfo() {
        return detectInfo;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageAngle() {
        return imageAngle;
    }
}
