/*
 * Runs tasks on one dedicated HandlerThread. start creates the thread and its Handler, post queues
 * runnables, schedule delegates to TaskHelper, and stop quits the thread.
 */
package app.thread;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 在单个HandlerThread上执行任务
 */
public class HandlerThreadExecutor implements TaskExecutor {
    public final String name;
    public final int priority;
    public HandlerThread thread;
    public Handler handler;

    public HandlerThreadExecutor(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public void post(PostedTask task) {
        // handler is only set between start and stop, so posting outside that window throws
        // NullPointerException.
        handler.post(task.runnable);
    }

    @Override
    public void schedule(TaskKey key, Runnable runnable) {
        TaskHelper.schedule(this, key, runnable);
    }

    @Override
    public void start() {
        thread = new HandlerThread(name, priority);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public void stop() {
        if (thread != null) {
            // quit discards messages still queued, so pending tasks never run.
            thread.quit();
            thread = null;
            handler = null;
        }
    }
}
