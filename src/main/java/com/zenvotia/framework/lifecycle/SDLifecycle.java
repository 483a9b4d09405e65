package com.zenvotia.framework.lifecycle;

import android.os.Bundle;

import java.util.UUID;

/**
 * A listener for the lifecycle of the page it is added to; SDLifecycleManager calls each method as
 * the page goes through that step. All callbacks are empty defaults.
 */
public abstract class SDLifecycle {
    /**
     * A random UUID for each instance, so two listeners of the same class practically never share
     * an id.
     */
    private final String id = UUID.randomUUID().toString();

    /** Identifies this listener to SDLifecycleManager.remove(String). */
    public String getId() {
        return id;
    }

    /**
     * The one method a subclass must write; it gets the lifecycle step as an int.
     */
    public abstract void onLifecycleChange(int lifecycle);

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onRelease() {
    }
}
