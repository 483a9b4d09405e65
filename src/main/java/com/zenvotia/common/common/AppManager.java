/*
 * Static facade over the ActivityStack singleton that keeps track of live activities and lifecycle
 * listeners. The deprecated dispatchLifecycle pushes an activity on its onCreated event and
 * removes it on onDestroyed, then forwards every event to the registered listeners. The other
 * methods expose the current activity, finish activities by class, return the stack of references
 * and add or remove listeners.
 */
package com.zenvotia.common.common;

import android.app.Activity;

import java.lang.ref.Reference;
import java.util.Stack;

import app.activity.ActivityStack;

/**
 * Description: Activity Manager 主要目的是为了处理Activity的生命周期
 */
public class AppManager {

    public enum ActivityLifecycle {
        /**
         * Constant names match the Activity callbacks they stand for.
         */
        onCreated, onStarted, onResumed, onPaused, onStopped, onDestroyed
    }

    public interface ActivityListener {
        void onLifecycleChanged(Activity activity, ActivityLifecycle lifecycle);
    }

    @Deprecated
    public static void dispatchLifecycle(Activity activity, ActivityLifecycle lifecycle) {
        // Only create and destroy change the stack; the other events are just forwarded.
        if (lifecycle == ActivityLifecycle.onCreated) {
            //将新的activity放入Stack中
            ActivityStack.getInstance().pushActivity(activity);
        } else if (lifecycle == ActivityLifecycle.onDestroyed) {
            //从Stack中移除该activity
            ActivityStack.getInstance().removeActivity(activity);
        }

        //分发生命周期事件
        ActivityStack.getInstance().dispatchLifecycle(activity, lifecycle);
    }

    //返回目前显示的Activity Instance
    public static Activity currentActivity() {
        return ActivityStack.getInstance().currentActivity();
    }

    public static <T extends Activity> void finishActivity(Class<T> tClass) {
        ActivityStack.getInstance().finishActivityByClass(tClass);
    }

    //返回当前的Activity Stack
    public static Stack<Reference<Activity>> getActivityStack() {
        // Returns the stack of activity references kept by ActivityStack.
        return ActivityStack.getInstance().getActivities();
    }

    public static void addListener(ActivityListener activityListener) {
        ActivityStack.getInstance().addListener(activityListener);
    }

    public static void removeListener(ActivityListener activityListener) {
        ActivityStack.getInstance().unregisterListener(activityListener);
    }

}
