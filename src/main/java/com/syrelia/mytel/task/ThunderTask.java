/*
 * Dependency-graph task: each task lists predecessors and successors and starts only when every
 * non-null predecessor has finished. State moves from TRAMP (outside a graph) to IDLE through
 * prepare or a TaskGroup, to RUNNING in tryStart, and to FINISHED in finish. tryStart hands the
 * task to TaskExecutor on the main or a background thread and, unless timeouts are disabled, posts
 * a TimeoutWatchdog. finish calls tryStart on each successor and dispatches the finish callback.
 * Subclasses implement doWork and must call finish themselves, otherwise the watchdog finishes
 * them.
 */
package com.syrelia.mytel.task;

import com.syrelia.mytel.common.Logger;
import com.syrelia.mytel.common.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public abstract class ThunderTask implements Runnable {

    /**
     * Outside any graph: TaskGroup chains accept only tasks in this state, and tryStart ignores
     * them.
     */
    protected static final int STATE_TRAMP              = -1;
    protected static final int STATE_IDLE               = 0;
    protected static final int STATE_RUNNING            = 1;
    protected static final int STATE_FINISHED           = 2;

    protected final List<ThunderTask>   preTasks        = new ArrayList<>();
    protected final List<ThunderTask>   postTasks       = new ArrayList<>();
    protected int                       state           = STATE_TRAMP;
    protected boolean                   runOnMainThread = false;
    protected boolean                   callbackOnMainThread = true;
    protected Runnable                  finishCallback;
    /**
     * With the default of 800 ms, a task whose doWork has not called finish 800 ms after being
     * handed to the executor is finished by the watchdog, so its successors still run.
     */
    protected int                       timeoutMillis   = 800;
    protected boolean                   timeoutEnabled  = true;

    public boolean isFinished() {
        return this.state == STATE_FINISHED;
    }

    /**
     * This also resets delivery to the main thread, so callbackOnMainThread is false only if a
     * subclass changes it.
     */
    public ThunderTask setFinishCallback(Runnable callback) {
        this.finishCallback = callback;
        this.callbackOnMainThread = true;
        return this;
    }

    @Override
    public void run() {
        // An exception still finishes the task, so a failed doWork does not block its successors.
        try {
            doWork();
        } catch (Exception e) {
            finish();
            Logger.w("ThunderTask", getClass().getSimpleName() + ": catch exception:" + e.getMessage());
        }

    }

    /**
     * Synchronized so that two predecessors finishing at the same time cannot both move this task
     * to RUNNING; once it leaves IDLE, later calls do nothing.
     */
    protected void tryStart() {
        synchronized (this) {
            if (this.state != STATE_IDLE) {
                return;
            }
            StringBuilder msg = new StringBuilder();
            boolean shouldStart = true;
            for (ThunderTask task : this.preTasks) {
                if (task == null) {
                    continue;
                }
                if (!task.isFinished()) {
                    shouldStart = false;
                    break;
                } else {
                    msg.append(task.getClass().getSimpleName()).append(' ');
                }
            }
            if (shouldStart) {
                this.state = STATE_RUNNING;
                Logger.d("ThunderTask", getClass().getSimpleName() + ": " + msg.toString() + " pretTasks all ready, start to run");
                if (this.runOnMainThread) {
                    TaskExecutor.executeMainThread(this);
                } else {
                    TaskExecutor.submit(this);
                }

                if (!this.timeoutEnabled) {
                    return;
                }
                TaskExecutor.postDelayed(new TimeoutWatchdog(this), timeoutMillis);
            }
        }
    }

    public ThunderTask setRunOnMainThread() {
        this.runOnMainThread = true;
        return this;
    }

    public ThunderTask setTimeout(boolean enabled, int millis) {
        this.timeoutMillis = millis;
        this.timeoutEnabled = enabled;
        return this;
    }

    public abstract void doWork();

    /**
     * Entry point for a task outside a group: moves any state to IDLE, then starts the task if its
     * predecessors are done.
     */
    public void prepare() {
        this.state = STATE_IDLE;
        tryStart();
    }

    /**
     * finish acts only in RUNNING, so a watchdog that fires after a normal finish changes nothing.
     */
    protected synchronized void onTimeout() {
        if (this.state != STATE_FINISHED) {
            Logger.w("ThunderTask", getClass().getSimpleName() + ": task time out");
            finish();
        }
    }

    /**
     * Marks the task FINISHED before notifying successors, because their tryStart reads isFinished
     * on this task; a second call returns early.
     */
    public void finish() {
        synchronized (this) {
            if (this.state != STATE_RUNNING) {
                return;
            }
            this.state = STATE_FINISHED;
            Logger.d("ThunderTask", getClass().getSimpleName() + ": task finished, notify postTasks");
            for (ThunderTask task : this.postTasks) {
                if (task != null) {
                    task.tryStart();
                }
            }
            if (this.finishCallback != null) {
                if (this.callbackOnMainThread) {
                    TaskExecutor.executeMainThread(this.finishCallback);
                } else {
                    TaskExecutor.execute(this.finishCallback);
                }
            }
        }
    }
}
