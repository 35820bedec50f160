/*
 * Lowers the owning CountdownTimer's count by one on each timer run, clamps it at zero and cancels
 * and drops the timer once it gets there, then hands the new count to the listener.
 */
package com.alibaba.security.biometrics.build;

import java.util.Timer;
import java.util.TimerTask;

class CountdownTimer$1 extends TimerTask {
    final CountdownTimer outer;

    CountdownTimer$1(CountdownTimer outer) {
        this.outer = outer;
    }

    public void run() {
        --this.outer.countdown;
        if (this.outer.countdown <= 0) {
            this.outer.countdown = 0;
            Timer current = this.outer.timer;
            if (current != null) {
                current.cancel();
                this.outer.timer = null;
            }
        }

        if (this.outer.listener != null) {
            this.outer.listener.onTick(this.outer.countdown);
        }

    }
}
