/*
 * Keeps a process-wide registry of permission callbacks, keyed by random UUIDs, and routes each
 * permission request's outcome back to its callback. A request stores the callback and registers
 * one local broadcast receiver on the application context, the first time only. It then starts
 * TransparentActivity with the UUID. That activity later broadcasts the result on the
 * "com.zenvotia.permission" action, and the receiver removes the matching callback and calls
 * onGranted or onDenied. A callback runs at most once, because it is removed from the map when
 * taken.
 */
package com.zenvotia.module.common.permission;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.ArrayMap;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.Serializable;
import java.util.UUID;

public class PermissionHelper {

    /**
     * Shared instance, created lazily by getInstance; it is public and non-final, so any code can
     * read or replace it.
     */
    public static PermissionHelper instance = null;
    /**
     * Pending callbacks keyed by request UUID; an entry leaves the map only when takeCallback
     * removes it.
     */
    public ArrayMap<String, OnPermissionCallback> callbacks = new ArrayMap<>();
    /**
     * Stops a second receiver from being registered; it is set before registerReceiver runs.
     */
    public boolean receiverRegistered;

    public PermissionHelper() {
    }

    /**
     * 获取实例
     */
    public static PermissionHelper getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    public final String addCallback(OnPermissionCallback callback) {
        if (callback != null) {
            String uuid = UUID.randomUUID().toString();
            callbacks.put(uuid, callback);
            return uuid;
        }
        // A null callback gets the empty id; takeCallback treats that as "no callback", so the
        // result for such a request is dropped.
        return "";
    }

    public final void registerResultReceiver(Context context) {
        if (!receiverRegistered) {
            receiverRegistered = true;
            // The application context is used, so the receiver is not tied to the lifetime of the
            // requesting activity.
            LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // TransparentActivity echoes back the id it was launched with.
                    String uuid = intent.getStringExtra("key_uuid");
                    OnPermissionCallback callback = takeCallback(uuid);
                    if (callback != null) {
                        // If the result extra is missing, the outcome counts as a denial.
                        if (intent.getBooleanExtra("key_result", false)) {
                            callback.onGranted();
                        } else {
                            // Receives the permissions that were asked for in the system prompt,
                            // as sent by TransparentActivity.
                            callback.onDenied(intent.getStringArrayExtra("key_permission"));
                        }
                    }
                }

            }, new IntentFilter("com.zenvotia.permission"));
        }
    }

    public final OnPermissionCallback takeCallback(String uuid) {
        if (uuid != null && uuid.length() > 0) {
            // remove both looks up and deletes the entry, so a repeated broadcast with the same id
            // finds nothing.
            return callbacks.remove(uuid);
        }
        return null;
    }

    /**
     * 申请权限
     */
    public void requestPermissions(Activity activity, String[] permission, String permissionTitle, String permissionDesc, OnPermissionCallback callback) {
        // Passes true, so after a permanent denial the settings dialog may be shown.
        requestPermissionsWithDialog(activity, permission, permissionTitle, permissionDesc, true, callback);
    }

    /**
     * 申请权限
     *
     * @param customDialog 是否展示默认提示框
     */
    public void requestPermissionsWithDialog(Activity activity, String[] permission, String permissionTitle, String permissionDesc, boolean customDialog, OnPermissionCallback callback) {
        // The callback is stored and the receiver registered before the activity starts, so both
        // exist before any result can be broadcast.
        String uuid = addCallback(callback);
        registerResultReceiver(activity);
        TransparentActivity.launch(activity, permission, permissionTitle, permissionDesc, uuid, customDialog);
    }

    /**
     * 权限回调接口
     */
    public interface OnPermissionCallback extends Serializable {

        void onGranted();

        void onDenied(String[] permission);
    }

}
