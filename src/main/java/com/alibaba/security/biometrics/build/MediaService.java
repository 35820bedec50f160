package com.alibaba.security.biometrics.build;

/**
 * The face check's prompt sounds and video recording.
 */
public interface MediaService {
    void release();

    void stop();

    /** Finishes the recording, then runs the step. */
    void stopRecorder(Action callback);

    /** Plays a raw sound; returns the milliseconds until it ends. */
    int playSound(int res);

    boolean isPlaying();

    void setMuted(boolean muted);

    boolean isMuted();

    void startRecorder(int width, int height, int format, String videoPath);

    void writeFrame(byte[] data);
}
