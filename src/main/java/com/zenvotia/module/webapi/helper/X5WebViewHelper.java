/*
 * Starts X5 kernel setup and records in private SharedPreferences whether view setup succeeded.
 * Later code can read that result with isX5InitSuccess and, if it failed, end the process with
 * x5KillProcess. The flag is written from the setup callback and reads as false until a result has
 * been saved.
 */
package com.zenvotia.module.webapi.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.smtt.sdk.QbSdk;

import app.resources.util.AppUtil;

import app.util2.Logger;

/**
 * 预加载X5WebView助手类
 */

public class X5WebViewHelper {

    public static String CACHE_NAME = "web_api_x5_cache";
    public static String KEY_IS_INIT = "web_api_x5_is_init";

    /**
     * 获取缓存类
     */
    public static SharedPreferences getCache() {
        return AppUtil.getContext().getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 初始化X5内核
     */
    public static void initX5Web() {
        QbSdk.initX5Environment(AppUtil.getContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isSuccess) {
                // apply writes the result to disk in the background, and the result stays stored
                // across restarts.
                saveX5Init(isSuccess);
                //x5內核初始化完成的回调，为true表示x5内核加载成功
                Logger.logDebug("webapi", "===initX5Web===" + isSuccess);
            }

            @Override
            public void onCoreInitFinished() {
                Logger.logDebug("webapi", "===onCoreInitFinished===");
            }
        });
    }

    /**
     * 保存x5初始化结果
     */
    public static void saveX5Init(boolean isSuccess) {
        getCache().edit().putBoolean(KEY_IS_INIT, isSuccess).apply();
    }

    /**
     * x5初始化是否成功
     */
    public static boolean isX5InitSuccess() {
        return getCache().getBoolean(KEY_IS_INIT, false);
    }

    /**
     * x5初始化失败需重启
     */
    public static void x5KillProcess() {
        if (!X5WebViewHelper.isX5InitSuccess()) {
            // Ends this app's own process whenever no success is stored, including before any
            // setup result exists.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

}
