/*
 * Broadcast receiver that reports network connectivity changes to a set of listeners, but only
 * when availability actually flips. It remembers the last state it saw and compares it with the
 * current one on each broadcast.
 */
package com.zenvotia.common.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvotia.common.utils.NetworkInfoUtils;

import java.util.Set;

import app.activity.StateListener;
import app.util2.EmptyUtils;
import app.util2.Logger;

public class NetWorkStateReceiver extends BroadcastReceiver {

    public static final String TAG = NetWorkStateReceiver.class.getSimpleName();

    /**
     * A null or empty set is allowed; notifyNetworkChanged() then does nothing.
     */
    public Set<StateListener> listeners;

    /**
     * Starts false, so a first broadcast while offline notifies nobody, and the first one while
     * online reports true.
     */
    public boolean lastConnected = false;

    public final void notifyNetworkChanged(Context context, boolean isConnected) {
        if (!EmptyUtils.isCollectionEmpty(listeners)) {
            Logger.logInfo(TAG, "networkChange isConnected: " + isConnected + " networkStateSetSize: " + listeners.size());
            for (StateListener networkStateListener : listeners) {
                networkStateListener.onStateChanged(context, isConnected);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isConnected = NetworkInfoUtils.isNetworkAvailable();
        // Repeated broadcasts with an unchanged state are ignored, so listeners see each
        // transition only once.
        if (lastConnected != isConnected) {
            notifyNetworkChanged(context, isConnected);
            lastConnected = isConnected;
        }
    }
}
