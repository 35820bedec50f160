/*
 * Hands a prepared result bundle to the service's sendResultBundle when run, so the send can be
 * posted to another thread; failures are logged and printed instead of thrown.
 */
package com.alibaba.security.biometrics.build;

import android.os.Bundle;

import com.alibaba.security.biometrics.util.LogUtil;

class FaceLivenessService$11 implements Runnable {
    final FaceLivenessService outer;
    final Bundle bundle;

    FaceLivenessService$11(FaceLivenessService service, Bundle bundle) {
        this.outer = service;
        this.bundle = bundle;
    }

    public void run() {
        try {
            this.outer.sendResultBundle(this.bundle);
        } catch (Throwable e) {
            LogUtil.error("FaceLivenessService", e);
            e.printStackTrace();
        }

    }
}
