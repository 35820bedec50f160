/*
 * Polls FaceContext readiness every 100 ms in the background and records the liveness start only
 * if the context is ready when polling ends. An interrupt cuts the wait short, but readiness is
 * still checked once afterwards.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.util.LogUtil;

class FaceLivenessService$7 implements Runnable {
    final FaceLivenessService outer;

    FaceLivenessService$7(FaceLivenessService service) {
        this.outer = service;
    }

    public void run() {
        try {
            // waits up to 5 seconds for the context to get ready
            for(int attempt = 0; attempt < 50 && !FaceContext.getInstance().isReady(); ++attempt) {
                Thread.sleep(100L);
            }
        } catch (InterruptedException e) {
            LogUtil.error("FaceLivenessService", e);
        }

        if (FaceContext.getInstance().isReady()) {
            this.outer.recordStartLiveness();
        }

    }
}
