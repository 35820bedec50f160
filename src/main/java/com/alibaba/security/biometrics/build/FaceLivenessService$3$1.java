/*
 * Once the service has stopped, releases the service's listener if one is set, then sends response
 * code 0.
 */
package com.alibaba.security.biometrics.build;

class FaceLivenessService$3$1 implements Action {
    final FaceLivenessService$3 outer;

    FaceLivenessService$3$1(FaceLivenessService$3 task) {
        this.outer = task;
    }

    public void onComplete() {
        if (this.outer.outer.listener != null) {
            this.outer.outer.listener.release();
        }

        this.outer.outer.sendResponse(0);
    }
}
