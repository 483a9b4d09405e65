/*
 * A shared thread pool sized to the CPU count plus one, with a bounded queue of 64. When the queue
 * is full, extra tasks are dropped and their futures cancelled. After a submitted Future task
 * runs, afterExecute reads its outcome.
 */
package app.worker;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任务执行者
 */
public class TaskExecutor extends ThreadPoolExecutor {
    /**
     * Created lazily by getInstance.
     */
    public static TaskExecutor instance = null;
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Core and max are equal, so the pool never grows past core size; 8 CPUs give 9 threads, and
     * the 30-second keep-alive does not stop core threads.
     */
    public static final int corePoolSize = cpuCount + 1;
    public static final int maxPoolSize = cpuCount + 1;

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor(corePoolSize,
                            maxPoolSize, 30L, TimeUnit.SECONDS,
                            new ArrayBlockingQueue(64), new NamedThreadFactory());
                }
            }
        }
        return instance;
    }

    public TaskExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        // Tasks refused when the queue is full or the pool is shut down are discarded here; a
        // refused Future is cancelled so that callers waiting on it are released.
        super(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, threadFactory, new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                // rejected tasks are dropped; their futures are cancelled
                if (r instanceof Future<?>) {
                    ((Future<?>) r).cancel(false);
                }
            }
        });
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // Tasks from submit are FutureTasks that catch their own exceptions, so t is null for
        // them; since the task has finished, get returns at once with its outcome or exception.
        if (t == null && r instanceof Future<?>) {
            try {
                Future future = (Future<?>) r;
                future.get();
            } catch (CancellationException ce) {
            } catch (ExecutionException ee) {
                ee.getCause();
            } catch (InterruptedException ie) {
                // get cleared the interrupt flag, so it is set again on the worker thread.
                Thread.currentThread().interrupt(); // reset
            }
        }
    }
}
