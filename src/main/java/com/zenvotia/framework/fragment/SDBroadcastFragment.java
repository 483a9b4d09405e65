/*
 * Lets a fragment listen for system broadcasts and in-process local broadcasts. Each register call
 * adds actions to a growing filter and re-registers one lazily made receiver, and both receivers
 * hand every intent to onReceivedBroadcast. Two flags record registration, so onDestroy
 * unregisters each receiver at most once.
 */
package com.zenvotia.framework.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenvotia.framework.behavior.broadcast.SDBroadCastBehavior;

public class SDBroadcastFragment extends SDUniversalFragment implements SDBroadCastBehavior {
    public BroadcastReceiver       receiver;
    public BroadcastReceiver     localReceiver;
    public IntentFilter       intentFilter;
    public IntentFilter  localIntentFilter;

    /**
     * These flags track registration because unregistering a receiver that is not registered
     * throws; the register methods set them and onDestroy clears them.
     */
    public boolean isReceiverRegisted = false;
    public boolean isLocalReceiverRegisted = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isReceiverRegisted) {
            getActivity().unregisterReceiver(receiver);
            isReceiverRegisted = false;
        }

        if (isLocalReceiverRegisted){
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(localReceiver);
            isLocalReceiverRegisted = false;
        }
    }

    @Override
    public void registerBroadcastActions(String... actions) {
        // Null or zero actions leave the filter and the registration untouched.
        if (null == actions || 0 == actions.length) return;
        if (null == receiver){
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onReceivedBroadcast(intent.getAction(), intent);
                }
            };
        }
        if (null == intentFilter) intentFilter = new IntentFilter();

        // Actions accumulate across calls: registering "A" and then "B" leaves a filter that
        // matches both.
        for (String action: actions) intentFilter.addAction(action);

        // Later calls register the receiver again so the system picks up the added actions.
        if (isReceiverRegisted) getActivity().unregisterReceiver(receiver);
        getActivity().registerReceiver(receiver, intentFilter);
        isReceiverRegisted = true;
    }

    /**
     * Same flow as registerBroadcastActions but through LocalBroadcastManager, so only broadcasts
     * sent through that manager in this process arrive.
     */
    public void registerLocalBroadcastActions(String... actions) {
        if (null == actions || 0 == actions.length) return;
        if (null == localReceiver){
            localReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onReceivedBroadcast(intent.getAction(), intent);
                }
            };
        }
        if (null == localIntentFilter) localIntentFilter = new IntentFilter();

        for (String action: actions) localIntentFilter.addAction(action);

        if (isLocalReceiverRegisted) LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(localReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(localReceiver, localIntentFilter);
        isLocalReceiverRegisted = true;
    }

    /**
     * Does nothing by default; subclasses override it, and both receivers call it without saying
     * which one fired.
     */
    @Override
    public void onReceivedBroadcast(String action, Intent intent) {
    }
}
