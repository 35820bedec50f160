// Stand-in for the native face-comparison library (not served). Its answers come from the frame
// it is given: a frame whose brightness does not vary holds no face (result 1); otherwise the
// score is how close the frame's brightness bytes are to the template's, 0 to 1.
package com.alibaba.security.biometrics.facerecognition;

import android.content.Context;
import android.os.Bundle;

public class FaceRecognizerFactory {

    public static IFaceRecognizer getInstance() {
        return new IFaceRecognizer() {
            private int status = STATUS_NOT_INITED;

            @Override
            public int getStatus() {
                return status;
            }

            @Override
            public int init(Context context, Bundle params) {
                status = 0;
                return 0;
            }

            @Override
            public FaceRecognitionResult recognize(byte[] nv21, int width, int height, int angle, byte[] template) {
                int length = Math.min(width * height, Math.min(nv21.length, template.length));
                int min = 255, max = 0;
                long difference = 0;
                for (int i = 0; i < length; i++) {
                    int value = nv21[i] & 0xff;
                    min = Math.min(min, value);
                    max = Math.max(max, value);
                    difference += Math.abs(value - (template[i] & 0xff));
                }
                if (length == 0 || max - min < 40) {
                    return new FaceRecognitionResult(1, 0f);
                }
                return new FaceRecognitionResult(0, 1f - difference / (255f * length));
            }
        };
    }
}
