/*
 * Delayed runnable that calls onTimeout on its task, finishing the task if it is still running.
 */
package com.syrelia.mytel.task;

class TimeoutWatchdog implements Runnable {

    final ThunderTask task;

    TimeoutWatchdog(ThunderTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.onTimeout();
    }
}
