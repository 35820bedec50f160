/*
 * Turns face check Bitmaps into encoded bytes and into rotated copies; encode is compress fixed to
 * JPEG at quality 100.
 */
package com.alibaba.security.biometrics.build;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * Encodes and turns the face check's pictures.
 */
public class BitmapEncoder {

    /** The picture as a JPEG; null without a picture. */
    public static byte[] encode(Bitmap bitmap) {
        return compress(bitmap, Bitmap.CompressFormat.JPEG, 100);
    }

    public static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        // A null bitmap yields null, not an empty array.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }

    public static Bitmap rotate(Bitmap bitmap, int degree) {
        // The new Bitmap takes the rotated bounds, so 90 degrees turns 640x480 into 480x640, and
        // filter true smooths it.
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
