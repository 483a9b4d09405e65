/*
 * Base listener for the activity events that ActivityCallbackManager forwards to it; every hook is
 * empty, so subclasses override only the events they need. The callbackId lets the manager remove
 * callbacks by id.
 */
package com.zenvotia.framework.callbacks;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public class ActivityCallback {

    /**
     * Must be non-null if callbacks are removed by id, because removeCallback(String) calls equals
     * on it.
     */
    public String callbackId;

    public ActivityCallback() {
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public ActivityCallback(String id) {
        this.callbackId = id;
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void finish() {
    }


    public void onSaveInstanceState(Bundle outState) {
    }
}
