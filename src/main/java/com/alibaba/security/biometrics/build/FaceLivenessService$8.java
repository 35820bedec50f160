/*
 * Moves on to the next action with the given detect type, but only when the type is not DONE and
 * the params helper reports that another step remains; otherwise it does nothing.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.liveness.face.LivenessDetector;

class FaceLivenessService$8 implements Runnable {
    final FaceLivenessService outer;
    final LivenessDetector.DetectType type;

    FaceLivenessService$8(FaceLivenessService service, LivenessDetector.DetectType type) {
        this.outer = service;
        this.type = type;
    }

    public void run() {
        if (this.type != LivenessDetector.DetectType.DONE && FaceContext.getInstance().getParamsHelper().hasNextStep()) {
            this.outer.startNextAction(this.type);
        }

    }
}
