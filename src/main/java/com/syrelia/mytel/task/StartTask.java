/*
 * Entry node of a TaskGroup graph: it finishes at once so that its successors can start.
 */
package com.syrelia.mytel.task;

class StartTask extends ThunderTask {

    final TaskGroup owner;

    StartTask(TaskGroup owner) {
        this.owner = owner;
    }

    @Override
    public void doWork() {
        finish();
    }
}
