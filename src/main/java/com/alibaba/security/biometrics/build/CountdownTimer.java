/*
 * Counts down from a given number of seconds, one step per second after a one-second delay, on a
 * java.util.Timer, and reports each value to a TickListener. start resets the count, reports the
 * starting value once, then schedules CountdownTimer$1, which lowers the shared countdown field
 * and cancels the timer at zero; stop cancels early and restores the start value.
 */
package com.alibaba.security.biometrics.build;

import java.util.Timer;

public class CountdownTimer {
    CountdownTimer.TickListener listener;
    Timer timer = null;
    private int initialValue = 30;
    int countdown;
    int delay;
    int period;

    /**
     * The first assignment uses the default of 30; the seconds argument replaces it two lines
     * later.
     */
    public CountdownTimer(int seconds) {
        this.countdown = this.initialValue;
        this.delay = 1000;
        this.period = 1000;
        this.initialValue = seconds;
        this.countdown = this.initialValue;
    }

    public void setListener(CountdownTimer.TickListener listener) {
        this.listener = listener;
    }

    /**
     * True only after a tick has reached zero; stop, reset and start put the start value back, so
     * this turns false again unless that value is 0.
     */
    public boolean isFinished() {
        return this.countdown == 0;
    }

    public void reset() {
        this.countdown = this.initialValue;
    }

    public void start() {
        this.countdown = this.initialValue;
        if (this.listener != null) {
            this.listener.onTick(this.countdown);
        }

        // Cancels any timer from an earlier start, so a second start replaces the running task
        // instead of adding another.
        this.stop();
        this.timer = new Timer();
        this.timer.schedule(new CountdownTimer$1(this), this.delay, this.period);
    }

    public void stop() {
        this.countdown = this.initialValue;
        Timer current = this.timer;
        if (current != null) {
            current.cancel();
            this.timer = null;
        }

    }

    public interface TickListener {
        void onTick(int remaining);
    }
}
