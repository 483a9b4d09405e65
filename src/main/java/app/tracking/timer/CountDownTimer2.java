/*
 * Counts down from totalMillis on a java.util.Timer thread, ticking every intervalMillis, and
 * posts onTick, onFinish and onCancel through a Handler. State becomes START on start, PAUSE on
 * pause, and FINISH on reset, stop or reaching zero. Pause keeps remainingMillis, so resume
 * continues where the count stopped.
 */
package app.tracking.timer;

import android.os.Handler;

import com.zenvotia.agent.helper.countdown.TimerState;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownTimer2 {
    public CountDownListener callback;
    public long totalMillis;//设置总时间
    public long remainingMillis;//剩余时间
    public long intervalMillis;//回调时间间隔
    public Timer timer;
    public TimerState state = TimerState.FINISH;
    /**
     * Created with the no-argument constructor, so it binds to the constructing thread's Looper
     * and callbacks run on that thread. That thread must have a Looper.
     */
    public Handler handler;

    public CountDownTimer2(long total, long interval) {
        setTotalMillis(total);
        setIntervalMillis(interval);
        handler = new Handler();
    }

    /**
     * A fresh task is made on every start, so baseTime is recomputed each time the timer resumes.
     */
    public TimerTask createTickTask() {
        return new TimerTask() {
            public long baseTime = -1;

            @Override
            public void run() {
                if (baseTime < 0) {
                    // Backdates the base by the time already used. With total 10000 and remaining
                    // 6000 after a pause, baseTime lands 4000 ms before this run, so the run 1000
                    // ms later gives 10000 - 5000 = 5000.
                    baseTime = this.scheduledExecutionTime() - (totalMillis - remainingMillis);
                    // The first run reports the current value without counting down.
                    final long remaining = remainingMillis;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onTick(remaining);
                            }
                        }
                    });
                } else {
                    final long remaining = remainingMillis = totalMillis - (this.scheduledExecutionTime() - baseTime);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onTick(remaining);
                            }
                        }
                    });
                    // The tick with a value of zero or below is still posted before onFinish.
                    if (remainingMillis <= 0) {
                        notifyFinish(false);
                    }
                }
            }
        };
    }

    public void pause() {
        if (timer != null && state == TimerState.START) {
            stopTimer();
            state = TimerState.PAUSE;
        }
    }

    public void reset() {
        if (timer != null) {
            stopTimer();
        }
        remainingMillis = totalMillis;
        state = TimerState.FINISH;
    }

    public void resume() {
        if (state == TimerState.PAUSE) {
            start();
        }
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void setTotalMillis(long totalMillis) {
        this.totalMillis = totalMillis;
        remainingMillis = totalMillis;
    }

    public void setCallback(CountDownListener callback) {
        this.callback = callback;
    }

    public void start() {
        if (timer == null && state != TimerState.START) {
            timer = new Timer();
            // Delay 0 runs the first tick at once, and intervalMillis must be positive or
            // scheduleAtFixedRate throws.
            timer.scheduleAtFixedRate(createTickTask(), 0, intervalMillis);
            state = TimerState.START;
        }
    }

    public void stop() {
        notifyFinish(true);
    }

    /**
     * Callers must check that timer is non-null. A cancelled Timer cannot be reused, so start
     * builds a new one.
     */
    public final void stopTimer() {
        timer.cancel();
        timer.purge();
        timer = null;
    }

    public final void notifyFinish(final boolean isCancel) {
        // Does nothing when no timer is running.
        if (timer != null) {
            stopTimer();
            remainingMillis = totalMillis;
            state = TimerState.FINISH;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(callback != null) {
                        if (isCancel) {
                            callback.onCancel();
                        } else {
                            callback.onFinish();
                        }
                    }
                }
            });
        }
    }
}
