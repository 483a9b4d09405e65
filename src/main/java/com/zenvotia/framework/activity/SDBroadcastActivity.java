/*
 * Adds broadcast handling to the activity. There are two receivers, one registered with the system
 * and one with the in-process LocalBroadcastManager. Each is created lazily, gathers actions in
 * its own growing filter and sends every matching intent to the one onReceivedBroadcast hook. A
 * third receiver listens for connectivity changes and passes the result to a list of
 * NetworkChangeCallback listeners. The registration flags let the release methods be called any
 * number of times. onDestroy unregisters all three receivers and clears ActivityStack's current
 * activity if it is this one.
 */
package com.zenvotia.framework.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.activity.ActivityStack;

import com.zenvotia.framework.behavior.broadcast.SDBroadCastBehavior;
import com.zenvotia.framework.callback.NetworkChangeCallback;
import com.zenvotia.common.utils.NetworkInfoUtils;

import java.util.ArrayList;

/**
 * 广播activity
 */
public abstract class SDBroadcastActivity extends SDUniversalActivity implements
        SDBroadCastBehavior {

    /**
     * 是否注册
     */
    public boolean       isReceiverRegisted      = false;
    /**
     * Each flag is set only after a successful register call and cleared by its release method.
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * unregistering is only tried while the flag is true.
     */
    public boolean       isLocalReceiverRegisted = false;
    /**
     * 接收消息
     */
    public BroadcastReceiver receiver;
    /**
     * Built on the first registerLocalBroadcastActions call and reused after that, like receiver
     * and intentFilter. Nothing removes actions from either filter, so both only grow.
     */
    public BroadcastReceiver localReceiver;
    public IntentFilter      intentFilter;

    /**
     * 本地intentfilter
     */
    public IntentFilter localIntentFilter;


    /**
     * 网络连接监听实例
     */
    public BroadcastReceiver                 netStatusReceiver = null;
    /**
     * 网络连接监听器
     */
    public ArrayList<NetworkChangeCallback> networkChangeCallbacks;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Both release calls check their flags, so an activity that never registered anything gets
        // through here without error.
        releaseBroadcastReceiver();
        releaseLocalBroadcastReceiver();

        // netStatusReceiver is created and registered in the same step, so non-null means it is
        // registered.
        if (null != netStatusReceiver) {
            unregisterReceiver(netStatusReceiver);
        }

        // The list is cleared only after netStatusReceiver is unregistered. Its onReceive reads
        // the list without a null check, so a broadcast arriving after the list became null would
        // throw.
        if (null != networkChangeCallbacks) {

            networkChangeCallbacks.clear();
            networkChangeCallbacks = null;
        }

        releaseActivity();
    }

    /**
     * Clears the stack's current activity only when it is this instance. An older activity
     * destroyed after a newer one became current leaves the newer reference in place.
     */
    private void releaseActivity() {

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (null != activity && activity.equals(this)) {
            ActivityStack.getInstance().setCurrentActivity(null); // 当前 页面栈 持有的 activity， 在activity执行 onDestroy 时失效
        }

    }


    /**
     * 注册广播接收
     * 主动注册
     *
     * @param broadCastActions 广播事件
     */
    @Override
    public void registerBroadcastActions(final String... broadCastActions) {

        // A null or empty argument returns before anything is created, so no receiver is
        // registered for it.
        if ((null == broadCastActions) || (0 == broadCastActions.length)) {
            return;
        }

        if (receiver == null) {

            // Both this receiver and localReceiver send to the same onReceivedBroadcast. A
            // subclass handles system and local intents in one place and can tell them apart only
            // by action.
            receiver = new BroadcastReceiver() {

                @Override
                public void onReceive(
                        Context context,
                        Intent intent
                ) {


                    onReceivedBroadcast(
                            intent.getAction(),
                            intent
                    );
                }
            };
        }

        if (intentFilter == null) {
            intentFilter = new IntentFilter();
        }

        for (String action : broadCastActions) {
            intentFilter.addAction(action);
        }

        // Once the receiver is registered, actions added by later calls go into the same filter
        // object, so the receiver is registered again with the updated filter.
        releaseBroadcastReceiver();
        registerReceiver(
                receiver,
                intentFilter
        );
        // The flag is set only after registerReceiver returns, so releaseBroadcastReceiver never
        // unregisters a receiver whose registration failed.
        isReceiverRegisted = true;
    }

    /**
     *  本地广播的接收
     *  主动注册
     *  ps: 本地广播发送
     *  {@link com.zenvotia.framework.activity.SDBroadcastActivity#sendLocalBroadcast(android.content.Intent)}
     * @param localBroadCastActions 本地广播事件
     */
    public void registerLocalBroadcastActions(String... localBroadCastActions) {

        if ((null == localBroadCastActions) || (0 == localBroadCastActions.length)) {
            return;
        }

        if (localReceiver == null) {

            localReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(
                        Context context,
                        Intent intent
                ) {

                    onReceivedBroadcast(
                            intent.getAction(),
                            intent
                    );
                }
            };
        }

        if (localIntentFilter == null) {
            localIntentFilter = new IntentFilter();
        }

        for (String action : localBroadCastActions) {
            localIntentFilter.addAction(action);
        }

        // The receiver is registered again on each call, so actions added after the first
        // registration are indexed as well.
        releaseLocalBroadcastReceiver();
        // The receiver is registered with the process-wide LocalBroadcastManager for this context.
        // Only intents sent through it, such as by sendLocalBroadcast, reach localReceiver; system
        // broadcasts do not.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(
                        localReceiver,
                        localIntentFilter
                );
        isLocalReceiverRegisted = true;
    }

    /**
     * 广播接收
     *
     * @param broadcastAction 广播签名
     * @param intent          广播接收时 携带的 需要保存的数据
     */
    @Override
    public void onReceivedBroadcast(
            String broadcastAction,
            Intent intent
    ) {}


    /**
     * 释放广播接收
     */
    public void releaseBroadcastReceiver() {

        if (isReceiverRegisted) {

            unregisterReceiver(receiver);
            // The receiver and filter objects are kept. A later register call reuses them with
            // every action added before plus the new ones.
            isReceiverRegisted = false;
        }
    }

    /**
     * 释放本地广播接收
     */
    public void releaseLocalBroadcastReceiver() {

        if (isLocalReceiverRegisted) {

            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(localReceiver);
            isLocalReceiverRegisted = false;
        }
    }

    /**
     * 发送本地广播
     *
     * @param intent 广播内容
     */
    public void sendLocalBroadcast(Intent intent) {

        // LocalBroadcastManager delivers to every matching receiver registered in this process,
        // including other activities' localReceiver, not only this activity's.
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(intent);
    }

    /**
     * A null listener is ignored. Duplicates are not checked, so adding the same listener twice
     * means it is called twice per change. The connectivity receiver is created and registered
     * only on the first call.
     */
    public void registerNetWorkChangeListener(NetworkChangeCallback netListener) {

        if (null == netListener) {
            return;
        }

        if (null == networkChangeCallbacks) {
            networkChangeCallbacks = new ArrayList<>();

        }
        networkChangeCallbacks.add(netListener);

        if (null == netStatusReceiver) {
            netStatusReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(
                        Context context,
                        Intent intent
                ) {

                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

                        // Availability is read once per broadcast, so every listener gets the same
                        // value for that change.
                        boolean isConnect = NetworkInfoUtils.isNetworkAvailable();

                        // Listeners run in the order they were added. size() is read on each pass
                        // of the loop.
                        for (int i = 0; i < networkChangeCallbacks.size(); i++) {

                            networkChangeCallbacks.get(i)
                                    .onNetworkChange(isConnect);
                        }
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(
                    netStatusReceiver,
                    intentFilter
            );
        }
    }


    public void removeNetWorkChangeListener(NetworkChangeCallback netListener) {

        // The contains check makes removing an unknown listener do nothing. remove drops only the
        // first occurrence: a listener added twice is still called once per change after one
        // removal. The receiver stays registered even when the list becomes empty.
        if (null != networkChangeCallbacks && networkChangeCallbacks.size() > 0 && networkChangeCallbacks.contains(netListener)) {
            networkChangeCallbacks.remove(netListener);
        }
    }
}
