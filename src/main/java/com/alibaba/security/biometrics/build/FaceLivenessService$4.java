/*
 * Handles one queued FaceFrame only while the current step is 5. It feeds the frame's image data,
 * size and angle to doDetectContinue and, only when that returns true, passes the whole frame to
 * checkFrame. At any other step doDetectContinue is not called at all, and throwables are logged,
 * not rethrown.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.liveness.face.FaceFrame;
import com.alibaba.security.biometrics.util.LogUtil;

class FaceLivenessService$4 implements Runnable {
    final FaceLivenessService outer;
    final FaceFrame frame;

    FaceLivenessService$4(FaceLivenessService service, FaceFrame frame) {
        this.outer = service;
        this.frame = frame;
    }

    public void run() {
        try {
            if (FaceContext.getInstance().getParamsHelper().getCurrentStep() == 5 && this.outer.doDetectContinue(this.frame.getImageData(), this.frame.getImageWidth(), this.frame.getImageHeight(), this.frame.getImageAngle())) {
                this.outer.checkFrame(this.frame);
            }
        } catch (Throwable e) {
            LogUtil.error("FaceLivenessService", e);
        }

    }
}
