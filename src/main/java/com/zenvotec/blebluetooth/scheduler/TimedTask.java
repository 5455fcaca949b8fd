/*
 * Runs repeating callbacks on a shared 10 ms tick. Each TimedTask holds its period and remaining
 * ticks, and one static TaskQueue holds the scheduled tasks. A TimerThread sleeps one tick and
 * then posts a message, and TickHandler counts each task down and fires it at zero. Tasks repeat
 * until cancel(). The thread is woken when the first task is queued and paused when the queue
 * empties. TickHandler is built with Handler's no-argument constructor inside the static
 * initializer, so it binds to the Looper of the thread that first uses TimedTask, and every
 * callback runs on that thread.
 */
package com.zenvotec.blebluetooth.scheduler;

import android.os.Handler;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public class TimedTask {

    private static TaskQueue sharedQueue;
    /**
     * Tick length in milliseconds. Periods are rounded down to whole ticks, and getRemainingMillis
     * scales the count back up by this value.
     */
    private static final int TICK_INTERVAL = 10;
    static {
        sharedQueue = new TaskQueue(TICK_INTERVAL);
    }

    /**
     * Package-private so TickHandler can count down and reload them directly. periodTicks is the
     * reload value, remainingTicks the countdown, and scheduled marks whether the task belongs in
     * the queue.
     */
    int periodTicks = 0;
    int remainingTicks = 0;
    boolean scheduled = false;

    Object payload = null;
    TaskCallback callback = null;

    /**
     * Resolution is one tick: with 3 ticks left this returns 30, and an unscheduled task returns 0
     * whatever its counters hold.
     */
    public int getRemainingMillis() {
        if (scheduled) {
            return remainingTicks * TICK_INTERVAL;
        }
        return 0;
    }

    /**
     * scheduled is cleared before dequeue, so a removal postponed during dispatch can still be
     * found by that flag afterwards. Cancelling an unscheduled task does nothing.
     */
    public void cancel() {
        if (scheduled) {
            scheduled = false;
            sharedQueue.dequeue(this);
        }
    }

    /**
     * Reuses the callback and payload already held, and returns false if no callback was set by a
     * constructor or an earlier call.
     */
    public boolean schedule(int milliseconds) {
        return schedule(milliseconds, callback, payload);
    }

    /**
     * Replaces the callback but keeps the stored payload.
     */
    public boolean schedule(int milliseconds, TaskCallback callback) {
        return schedule(milliseconds, callback, payload);
    }

    public boolean schedule(int milliseconds, TaskCallback callback, Object payload) {
        if (callback == null) {
            return false;
        }

        this.callback = callback;
        this.payload = payload;

        // Integer division: 25 ms gives 2 ticks, so the task fires about every 20 ms. Anything
        // under 10 ms gives 0, which is raised to 1, because a countdown starting at 0 would pass
        // zero without firing.
        periodTicks = milliseconds / TICK_INTERVAL;
        if (periodTicks == 0) {
            periodTicks = 1;
        }

        //the task will be fired after a period
        remainingTicks = periodTicks;

        // Rescheduling a task that is already queued only resets its counters; it is never
        // enqueued twice.
        if (!scheduled) {
            scheduled = true;
            sharedQueue.enqueue(this);
        }

        return true;
    }

    public TimedTask() {
    }

    public TimedTask(TaskCallback callback) {
        this(callback, null);
    }

    public TimedTask(TaskCallback callback, Object payload) {
        this();
        this.payload = payload;
        this.callback = callback;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    /**
     * Shared by all tasks. pending is what TickHandler iterates, deferred collects tasks added
     * during that iteration, and removalPending records that a cancel arrived mid-dispatch.
     */
    static class TaskQueue {

        TimerThread timerThread = null;

        LinkedList<TimedTask> pending = new LinkedList<TimedTask>();
        LinkedList<TimedTask> deferred = new LinkedList<TimedTask>();
        boolean dispatching = false;
        boolean removalPending = false;

        private TaskQueue(int tickMilliseconds) {

            // Calling setHandler after start is fine: the thread stays waiting until wake, and run
            // reads the handler under the same lock.
            TickHandler tickHandler = new TickHandler(this);

            timerThread = new TimerThread(tickMilliseconds);
            timerThread.start();
            timerThread.setHandler(tickHandler);
        }

        /**
         * Both lists are checked for the task, so it is never ticked twice in one tick.
         */
        private void enqueue(TimedTask task) {
            if (pending.indexOf(task) >= 0) {
                //already in the pending queue.
                return;
            }

            if (deferred.indexOf(task) >= 0) {
                //already in the deferred queue
                return;
            }

            if (dispatching) {
                deferred.add(task);
            } else {
                pending.add(task);

                // Only the first task into an empty list wakes the thread; later tasks find it
                // already running.
                if (pending.size() == 1) {
                    timerThread.wake();
                }
            }
        }

        /**
         * A task still in deferred was never ticked and is simply dropped. Otherwise, during
         * dispatch, removal is left to TickHandler's sweep of unscheduled tasks.
         */
        private void dequeue(TimedTask task) {

            if (deferred.remove(task)) {
                return;
            }

            if (!dispatching) {
                pending.remove(task);
            } else {
                removalPending = true;
            }


        }
    }

    static class TimerThread extends Thread {

        private Handler handler;
        private boolean running = false;
        private int intervalMs = 0;

        TimerThread(int interval) {
            this.intervalMs = interval;
        }

        void setHandler(Handler handler) {
            synchronized(this) {
                this.handler = handler;
            }
        }

        void pause() {
            synchronized(this) {
                if (running) {
                    running = false;
                }
            }
        }

        @Override
        public void run() {
            setName("timer thread");
            while (true) {
                synchronized (this) {
                    // Blocks while paused. wake sets running and notifies, which releases this
                    // wait.
                    while (!running || intervalMs == 0) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                        }
                    }
                }

                // Sleeps one tick, then posts an empty message. If pause arrives during the sleep,
                // this one message still goes out, and TickHandler finds an empty queue and pauses
                // again.
                if (intervalMs > 0) {
                    try {
                        TimeUnit.MILLISECONDS.sleep(intervalMs);
                    } catch (InterruptedException e) {
                    }
                    synchronized (this) {
                        if (handler != null) {
                            handler.sendEmptyMessage(0);
                        }
                    }
                }
            }
        }

        /**
         * Notifies only on the change from not running to running, so repeated calls are harmless.
         */
        void wake() {
            synchronized (this) {
                if (!running) {
                    running = true;
                    notify();
                }
            }
        }

    }

}
