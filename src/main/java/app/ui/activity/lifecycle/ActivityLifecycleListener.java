/*
 * Callbacks a listener gets for each Activity lifecycle event sent by ActivityLifecycleManager.
 * Each method returns whether the listener should be dropped: true removes it right after that
 * call, so a one-shot listener returns true and a lasting listener returns false.
 */
package app.ui.activity.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public interface ActivityLifecycleListener {

    // 当Activity.onCreate()时的回调
    boolean onActivityCreated(Activity activity, Bundle savedInstanceState);

    // 当Activity.onDestroy()时的回调
    boolean onActivityDestroyed(Activity activity);

    // 当Activity.onPause()时的回调
    boolean onActivityPaused(Activity activity);

    // 当Activity.onResume()时的回调
    boolean onActivityResumed(Activity activity);

    // 当Activity.onStart()时的回调
    boolean onActivityStarted(Activity activity);

    // 当Activity.onStop()时的回调
    boolean onActivityStopped(Activity activity);

    // 保存Activity时的状态
    boolean onActivitySaveInstanceState(Activity activity, Bundle outState);

    // 当Activity.onActivityResult()时的回调
    boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
