/*
 * Sends lifecycle events for one Activity to a list of listeners, passing the stored Activity to
 * each listener in the order they were added. A listener whose callback returns true is removed
 * through the iterator in the same pass, so it gets no later events. Every method synchronizes on
 * the manager. releaseListeners sets the list and the Activity to null, so it must be the last
 * call.
 */
package app.ui.activity.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 主动的生命周期监听
 */
public class ActivityLifecycleManager {

    public Activity activity;

    /**
     * Insertion order is dispatch order; addListener keeps the entries unique by equals.
     */
    public List<ActivityLifecycleListener> listeners = new ArrayList<>();

    public ActivityLifecycleManager(Activity activity) {
        this.activity = activity;
    }

    public synchronized void releaseListeners() {
        this.listeners.clear();
        this.listeners = null;
        this.activity = null;
    }

    public synchronized void dispatchActivityCreated(Bundle savedInstanceState) {
        Iterator<ActivityLifecycleListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            // Removing through the iterator lets a listener be dropped during the walk. For
            // example, with listeners A, B, C where B returns true, all three get the event and
            // the list ends as A, C.
            if (iterator.next().onActivityCreated(activity, savedInstanceState)) {
                iterator.remove();
            }
        }
    }

    /**
     * PageManager calls this before releaseListeners, so listeners still get the destroy event;
     * one that returns true is just dropped before the clear.
     */
    public synchronized void dispatchActivityDestroyed() {
        Iterator<ActivityLifecycleListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().onActivityDestroyed(activity)) {
                iterator.remove();
            }
        }
    }

    public synchronized void dispatchActivityPaused() {
        Iterator<ActivityLifecycleListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().onActivityPaused(activity)) {
                iterator.remove();
            }
        }
    }

    public synchronized void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        Iterator<ActivityLifecycleListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().onActivityResult(activity, requestCode, resultCode, data)) {
                iterator.remove();
            }
        }
    }

    public synchronized void dispatchActivityResumed() {
        Iterator<ActivityLifecycleListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().onActivityResumed(activity)) {
                iterator.remove();
            }
        }
    }

    public synchronized void dispatchSaveInstanceState(Bundle outState) {
        Iterator<ActivityLifecycleListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().onActivitySaveInstanceState(activity, outState)) {
                iterator.remove();
            }
        }
    }

    public synchronized void dispatchActivityStarted() {
        Iterator<ActivityLifecycleListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().onActivityStarted(activity)) {
                iterator.remove();
            }
        }
    }

    public synchronized void dispatchActivityStopped() {
        Iterator<ActivityLifecycleListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().onActivityStopped(activity)) {
                iterator.remove();
            }
        }
    }

    /**
     * Adding an equal listener a second time leaves a single entry.
     */
    public synchronized void addListener(ActivityLifecycleListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removing a listener that is not present does nothing.
     */
    public synchronized void removeListener(ActivityLifecycleListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }
}
