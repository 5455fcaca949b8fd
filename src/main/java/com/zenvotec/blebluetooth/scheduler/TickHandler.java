/*
 * Handles one tick of the shared TimedTask queue. It counts down each scheduled task, then fires
 * and reloads every task that reaches zero. After the loop it applies the adds and removals that
 * callbacks requested meanwhile, and pauses the timer thread when nothing is left. The dispatching
 * flag brackets the loop, so TaskQueue.enqueue and dequeue go to deferred and removalPending
 * instead of changing pending while it is iterated.
 */
package com.zenvotec.blebluetooth.scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

class TickHandler extends Handler {
    final TimedTask.TaskQueue queue;

    TickHandler(TimedTask.TaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public void handleMessage(Message msg) {
        queue.dispatching = true;
        for (TimedTask task: queue.pending) {
            // A task cancelled earlier in this same tick stays in the list until the sweep below,
            // but is skipped here.
            if (task.scheduled) {
                task.remainingTicks--;
                if (task.remainingTicks == 0) {
                    // The reload happens before onFired, so a callback that calls schedule again
                    // overwrites these counters with its new period. For example, a period of 3
                    // fires on every third tick.
                    task.remainingTicks = task.periodTicks;
                    if (task.callback != null) {
                        task.callback.onFired(task.payload);
                    }
                }
            }
        }
        queue.dispatching = false;
        //handle the enqueue requests send in the on task handler
        for (TimedTask task: queue.deferred) {
            queue.pending.add(task);
        }
        // Deferred tasks join the end of pending and first count down on the next tick.
        queue.deferred.clear();
        // Sweeps out every task whose scheduled flag was cleared by cancel during the loop.
        if (queue.removalPending) {
            Iterator<TimedTask> itor = queue.pending.iterator();
            while (itor.hasNext()) {
                if (!itor.next().scheduled) {
                    itor.remove();
                }
            }
            //remove has been called in the on task handler
            queue.removalPending = false;
        }
        //pause the timer thread if idle
        if (queue.pending.size() == 0) {
            // The next enqueue into an empty pending list wakes the thread again.
            queue.timerThread.pause();
        }
    }
}
