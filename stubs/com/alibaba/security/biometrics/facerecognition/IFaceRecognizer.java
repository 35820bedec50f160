// Stand-in for the native face-comparison library's API (a native library, not served).
package com.alibaba.security.biometrics.facerecognition;

import android.content.Context;
import android.os.Bundle;

public interface IFaceRecognizer {
    int STATUS_NOT_INITED = -1;

    /** 0 once initialised. */
    int getStatus();

    /** Returns 0 on success. */
    int init(Context context, Bundle params);

    FaceRecognitionResult recognize(byte[] nv21, int width, int height, int angle, byte[] template);
}
