package k.lib.framework.lifecycle.helper;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the screen that lifecycle-bound work belongs to, without keeping it alive, and lets it go
 * on release.
 */
public class LifecycleHelper {

    public final WeakReference<Activity> activity;

    public LifecycleHelper(Activity activity) {
        // Held weakly so the activity can still be collected; get() may then return null.
        this.activity = new WeakReference<>(activity);
    }

    public static LifecycleHelper create(Activity activity) {
        return new LifecycleHelper(activity);
    }

    public void release() {
        // After this, activity.get() returns null.
        activity.clear();
    }
}
