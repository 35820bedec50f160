/*
 * Static helpers that move camera frames between pixel formats: interleaved-chroma YUV 4:2:0 to
 * RGBA bytes, a Bitmap back to that YUV layout, and YUV frames or raw buffers to JPEG or PNG
 * bytes. The JPEG paths either let YuvImage encode the frame directly or go through a Bitmap, with
 * BitmapEncoder doing the compression and rotation. The encoding helpers catch any Throwable,
 * print it and return null, so callers must check the result. yuv420spToRgba instead throws on a
 * null or short buffer, while bitmapToYuv420sp swallows its failures and may leave its output only
 * partly written.
 */
package com.alibaba.security.biometrics.build;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.alibaba.security.biometrics.face.auth.util.FaceImageUtil;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Description: 图片格式转换
 */
public class FrameImageConverter {

    /**
     * 图片格式转化
     *
     * @param rgbBuf   图片二进制数据RGBA格式
     * @param yuv420sp 图片二进制数据YUV格式
     * @param width    宽度
     * @param height   高度
     */
    public static void yuv420spToRgba(byte[] rgbBuf, byte[] yuv420sp, int width, int height) {
        // Expects width*height luma bytes followed by one V,U byte pair per 2x2 block of pixels, V
        // first.
        final int frameSize = width * height;
        if (rgbBuf == null) {
            throw new NullPointerException("buffer 'rgbBuf' is null");
        }
        if (rgbBuf.length < frameSize * 3) {
            throw new IllegalArgumentException(
                    "buffer 'rgbBuf' size " + rgbBuf.length + " < minimum " + frameSize * 3);
        }

        if (yuv420sp == null) {
            throw new NullPointerException("buffer 'yuv420sp' is null");
        }

        // A 4:2:0 frame holds width*height luma bytes plus half as many chroma bytes; for example,
        // 640x480 needs 460800.
        if (yuv420sp.length < frameSize * 3 / 2) {
            throw new IllegalArgumentException(
                    "buffer 'yuv420sp' size " + yuv420sp.length + " < minimum " + frameSize * 3 / 2);
        }
        int i = 0, yp = 0;
        for (int j = 0; j < height; j++) {
            // Each chroma row serves two luma rows, so rows 2 and 3 both start reading at
            // frameSize + 1*width.
            int uvp = frameSize + (j >> 1) * width;
            int u = 0, v = 0;
            for (int k = 0; k < width; k++, yp++) {
                // Luma values below 16 clamp to 0 after the offset.
                int y = (0xff & ((int) yuv420sp[yp])) - 16;
                if (y < 0) {
                    y = 0;
                }
                // One V,U pair is read at each even column and reused for the odd column after it.
                if ((k & 1) == 0) {
                    v = (0xff & yuv420sp[uvp++]) - 128;
                    u = (0xff & yuv420sp[uvp++]) - 128;
                }

                // Fixed-point math keeps results 10 bits wider than a byte, so the clamp to 262143
                // (2^18-1) followed by the shift by 10 yields 0..255. Example: luma byte 235 with
                // neutral chroma gives y=219 and r=g=b=261048, which stores as 254.
                int y1192 = y * 1192;
                int r = (y1192 + 1634 * v);
                int g = (y1192 - 833 * v - 400 * u);
                int b = (y1192 + 2066 * u);

                if (r < 0) {
                    r = 0;
                } else if (r > 262143) {
                    r = 262143;
                }
                if (g < 0) {
                    g = 0;
                } else if (g > 262143) {
                    g = 262143;
                }
                if (b < 0) {
                    b = 0;
                } else if (b > 262143) {
                    b = 262143;
                }
                rgbBuf[i * 4] = (byte) (r >> 10);
                rgbBuf[i * 4 + 1] = (byte) (g >> 10);
                rgbBuf[i * 4 + 2] = (byte) (b >> 10);
                // Alpha is always opaque.
                rgbBuf[i * 4 + 3] = (byte) -1;
                i++;
            }

        }
    }

    /**
     * RGB转YUV420SP
     *
     * @param yuv420sp 目标YUV数据
     * @param bitmap   源RGB数据
     * @param rotate   是否旋转
     */
    public static void bitmapToYuv420sp(byte[] yuv420sp, Bitmap bitmap, boolean rotate) {

        String configInfo = "bitmap config is " + bitmap.getConfig().toString();

        try {
            int inputWidth = bitmap.getWidth();
            int inputHeight = bitmap.getHeight();

            Bitmap source = bitmap;

            // 旋转90°
            if (rotate) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                // Rotating by 90 degrees swaps the dimensions, so they are read again from the
                // rotated bitmap.
                Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, inputWidth, inputHeight, matrix, true);
                source = rotateBitmap;

                inputWidth = rotateBitmap.getWidth();
                inputHeight = rotateBitmap.getHeight();

            }
            // Both sides are rounded down to even so that every 2x2 block is complete; a 101x75
            // bitmap is read as 100x74.
            if (inputWidth % 2 == 1) {
                inputWidth -= 1;
            }
            if (inputHeight % 2 == 1) {
                inputHeight -= 1;
            }
            // A side of 1 pixel becomes 0, and then nothing is written.
            if (inputWidth <= 0 || inputHeight <= 0) {
                return;
            }
            // 预览Y分量
            int frameSize = inputWidth * inputHeight;

