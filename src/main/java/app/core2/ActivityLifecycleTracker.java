/*
 * Extends the lifecycle logger so each overridden event is first logged by the parent, then
 * forwarded to the application's activity manager as the matching lifecycle value. Listeners
 * registered there, such as the crash handler's first-activity recorder, are notified this way.
 * Saving instance state is not overridden, so it is only logged and never dispatched.
 */
package app.core2;

import android.app.Activity;
import android.os.Bundle;

import com.zenvotia.common.common.AppManager;

/**
 * 将 activity 生命周期分发给 AppManager
 */
public class ActivityLifecycleTracker extends ActivityLifecycleLogger {


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Calling the parent first keeps the log entry ahead of any work done by listeners
        // reacting to the dispatch.
        super.onActivityCreated(activity, savedInstanceState);
        AppManager.dispatchLifecycle(activity, AppManager.ActivityLifecycle.onCreated);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        AppManager.dispatchLifecycle(activity,
                AppManager.ActivityLifecycle.onDestroyed);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        AppManager.dispatchLifecycle(activity,
                AppManager.ActivityLifecycle.onPaused);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        AppManager.dispatchLifecycle(activity,
                AppManager.ActivityLifecycle.onResumed);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        AppManager.dispatchLifecycle(activity,
                AppManager.ActivityLifecycle.onStarted);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        AppManager.dispatchLifecycle(activity,
                AppManager.ActivityLifecycle.onStopped);
    }

}
