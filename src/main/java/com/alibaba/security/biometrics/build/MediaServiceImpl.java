/*
 * Plays short prompt sounds from raw resources on its own HandlerThread and wraps an HwAvcEncoder
 * that records camera frames. playSound estimates when the previous sound ends from playBeginTime
 * and playDuration, posts playRaw with that delay, and returns the total wait. playRaw, on the
 * play thread, readies the player, opens the raw resource descriptor, and prepares and starts
 * playback synchronously, then replaces the estimates with the real start time and length.
 * Recording uses a flag and the encoder: startRecorder sets both, writeFrame queues frames only
 * while both are set, and stopRecorder clears the flag and stops the encoder asynchronously.
 * release frees the player, encoder and descriptor and quits the thread.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.alibaba.security.biometrics.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;

public class MediaServiceImpl implements MediaService {

    protected Context              context;

    /**
     * Written both by playSound on the caller's thread and by playRaw on the play thread; together
     * with playBeginTime it sets the delay for the next sound.
     */
    private int                    playDuration;
    private long                   playBeginTime;

    /**
     * Descriptor of the raw resource now playing; it is closed on completion, before the next
     * play, or on release.
     */
    protected AssetFileDescriptor  rawFileDescriptor;
    protected MediaPlayer          mediaPlayer;
    protected boolean              muted          = false;
    protected ArrayList<Integer>   pendingIds     = new ArrayList<Integer>();
    private boolean                recording      = false;
    /**
     * Non-null from a successful start until the encoder reports it has stopped.
     */
    protected HwAvcEncoder         recorder;
    protected HandlerThread        playThread;

    protected Handler              playHandler;
    protected int                  resourceId;

    /**
     * The thread is started here so playHandler can accept posts at once.
     */
    public MediaServiceImpl(Context context) {
        this.context = context;
        playThread = new HandlerThread("face-sound-play-thread");
        playThread.start();
        playHandler = new Handler(playThread.getLooper());
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            try {
                // The completion listener is cleared first so its descriptor-closing code no
                // longer runs; the descriptor is closed further down instead.
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Throwable throwable) {
                EventTracker.getInstance().recordException(throwable);
            }
        }
        if (recorder != null) {
            // This also stops any active recording.
            stopRecorder(null);
        }
        if (rawFileDescriptor != null) {
            try {
                rawFileDescriptor.close();
            } catch (IOException e) {
                LogUtil.e(e.toString());
            }
            rawFileDescriptor = null;
        }
        // Quitting the looper drops any sounds still waiting to be played.
        playThread.quit();
    }

    @Override
    public void stop() {
        stopPlayer();
    }

    /**
     * pause, stop and reset bring the player back to idle, ready for a new data source; errors are
     * recorded, not thrown.
     */
    public void stopPlayer() {
        try {
            if (isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
        } catch (Throwable throwable) {
            EventTracker.getInstance().recordException(throwable);
        }
    }

    @Override
    public void stopRecorder(final Action callback) {
        LogUtil.debug("MediaService", "stopRecorder start...");
        // The flag is cleared before the encoder stops, so writeFrame stops queueing frames right
        // away.
        if (recording) {
            recording = false;
        }
        if (recorder != null) {
            // The callback and the clearing of recorder wait until the encoder reports it has
            // stopped.
            recorder.stopAsync(new HwAvcEncoder.EncodeCallback() {
                @Override
               public void onStopped() {
                    LogUtil.debug("MediaService", "stopRecorder ...end");
                    try {
                        if (null != callback) {
                            callback.run(null);
                        }
                        recorder = null;
                    } catch (Throwable throwable) {
                        EventTracker.getInstance().recordException(throwable);
                    }
                }
            });
        } else {
            if (null != callback) {
                try {
                    callback.run(null);
                } catch (Throwable throwable) {
                    EventTracker.getInstance().recordException(throwable);
                }
            }
            LogUtil.debug("MediaService", "stopRecorder ...end");
        }
    }

    /**
     * Fixed duration estimates in milliseconds for scheduling; any other resource counts as 200 ms
     * until playRaw reads the real length.
     */
    public int getResDuration(int res) {
        if (res == R.raw.face_pitch_up) {
            return 1620;
        } else if (res == R.raw.face_open_mouth) {
            return 1350;
        } else if (res == R.raw.face_yaw_left_right) {
            return 1600;
        } else if (res == R.raw.face_blink) {
            return 1400;
        } else if (res == R.raw.face_ding) {
            return 200;
        } else {
            return 200;
        }
    }

    @Override
    public int playSound(final int res) {
        if (muted) {
            return 0;
        }
        // If the last sound began 500 ms ago with a 1600 ms estimate, this one is posted 1100 ms
        // later and the call returns its estimate plus 1100.
        long delayTime = getRemainPlayTime();
        LogUtil.d("=play delayTime=" + delayTime);
        playBeginTime = System.currentTimeMillis();
        playDuration = getResDuration(res);
        if (delayTime > 0) {
            playHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    playRaw(res, null);
                }
            }, delayTime);
        } else {
            playHandler.post(new Runnable() {

                @Override
                public void run() {
                    playRaw(res, null);
                }
            });
        }
        return (int) (playDuration + delayTime);
    }

    /**
     * A negative result or one above 3000 ms is treated as 0; the initial playBeginTime of 0 gives
     * a large negative value, so the first sound plays at once.
     */
    public long getRemainPlayTime() {
        long remainTime = playBeginTime + playDuration - System.currentTimeMillis();
        if (remainTime < 0 || remainTime > 3000) {
            remainTime = 0;
        }
        LogUtil.d("=play getRemainPlayTime remainTime=" + remainTime + ",playtime=" + playDuration
                  + ",playBeginTime=" + playBeginTime);
        return remainTime;
    }

    /**
     * Runs on the play thread when posted by playSound; the callback is used only on the muted
     * path.
     */
    public int playRaw(final int res, final Action callback) {
        LogUtil.d("=play:resid=" + res);
        try {
            if (muted) {
                LogUtil.d("isMuted");
                if (null != callback) {
                    callback.run(null);
                }
                return 0;
            }
            playDuration = getResDuration(res);
            resourceId = res;

            // From API 19 on, a fresh player is created each time; on older versions the existing
            // player is reused. If create fails, nothing plays and the estimated duration is
            // returned.
            if (Build.VERSION.SDK_INT >= 19) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(context, res);
            }

            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }

                // reset puts the player in the idle state that setDataSource needs.
                mediaPlayer.reset();

                try {
                    // Closes the previous sound's descriptor before opening the next one.
                    if (rawFileDescriptor != null) {
                        rawFileDescriptor.close();
                    }
                    rawFileDescriptor = context.getResources().openRawResourceFd(res);
                    mediaPlayer.setDataSource(rawFileDescriptor.getFileDescriptor(),
                                              rawFileDescriptor.getStartOffset(), rawFileDescriptor
                                                                                      .getLength());
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            try {
                                if (rawFileDescriptor != null) {
                                    rawFileDescriptor.close();
                                    rawFileDescriptor = null;
                                }
                            } catch (IOException e) {
                                LogUtil.e(e.toString());
                            }
                        }
                    });
                    // prepare blocks until the player is ready, which here holds up only the play
                    // thread.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    // Replaces the estimates with the real start time and length, so
                    // getRemainPlayTime uses actual values.
                    playBeginTime = System.currentTimeMillis();
                    playDuration = mediaPlayer.getDuration();
                    LogUtil.i("media time t:" + playDuration);
                } catch (Throwable throwable) {
                    // A playback failure is recorded, and the estimated duration is still
                    // returned.
                    EventTracker.getInstance().recordException(throwable);
                    LogUtil.e("faild to play " + throwable.toString());
                }
            }
            return playDuration;
        } catch (Throwable e) {
            EventTracker.getInstance().recordException(e);
            LogUtil.e("faild to play:resid=" + res);
            return 0;
        }
    }

    @Override
    public void setMuted(boolean isMuted) {
        muted = isMuted;
        // Muting stops the current sound; runnables already queued still reach playRaw, which sees
        // the flag and returns 0.
        if (muted) {
            stop();
        }
    }

    @Override
    public boolean isMuted() {
        return this.muted;
    }

    public boolean isPlaying() {
        try {
            // Any exception from the player is reported as not playing.
            return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
        } catch (Throwable throwable) {
            return false;
        }
    }

    @Override
    public void startRecorder(int width, int height, int fps, String videoPath) {
        // Ignored while a recording is already active.
        if (!isRecording()) {
            LogUtil.debug("MediaService", "startRecorder start...");
            try {
                // The fifth argument grows with frame area; 640x480 gives 921600.
                recorder = new HwAvcEncoder(width, height, fps, 20, width * height * 3, videoPath);
                recorder.start2();
                // The flag is set only after start2 returns, so if it throws, writeFrame ignores
                // the encoder.
                recording = true;
                LogUtil.debug("MediaService", "startRecorder recording=" + (recording));
            } catch (Throwable e) {
                EventTracker.getInstance().recordException(e);
            }
            LogUtil.debug("MediaService", "startRecorder ...end");

        }
    }

    public boolean isRecording() {
        return this.recording;
    }

    @Override
    public void writeFrame(byte[] data) {
        // Frames are dropped unless an encoder exists and the recording flag is set.
        if (recorder != null && isRecording()) {
            LogUtil.debug("MediaService", "record start...");
            recorder.enqueueFrame(data);
            LogUtil.debug("MediaService", "record ...end");
        }
    }
}
