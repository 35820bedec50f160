// Stand-in for the native face-liveness detector (a native library, not served). Its answers come
// from the NV21 frames it is given: a face is the box of pixels whose brightness stands out from
// the frame's edge (a blank frame holds none). The still step passes on two face frames in a row
// that hardly differ; an action passes when the face's box has changed by the config's maxMotion
// (a share of full brightness) since the action's first face frame. A face lost during an action
// fails it (NO_FACE); a step that runs past the config's timeout, in seconds, fails it (TIMEOUT).
// Its images are the frames themselves, as JPEG.
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Bundle;
import android.os.SystemClock;

import com.alibaba.security.biometrics.liveness.face.DetectInfo;
import com.alibaba.security.biometrics.liveness.face.FaceFrame;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * doDetect passes each frame through analyse, reports it to the listener, then decides success or
 * failure for the current step. succeed stores the frame as best and the compared pair as the
 * valid frames, then moves to the step the listener returns unless the listener already changed
 * it. changeDetectType restarts the step's clock and forgets its first face frame. reset clears
 * best, last, the valid frames and the counters, and the image getters encode best. Each failure
 * re-enters the current step, so its timeout starts again.
 */
public class LivenessDetectorImpl implements LivenessDetector {
    private static final int EDGE_CONTRAST = 40;

    private final DetectConfig config;
    private DetectListener listener;
    private DetectType type = DetectType.AIMLESS;
    private long typeStart;
    private FaceFrame first;
    private FaceFrame last;
    private FaceFrame best;
    private List<FaceFrame> validFrames = new ArrayList<>();
    private int noFaceFrames;
    private int reflectFrames = -1;

    public LivenessDetectorImpl(DetectConfig config) {
        this.config = config;
    }

