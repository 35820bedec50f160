/*
 * Runs a set of ThunderTasks as one task. Internal start and end nodes bracket the chained tasks,
 * so the group finishes only after every task feeding the end node has finished. createChain links
 * a task between start and end, and then() moves it behind given predecessors. doWork fires the
 * start node, whose finish starts every task that is ready.
 */
package com.syrelia.mytel.task;

import java.util.ArrayList;
import java.util.List;

public class TaskGroup extends ThunderTask {
    private final ThunderTask startTask = new StartTask(this);
    private final ThunderTask endTask = new EndTask(this);
    private final List<ThunderTask> chainedTasks = new ArrayList<>();

    public TaskGroup() {
        // 设置状态不是tramp
        this.startTask.state = STATE_IDLE;
        this.endTask.state = STATE_IDLE;

        this.startTask.postTasks.add(this.endTask);
        this.endTask.preTasks.add(this.startTask);
        // The group waits for its whole graph, so it has no fixed time limit.
        setTimeout(false, 0);
    }

    public TaskChain createChain(ThunderTask task) {
        return new TaskChain(task);
    }

    public class TaskChain {
        private ThunderTask task;

        private TaskChain(ThunderTask task) {
            // A null task, or one already in a graph, leaves this chain empty, and then() and
            // start() then do nothing.
            if (task == null || task.state != STATE_TRAMP) {
                return;
            }
            this.task = task;
            task.preTasks.add(startTask);
            startTask.postTasks.add(task);
            task.postTasks.add(endTask);
            endTask.preTasks.add(task);
            chainedTasks.add(task);
            task.state = STATE_IDLE;
        }

        public TaskChain then(ThunderTask... thens) {
            if (this.task == null || thens.length == 0) {
                return this;
            }
            // Example: createChain(c).then(a, b) makes c wait for a and b instead of the start
            // node. Because c now feeds the end node, a and b no longer link to it directly.
            this.task.preTasks.remove(startTask);
            startTask.postTasks.remove(this.task);
            for (ThunderTask t : thens) {
                if (t == null) {
                    continue;
                }
                this.task.preTasks.add(t);
                t.postTasks.add(this.task);
                t.postTasks.remove(endTask);
                endTask.preTasks.remove(t);
            }
            return this;
        }

        /**
         * Only marks the task to run on the main thread; the task itself runs when the group
         * reaches it.
         */
        public TaskChain start() {
            if (this.task == null) {
                return this;
            }
            this.task.setRunOnMainThread();
            return this;
        }

    }

    @Override
    public void doWork() {
        this.startTask.tryStart();
    }
}
