package app.worker;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the pool's threads in the order they are made.
 */
public class NamedThreadFactory implements ThreadFactory {
    /**
     * Counts per factory instance, so each factory names its threads from 1.
     */
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet makes threads created at the same time get different numbers:
        // "TaskExecutor-1", "TaskExecutor-2", and so on.
        return new Thread(runnable, "TaskExecutor-" + count.incrementAndGet());
    }
}
