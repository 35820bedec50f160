/*
 * Runs one getLocation call on a worker and posts the result as message 0 with its request id. Any
 * exception, such as a number prefix that will not parse, is reported as an empty string instead.
 */
package com.syrelia.xiaohao.tools;

class LocationQueryTask implements Runnable {
    final LocationManager manager;
    final int requestId;
    final String number;

    LocationQueryTask(LocationManager locationManager,int requestId, String number) {
        this.manager = locationManager;
        this.requestId = requestId;
        this.number = number;
    }

    @Override
    public void run() {
        try {
            this.manager.handler.obtainMessage(0, this.requestId, 0,
                    this.manager.getLocation(this.number)).sendToTarget();
        } catch (Exception e) {
            this.manager.handler.obtainMessage(0, this.requestId, 0, "")
                    .sendToTarget();
        }
    }
}
