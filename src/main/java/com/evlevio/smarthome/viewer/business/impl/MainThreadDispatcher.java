/*
 * Queues tasks posted on the main looper's thread and runs tasks from other threads immediately.
 * runPending swaps the queued batch out under the lock and runs it outside the lock, so tasks
 * posted meanwhile wait for the next call.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class MainThreadDispatcher {

    private Queue<Runnable> pendingTasks = new LinkedBlockingQueue<>();

    private Queue<Runnable> drainingTasks = new LinkedBlockingQueue<>();

    private final Object lock = new Object();

    private boolean released;

    public void post(Runnable task) {
        if (released) return;
        if (task == null) return;
        if (Looper.getMainLooper() == Looper.myLooper()) {
            synchronized (lock) {
                // Removing the task first keeps one entry per equal task and moves a re-posted
                // task to the end of the queue.
                this.pendingTasks.remove(task);
                this.pendingTasks.offer(task);
            }
        } else {
            task.run();
        }
    }

    public void runPending() {
        synchronized (lock) {
            drainingTasks.addAll(pendingTasks);
            pendingTasks.clear();
        }
        while (drainingTasks.size() > 0) {
            drainingTasks.poll().run();
        }
    }
}
