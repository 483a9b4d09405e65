package k.q.a.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Counts down once on the main thread and tells the listener whether it ran out or was cancelled.
 */
public class CountdownTimer {
    public static final long DURATION_MILLIS = 5000;

    public Context context;
    public TimerListener callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            running = false;
            if (null != callback) {
                callback.onFinish();
            }
        }
    };

    public CountdownTimer(Context context) {
        this.context = context;
    }

    public void setTimerListener(TimerListener callback) {
        this.callback = callback;
    }

    public void start() {
        handler.removeCallbacks(finish);
        running = true;
        handler.postDelayed(finish, DURATION_MILLIS);
    }

    public void cancel() {
        // Only a running countdown reports a cancel.
        if (running) {
            running = false;
            handler.removeCallbacks(finish);
            if (null != callback) {
                callback.onCancel();
            }
        }
    }

    public interface TimerListener {
        void onFinish();
        void onCancel();
    }
}
