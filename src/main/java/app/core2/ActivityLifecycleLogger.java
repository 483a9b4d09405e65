/*
 * Lifecycle callback that writes one error-level log line per activity lifecycle event, using a
 * shared tag. Each line includes the activity's string form, and the created event also includes
 * the restored state bundle. It keeps no state, so one instance can be registered with the
 * application and stay registered for the life of the process.
 */
package app.core2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.util2.Logger;

@SuppressWarnings("checkstyle:MethodName")
public class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {

    /**
     * All seven callbacks log under this one tag, so filtering on it shows the full lifecycle
     * sequence.
     */
    private static final String TAG = "ActivityLifecycle";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.logError(TAG, "==========="
                + ">onActivityCreated: " + activity + "savedInstanceState: " + savedInstanceState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.logError(TAG, "===========>onActivityDestroyed: " + activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.logError(TAG, "===========>onActivityPaused: " + activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.logError(TAG, "===========>onActivityResumed: " + activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
            Bundle outState) {
        // Only the activity is logged here; the outgoing bundle is not included.
        Logger.logError(TAG, "===========>onActivitySaveInstanceState: " + activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.logError(TAG, "===========>onActivityStarted: " + activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.logError(TAG, "===========>onActivityStopped: " + activity);
    }
}
