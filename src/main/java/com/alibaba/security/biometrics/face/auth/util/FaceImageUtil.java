package com.alibaba.security.biometrics.face.auth.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.security.biometrics.build.FrameImageConverter;
import com.alibaba.security.biometrics.liveness.face.FaceFrame;

import java.nio.ByteBuffer;

/**
 * Pictures of the face check's frames.
 */
public class FaceImageUtil {

    /** The frame as a picture; null when it can't be made. */
    public static Bitmap getImageFromFaceFrame(FaceFrame frame) {
        byte[] jpeg = FrameImageConverter.yuvToJpeg(frame.getImageData(), frame.getImageWidth(), frame.getImageHeight(), 100);
        return jpeg == null ? null : BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /** A picture of raw RGBA pixels. */
    public static Bitmap toBitmap(byte[] raw, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(raw));
        return bitmap;
    }
}
