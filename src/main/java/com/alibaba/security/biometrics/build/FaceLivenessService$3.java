/*
 * Stops the service and, when stopping completes, runs FaceLivenessService$3$1 to release the
 * listener and respond.
 */
package com.alibaba.security.biometrics.build;

class FaceLivenessService$3 implements Runnable {
    final FaceLivenessService outer;

    FaceLivenessService$3(FaceLivenessService service) {
        this.outer = service;
    }

    public void run() {
        this.outer.stopAndNotify(new FaceLivenessService$3$1(this));
    }
}
