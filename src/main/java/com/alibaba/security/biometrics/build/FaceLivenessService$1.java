/*
 * Reads the current detect type from the shared FaceContext params, starts that action through the
 * service, then starts the automatic audio prompt.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.liveness.face.LivenessDetector;

class FaceLivenessService$1 implements Runnable {
    final FaceLivenessService outer;

    FaceLivenessService$1(FaceLivenessService service) {
        this.outer = service;
    }

    public void run() {
        LivenessDetector.DetectType type = FaceContext.getInstance().getParamsHelper().getDetectType();
        this.outer.doActionStart(type);
        this.outer.startAutoAudio();
    }
}
