/*
 * Tracks whether the app has any started activity by counting start and stop lifecycle callbacks.
 * It tells the BoostManager controller when the app enters the foreground or the background. It
 * hears callbacks only after being registered with the Application.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import boost.BoostManager;

public class ForegroundWatcher implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of started activities minus stopped ones; 0 means no activity is started.
     */
    public int activityCount = 0;
    /**
     * Set at each stop from isChangingConfigurations. A rotation's stop (1 to 0) therefore skips
     * onAppBackground, and the recreated activity's start (0 to 1) skips onAppForeground.
     */
    public boolean changingConfigurations = false;

    public final void onAppBackground() {
        try {
            // Controller exceptions are logged under "BTBoost" and swallowed, so a controller
            // failure does not escape the lifecycle callback.
            BoostManager.getInstance().getController().onBackground();
        } catch (Exception e) {
            Log.i("BTBoost", String.valueOf(e.getMessage()));
        }
    }

    public final void onAppForeground() {
        try {
            BoostManager.getInstance().getController().onForeground();
        } catch (Exception e) {
            Log.i("BTBoost", String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        if (activityCount == 1 && !changingConfigurations) {
            onAppForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        changingConfigurations = activity.isChangingConfigurations();
        activityCount--;
        if (activityCount == 0 && !changingConfigurations) {
            onAppBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
