/*
 * Watches the system broadcast sent when system dialogs close, and reads its "reason" extra. A
 * home key press and the recent apps screen go to the matching TimerListener method. setCallback
 * stores the listener and creates the receiver, so it must come before register. unregister only
 * removes the receiver currently held in the field.
 */
package k.q.a.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class CountdownTimer {
    public Context context;
    public TimerListener callback;
    public SystemDialogReceiver receiver;
    public IntentFilter filter;

    public CountdownTimer(Context context) {
        this.context = context;
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    /**
     * Each call creates a fresh receiver. Call it before register, and not again while registered,
     * or the registered receiver is no longer the one unregister removes.
     */
    public void setCallback(TimerListener callback) {
        this.callback = callback;
        receiver = new SystemDialogReceiver();
    }

    /**
     * Does nothing until setCallback has created the receiver.
     */
    public void register() {
        if (null != receiver) {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException if this receiver was never
     * registered, so calls must pair with register.
     */
    public void unregister() {
        if (null != receiver) {
            context.unregisterReceiver(receiver);
        }
    }

    public class SystemDialogReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Other reasons, and broadcasts with no reason extra, are ignored. The callback field
            // is read at delivery time.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (null != reason) {
                    Log.i("action:", action + ",reason:" + reason);
                    if (null != callback) {
                        if (reason.equals("homekey")) {
                            callback.onHomeKey();
                        } else if (reason.equals("recentapps")) {
                            callback.onRecentApps();
                        }
                    }
                }
            }
        }
    }

    public interface TimerListener {
        void onRecentApps();
        void onHomeKey();
    }
}
