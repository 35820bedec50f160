/*
 * Once the service has stopped, releases the service's listener if one is set, then sends response
 * code 0.
 */
package com.alibaba.security.biometrics.build;

class FaceLivenessService$2$1$1 implements Action {
    final FaceLivenessService$2$1 outer;

    FaceLivenessService$2$1$1(FaceLivenessService$2$1 task) {
        this.outer = task;
    }

    public void onComplete() {
        if (this.outer.outer.outer.listener != null) {
            this.outer.outer.outer.listener.release();
        }

        this.outer.outer.outer.sendResponse(0);
    }
}