            int index = 0;
            int yIndex = 0;
            int uvIndex = frameSize;

            int R, G, B, Y, U, V;
            // The caller's buffer must hold frameSize*3/2 bytes for a full frame. The index checks
            // below stop writing at its end instead of throwing.
            int[] argb = new int[frameSize];

            source.getPixels(argb, 0, inputWidth, 0, 0, inputWidth, inputHeight);
            for (int j = 0; j < inputHeight; j++) {
                for (int i = 0; i < inputWidth; i++) {
                    index = j * inputWidth + i;
                    R = (argb[index] & 0xff0000) >> 16;
                    G = (argb[index] & 0xff00) >> 8;
                    B = (argb[index] & 0xff);

                    // Integer RGB-to-YUV with +128 rounding before the shift by 8. Grey 0 maps to
                    // Y=16, and grey 255 maps to (220*255+128)>>8 plus 16 = 235.
                    Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                    U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                    V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;
                    if (yIndex < yuv420sp.length) {
                        yuv420sp[yIndex++] = (byte) ((Y < 0) ? 0 : ((Y > 255) ? 255 : Y));// y
                    }

                    // Chroma is written only on even rows at even positions, V before U, into the
                    // area after the luma plane.
                    if ((j % 2) == 0 && index % 2 == 0 && uvIndex < (yuv420sp.length - 1)) {
                        yuv420sp[uvIndex++] = (byte) ((V < 0) ? 0 : ((V > 255) ? 255 : V));// v
                        yuv420sp[uvIndex++] = (byte) ((U < 0) ? 0 : ((U > 255) ? 255 : U));// u
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 编码YUV图片到JPEG
     *
     * @param frameData 来自相机的原始数据，YUV
     * @param width     宽度
     * @param height    高度
     * @param quality   质量
     * @return JPEG byte[]
     */
    public static byte[] yuvToJpeg(byte[] frameData, int width, int height, int quality) {

        try {
            // frameData is read as NV21; the null strides let YuvImage derive row strides from the
            // width.
            YuvImage yuv = new YuvImage(frameData, ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream os = new ByteArrayOutputStream();

            yuv.compressToJpeg(new Rect(0, 0, width, height), quality, os);

            return os.toByteArray();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached only when encoding threw.
        return null;
    }

    /**
     * 编码YUV图片到JPEG（先转换为ARGB位图）
     *
     * @param frameData 来自相机的原始数据，YUV
     * @param width     宽度
     * @param height    高度
     * @param quality   质量
     * @return JPEG byte[]
     */
    public static byte[] argbToJpeg(byte[] frameData, int width, int height, int quality) {
        try {
            byte[] rgba = null;
            ByteBuffer pixelBuffer = null;
            int rowPadding;

            // Rounds 3*width up to a multiple of 4. For width 641 that is 1923 bytes with 1 byte
            // of padding, and the RGBA buffer below adds this padding per row.
            rowPadding = (3 * width) % 4;
            if (rowPadding != 0) {
                rowPadding = 4 - rowPadding;
            }

            rgba = new byte[(width * 4 + rowPadding) * height];

            yuv420spToRgba(rgba, frameData, width, height);
            pixelBuffer = ByteBuffer.wrap(rgba);
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Fills the bitmap from the RGBA bytes in buffer order; the compression itself is left
            // to BitmapEncoder.
            bmp.copyPixelsFromBuffer(pixelBuffer);
            return BitmapEncoder.compress(bmp, Bitmap.CompressFormat.JPEG, quality);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 编码YUV图片到JPEG
     *
     * @param frameData 来自相机的原始数据，YUV
     * @param width     宽度
     * @param height    高度
     * @param degree    旋转角度
     * @param quality   质量
     * @return JPEG byte[]
     */
    public static byte[] yuvToJpegWithRotation(byte[] frameData, int width, int height, int degree, int quality) {
        try {
            YuvImage yuv = new YuvImage(frameData, ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // With no rotation the frame is encoded once at the requested quality.
            if(0 == degree) {
                yuv.compressToJpeg(new Rect(0, 0, width, height), quality, os);
                return os.toByteArray();
            }

            // Otherwise it is first encoded at quality 100, so that decoding, rotating and
            // re-encoding at the requested quality adds as little loss as possible before the
            // final step.
            yuv.compressToJpeg(new Rect(0, 0, width, height), 100, os);
            byte[] temp = os.toByteArray();
            return BitmapEncoder.compress(BitmapEncoder.rotate(BitmapFactory.decodeByteArray(temp, 0, temp.length), degree), Bitmap.CompressFormat.JPEG, quality);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 转换为PNG图片
     *
     * @param raw 图片二进制数据
     * @return PNG快照
     */
    public static byte[] rawToPng(byte[] raw, int width, int height) {

        try {
            // FaceImageUtil turns the raw buffer into a Bitmap. PNG is lossless, so the quality of
            // 100 does not change the pixels.
            Bitmap bitmap = FaceImageUtil.toBitmap(raw, width, height);

            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            // If compress returns false, the method falls through to the null return.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, bout)) {
                return bout.toByteArray();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
