/*
 * Passes the stored code and bundle to the service's handleMine, then clears the service's
 * failureVideo field.
 */
package com.alibaba.security.biometrics.build;

import android.os.Bundle;

class FaceLivenessService$6 implements Action {
    final FaceLivenessService outer;
    final int code;
    final Bundle bundle;

    FaceLivenessService$6(FaceLivenessService service, int code, Bundle bundle) {
        this.outer = service;
        this.code = code;
        this.bundle = bundle;
    }

    public void onComplete() {
        this.outer.handleMine(this.code, this.bundle);
        this.outer.failureVideo = null;
    }
}
