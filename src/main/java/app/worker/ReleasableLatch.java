/*
 * A CountDownLatch that can be opened at once: releaseAll counts down until zero, freeing every
 * waiter.
 */
package app.worker;

import java.util.concurrent.CountDownLatch;

/**
 * 可一次性释放的CountDownLatch
 */
public class ReleasableLatch extends CountDownLatch {

    public ReleasableLatch(int count) {
        super(count);
    }

    /**
     * 释放
     */
    public void releaseAll() {
        while (getCount() > 0L) {
            countDown();
        }
    }
}
