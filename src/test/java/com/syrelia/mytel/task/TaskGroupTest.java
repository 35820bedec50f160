/*
 * Builds small TaskGroup graphs of Step tasks that append their names to a shared log, then pumps
 * the main looper's clock and sleeps in real time until the log fills, checking order, a single
 * finish callback, and that a task which never calls finish is finished by its watchdog. One test
 * floods TaskExecutor with 40 sleeping jobs and waits on every future.
 */
package com.syrelia.mytel.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syrelia.mytel.common.TaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** The start-up graph's rules, built as AppInitializer builds it. */
@RunWith(RobolectricTestRunner.class)
public class TaskGroupTest {

    /**
     * Synchronized because steps run on pool threads while the test thread reads it.
     */
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    private class Step extends ThunderTask {
        final String name;
        /**
         * False models a task that does its work but never signals completion.
         */
        final boolean finishes;

        Step(String name, boolean finishes) {
            this.name = name;
            this.finishes = finishes;
        }

        @Override
        public void doWork() {
            if (name.equals("a")) {
                // Slow enough that a successor which did not wait would log first.
                sleepQuietly(60);
            }
            log.add(name);
            if (finishes) {
                // Completion is what lets successors run; with finishes false only the watchdog
                // can release them.
                finish();
            }
        }
    }

    private static void sleepQuietly(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the pool, the main looper and the clock (for the watchdogs) until the log holds entries. */
    private void runUntil(int entries) throws InterruptedException {
        // At most 200 rounds of 100 ms virtual time plus 20 ms real time, about 4 s of wall clock;
        // the assertions then report what is missing.
        for (int i = 0; i < 200 && log.size() < entries; i++) {
            // Virtual time drives the main-thread timers, while the real sleep lets pool threads
            // make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // One last idle runs anything posted during the final round.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tasksRunAfterAllTheirPredecessorsAndTheGroupFinishesOnceAfterAll() throws Exception {
        Step a = new Step("a", true);
        Step b = new Step("b", true);
        Step c = new Step("c", true);
        Step d = new Step("d", true);
        TaskGroup group = new TaskGroup();
        // a has no predecessor, b waits on a, c on a and b, and d on nothing; the callback is set
        // and c's chain calls start before prepare, yet each task and done must still log once.
        group.createChain(a);
        group.setFinishCallback(() -> log.add("done"));
        group.createChain(b).then(a);
        group.createChain(c).then(a, b).start();
        group.createChain(d);
        group.prepare();

        runUntil(5);

        assertEquals(5, log.size());
        assertEquals("done", log.get(4));
        // Only a before b and b before c are fixed; d may land anywhere before done.
        assertTrue(log.indexOf("a") < log.indexOf("b"));
        assertTrue(log.indexOf("b") < log.indexOf("c"));
        assertEquals(1, Collections.frequency(log, "done"));
    }

    @Test
    public void aBurstBeyondThePoolAndItsQueueStillRunsEveryTask() throws Exception {
        List<Future<?>> runs = new ArrayList<>();
        // Forty 50 ms jobs arrive at once; each future must complete within 10 s, so no job may be
        // rejected or lost when the pool and queue are full.
        for (int i = 0; i < 40; i++) {
            runs.add(TaskExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    sleepQuietly(50);
                }
            }));
        }
        for (Future<?> run : runs) {
            run.get(10, TimeUnit.SECONDS);
        }
    }

    @Test
    public void aTaskThatNeverFinishesIsFinishedByItsWatchdogSoTheRestGoesOn() throws Exception {
        Step stuck = new Step("stuck", false);
        Step after = new Step("after", true);
        TaskGroup group = new TaskGroup();
        group.createChain(stuck);
        group.createChain(after).then(stuck);
        group.setFinishCallback(() -> log.add("done"));
        group.prepare();

        // Waits up to 50 rounds of 20 ms for the stuck task to log.
        for (int i = 0; i < 50 && log.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // After 700 ms of virtual time and a short real pause, after has still not run, so the
        // watchdog has not fired yet; runUntil then advances further until it does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Thread.sleep(100);
        assertEquals(Collections.singletonList("stuck"), log);
        runUntil(3);

        assertEquals(java.util.Arrays.asList("stuck", "after", "done"), log);
    }
}
