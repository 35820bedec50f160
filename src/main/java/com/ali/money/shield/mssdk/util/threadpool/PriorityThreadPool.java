/*
 * Shared executor whose work queue is a PriorityBlockingQueue, so queued tasks are taken in the
 * order defined by PriorityTask.compareTo. Callers get the single pool from getInstance and hand
 * it PriorityTask objects through execute. Each task records its creation time and skips its work
 * if it starts after its timeout. The rejection handler resubmits a rejected task while it is
 * still within that timeout.
 */
package com.ali.money.shield.mssdk.util.threadpool;

import android.support.annotation.NonNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPool extends ThreadPoolExecutor {
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();

    /**
     * For example, 4 processors give 2 * 4 + 1 = 9 threads; the value 2 is used if the processor
     * count is not positive.
     */
    private static final int corePoolSize = cpuCount > 0 ? 2 * cpuCount + 1 : 2;

    /**
     * With the maximum equal to the core size, the pool never grows past the core threads. The
     * 30-second keep-alive therefore affects no threads unless core-thread timeout is enabled.
     */
    private static final int maxPoolSize = corePoolSize;

    public static final int PRIORITY_HIGH = 6;

    public static final int PRIORITY_LOW = 2;

    public static final int PRIORITY_MIDDLE = 4;

    // Re-submits a rejected task as long as it has not timed out yet.
    private static class RetryRejectHandler implements RejectedExecutionHandler {

        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
            // Only PriorityTask instances submitted to this pool are retried, and only while their
            // age is below their timeout. Anything else is dropped silently.
            if (runnable != null && runnable instanceof PriorityTask && executor instanceof PriorityThreadPool) {
                long now = System.currentTimeMillis();
                PriorityTask task = (PriorityTask) runnable;
                if (now - task.getCreateTime() < task.getTimeout()) {
                    executor.execute(runnable);
                }
            }
        }
    }

    /**
     * Subclasses put their work in execute(); run() is the wrapper the pool calls. Queue ordering
     * casts the other element to PriorityTask, so only PriorityTask objects should be queued.
     * Using submit() would queue a FutureTask wrapper instead of the task itself.
     */
    public static class PriorityTask implements Comparable, Runnable {
        private int priority;
        private long createTime;
        private long startTime;
        private long timeout;
        private boolean hasTimeout = false;
        /**
         * Passed as the timeout to mark a task that runs no matter how long it waited in the
         * queue.
         */
        public static long NO_TIME_OUT = Long.MAX_VALUE;

        public PriorityTask(int priority, long timeoutInMillis, boolean hasTimeout) {
            this.priority = priority;
            this.createTime = System.currentTimeMillis();
            timeout = timeoutInMillis;
            this.hasTimeout = hasTimeout;
        }

        /**
         * Returns the difference of the two priorities; for example, PRIORITY_HIGH against
         * PRIORITY_LOW gives 6 - 2 = 4.
         */
        public int comparePriority(@NonNull PriorityTask task) {
            return priority - task.priority;
        }

        public void execute() {
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getTimeout() {
            return timeout;
        }

        @Override
        public int compareTo(@NonNull Object o) {
            return this.comparePriority((PriorityTask) o);
        }

        @Override
        public void run() {
            startTime = System.currentTimeMillis();
            // The task runs only if it has no timeout or its wait is under a positive timeout. For
            // example, with a timeout of 5000 ms and a start 6000 ms after creation, execute() is
            // skipped. A timeout of zero or less never runs.
            if (timeout == NO_TIME_OUT || (timeout > 0 && (startTime - createTime < timeout))) {
                execute();
            }
        }
    }

    private static PriorityThreadPool instance;

    private PriorityThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
        super(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, handler);
    }

    public static synchronized PriorityThreadPool getInstance() {
        if (instance == null) {
            // 100 is only the initial capacity, because a PriorityBlockingQueue grows as needed.
            PriorityBlockingQueue<Runnable> queue = new PriorityBlockingQueue<>(100);
            RetryRejectHandler handler = new RetryRejectHandler();
            instance = new PriorityThreadPool(corePoolSize, maxPoolSize, 30, TimeUnit.SECONDS, queue, handler);
        }

        return instance;
    }
}
