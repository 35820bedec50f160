/*
 * When run, hands the wrapped task to the TaskExecutor pool instead of running it inline.
 */
package com.syrelia.mytel.common;

final class DelayedTask implements Runnable {

    final Runnable task;

    DelayedTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        TaskExecutor.submit(task);
    }
}