    @Override
    public void setDetectListener(DetectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean init(Context context, Bundle params) {
        return true;
    }

    @Override
    public boolean doDetect(byte[] nv21, int width, int height, int angle) {
        if (listener == null || nv21 == null || nv21.length < width * height) {
            return false;
        }
        FaceFrame frame = analyse(nv21, width, height, angle);
        listener.onFrameDetected(SystemClock.elapsedRealtime(), frame);
        boolean action = type != DetectType.AIMLESS && type != DetectType.DONE && type != DetectType.KEEP_STILL;
        if (!frame.hasFace()) {
            if (action && first != null) {
                fail(DetectFailedType.NO_FACE);
            } else if (++noFaceFrames >= config.frameCount) {
                noFaceFrames = 0;
                listener.onMessage(1002, new Bundle());
            }
        } else {
            noFaceFrames = 0;
            if (frame.getDetectInfo().getBrightness() < config.minBrightness) {
                listener.onMessage(1001, new Bundle());
            }
            if (type == DetectType.KEEP_STILL && last != null && difference(last, frame) < config.maxMotion) {
                succeed(frame, Arrays.asList(last, frame));
            } else if (action && first == null) {
                first = frame;
            } else if (action && difference(first, frame) >= config.maxMotion) {
                succeed(frame, Arrays.asList(first, frame));
            }
        }
        last = frame.hasFace() ? frame : null;
        if (type != DetectType.AIMLESS && type != DetectType.DONE
                && SystemClock.elapsedRealtime() - typeStart > config.timeout * 1000) {
            fail(DetectFailedType.TIMEOUT);
        }
        return true;
    }

    private void succeed(FaceFrame frame, List<FaceFrame> frames) {
        best = frame;
        validFrames = new ArrayList<>(frames);
        DetectType before = type;
        DetectType next = listener.onDetectSuccess(frame, type);
        if (type == before) {
            changeDetectType(next);
        }
    }

    private void fail(DetectFailedType failedType) {
        DetectType before = type;
        changeDetectType(before);
        Bundle data = new Bundle();
        data.putInt("alg_fr", failedType.getValue());
        listener.onDetectFailed(failedType.getValue(), data);
    }

    /** The face: the box of the pixels (every other one) that stand out from the frame's edge. */
    private FaceFrame analyse(byte[] nv21, int width, int height, int angle) {
        long edge = 0;
        for (int x = 0; x < width; x++) {
            edge += (nv21[x] & 0xff) + (nv21[(height - 1) * width + x] & 0xff);
        }
        int edgeLuma = (int) (edge / (2L * width));
        int left = width, top = height, right = -1, bottom = -1, count = 0, samples = 0;
        long luma = 0;
        for (int y = 0; y < height; y += 2) {
            for (int x = 0; x < width; x += 2, samples++) {
                int value = nv21[y * width + x] & 0xff;
                if (Math.abs(value - edgeLuma) > EDGE_CONTRAST) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x + 1);
                    bottom = Math.max(bottom, y + 1);
                    luma += value;
                    count++;
                }
            }
        }
        Rect face = count * 100 >= samples ? new Rect(left, top, right, bottom) : null;
        float speed = 0;
        if (face != null && last != null) {
            speed = Math.abs(face.centerX() - last.getFaceSize().centerX())
                    + Math.abs(face.centerY() - last.getFaceSize().centerY());
        }
        if (reflectFrames >= 0) {
            reflectFrames++;
        }
        DetectInfo info = new DetectInfo(face != null ? luma / (float) count : 0f,
                face != null ? 100f * count / samples : 0f, speed, reflectFrames, face != null ? 0 : -1);
        return new FaceFrame(nv21, width, height, angle, face, info);
    }

    /** The mean brightness change inside a's face box, as a share of full brightness. */
    private static float difference(FaceFrame a, FaceFrame b) {
        Rect box = a.getFaceSize();
        long sum = 0;
        int count = 0;
        for (int y = box.top; y < box.bottom; y += 2) {
            for (int x = box.left; x < box.right; x += 2, count++) {
                int i = y * a.getImageWidth() + x;
                sum += Math.abs((a.getImageData()[i] & 0xff) - (b.getImageData()[i] & 0xff));
            }
        }
        return count == 0 ? 0f : sum / (255f * count);
    }

    @Override
    public Bundle doDetectContinue(byte[] nv21, int width, int height, int angle, Bundle params) {
        Bundle frame = new Bundle();
        frame.putByteArray("img", nv21);
        frame.putInt("width", width);
        frame.putInt("height", height);
        return frame;
    }

    @Override
    public void reset() {
        best = null;
        last = null;
        validFrames = new ArrayList<>();
        reflectFrames = -1;
        noFaceFrames = 0;
    }

    @Override
    public void changeDetectType(DetectType type) {
        this.type = type;
        typeStart = SystemClock.elapsedRealtime();
        first = null;
    }

    @Override
    public void release() {
        reset();
        listener = null;
    }

    @Override
    public DetectType getCurrentDetectType() {
        return type;
    }

    @Override
    public List getValidFrame() {
        return new ArrayList<>(validFrames);
    }

    @Override
    public byte[] getQualityImage() {
        return jpeg(best, best == null ? null : best.getFaceSize());
    }

    @Override
    public byte[] getOriginImage() {
        return jpeg(best, null);
    }

    @Override
    public byte[] getGlobalImage() {
        return jpeg(best, null);
    }

    @Override
    public byte[] getLocalImage() {
        return jpeg(best, best == null ? null : best.getFaceSize());
    }

    @Override
    public float[] getQualityImageLandmarks() {
        return null;
    }

    @Override
    public float[] getOriginImageLandmarks() {
        return null;
    }

    @Override
    public Rect getImageFaceSize() {
        return best == null ? null : best.getFaceSize();
    }

    @Override
    public void startReflectDetect(int type) {
        reflectFrames = 0;
    }

    private static byte[] jpeg(FaceFrame frame, Rect area) {
        if (frame == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(frame.getImageData(), ImageFormat.NV21, frame.getImageWidth(), frame.getImageHeight(), null)
                .compressToJpeg(area != null ? area : new Rect(0, 0, frame.getImageWidth(), frame.getImageHeight()),
                        90, out);
        return out.toByteArray();
    }
}
