/*
 * Carries one camera frame's bytes, width, height and rotation angle and feeds them to the
 * service's doDetectContinue when run. The boolean it returns is ignored here, and any throwable
 * is logged so it does not reach the thread running the task.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.util.LogUtil;

class FaceLivenessService$12 implements Runnable {
    final FaceLivenessService outer;
    final byte[] data;
    final int width;
    final int height;
    final int angle;

    FaceLivenessService$12(FaceLivenessService service, byte[] data, int width, int height, int angle) {
        this.outer = service;
        this.data = data;
        this.width = width;
        this.height = height;
        this.angle = angle;
    }

    public void run() {
        try {
            this.outer.doDetectContinue(this.data, this.width, this.height, this.angle);
        } catch (Throwable e) {
            LogUtil.error("FaceLivenessService", e);
        }

    }
}
