/*
 * Provides one process-wide thread pool plus handlers for the main thread and for delayed work,
 * all created by init on the first call to any entry point. Every entry point uses double-checked
 * locking on the volatile executor field. postDelayed waits on a dedicated handler thread and
 * then, through DelayedTask, submits the task to the pool.
 */
package com.syrelia.mytel.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {

    private static volatile ExecutorService executor;
    private static Handler mainHandler;
    private static Handler delayHandler;

    /**
     * Core size is the processor count and the maximum adds six, capped at 15 above ten cores: 8
     * cores gives 8 and 14, 12 cores gives 12 and 15. Threads beyond the core start only once 15
     * tasks wait in the queue, and exit after 60 idle seconds. Both handlers are assigned before
     * the volatile executor, so a thread that sees executor non-null also sees them; keep that
     * assignment last.
     */
    private static void init() {
        int count = Runtime.getRuntime().availableProcessors();
        int max;
        if (count > 10) {
            max = 15;
        } else {
            max = count + 6;
        }
        mainHandler = new Handler(Looper.getMainLooper());

        HandlerThread ht = new HandlerThread("delay-task-thread");
        ht.start();
        delayHandler = new Handler(ht.getLooper());
        // Once the queue is full and max threads are busy, a task runs on the thread that hands it
        // in, so none is dropped.
        executor = new ThreadPoolExecutor(count,max,60, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(15), new PoolThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
    }

    public static void executeMainThread(Runnable r)
    {
        if (executor == null) {
            synchronized (TaskExecutor.class) {
                if (executor == null) {
                    init();
                }
            }
        }
        // post always queues, so r runs on a later main-loop turn even when called from the main
        // thread.
        mainHandler.post(r);
    }

    public static void postDelayed(Runnable task, long delay){
        if (executor == null) {
            synchronized (TaskExecutor.class) {
                if (executor == null) {
                    init();
                }
            }
        }
        // The handler thread only waits out the delay. The task then runs on the pool.
        delayHandler.postDelayed(new DelayedTask(task), delay);
    }

    public static void postDelayedMainThread(Runnable task, long delay){
        if (executor == null) {
            synchronized (TaskExecutor.class) {
                if (executor == null) {
                    init();
                }
            }
        }
        mainHandler.postDelayed(task, delay);
    }

    public static void execute(Runnable command) {
        if (executor == null) {
            synchronized (TaskExecutor.class) {
                if (executor == null) {
                    init();
                }
            }
        }
        executor.execute(command);
    }

    /**
     * Unlike execute, an exception thrown by the task is held in the returned Future rather than
     * reaching the pool thread.
     */
    public static Future<?> submit(Runnable task) {
        if (executor == null) {
            synchronized (TaskExecutor.class) {
                if (executor == null) {
                    init();
                }
            }
        }
        return executor.submit(task);
    }

    public static <T> Future<T> submit(Callable<T> task) {
        if (executor == null) {
            synchronized (TaskExecutor.class) {
                if (executor == null) {
                    init();
                }
            }
        }
        return executor.submit(task);
    }

    public static class PoolThreadFactory implements ThreadFactory {
        /**
         * poolNumber is per instance and starts at 1, so every factory builds names as
         * "pool-1-thread-N", with N counting from 1.
         */
        private final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        public PoolThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            namePrefix = "pool-" +
                    poolNumber.getAndIncrement() +
                    "-thread-";
        }

        public Thread newThread(final Runnable r) {
            // The priority is set from inside the new thread because Process.setThreadPriority
            // applies to the calling thread; stack size 0 leaves the default.
            Thread t = new Thread(group, new Runnable() {
                @Override
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    r.run();
                }
            },
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            if (t.isDaemon())
                t.setDaemon(false);
            return t;
        }
    }
}
