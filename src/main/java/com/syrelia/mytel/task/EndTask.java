/*
 * Final node of a TaskGroup graph: it finishes itself and then finishes the owning group.
 */
package com.syrelia.mytel.task;

class EndTask extends ThunderTask {
    final TaskGroup owner;

    EndTask(TaskGroup owner) {
        this.owner = owner;
    }

    @Override
    public void doWork() {
        finish();
        owner.finish();
    }
}
