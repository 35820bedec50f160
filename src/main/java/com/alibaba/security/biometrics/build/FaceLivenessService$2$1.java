/*
 * Posted to the main handler; stops the service and, when stopping is done, runs
 * FaceLivenessService$2$1$1.
 */
package com.alibaba.security.biometrics.build;

class FaceLivenessService$2$1 implements Runnable {
    final FaceLivenessService$2 outer;

    FaceLivenessService$2$1(FaceLivenessService$2 callback) {
        this.outer = callback;
    }

    public void run() {
        this.outer.outer.stopAndNotify(new FaceLivenessService$2$1$1(this));
    }
}
