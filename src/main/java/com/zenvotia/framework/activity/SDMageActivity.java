/*
 * Layers lifecycle and callback fan-out over SDBroadcastActivity. Resume, pause, stop and destroy
 * are passed to an SDLifecycleManager. Activity results, configuration changes, saved state and
 * finish go to an ActivityCallbackManager. The isActivityFinishCall and isOnStopCalled flags make
 * finish() and onStop trigger onRelease only once both have happened, in either order. A non-null
 * saved bundle in onCreate marks the instance as recovered and calls onActivityRecovery.
 */
package com.zenvotia.framework.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.zenvotia.framework.callbacks.ActivityCallback;
import com.zenvotia.framework.callbacks.ActivityCallbackManager;
import com.zenvotia.framework.lifecycle.SDLifecycle;
import com.zenvotia.framework.lifecycle.SDLifecycleManager;

/**
 * 魔法 activity
 * 一些扩展的定制行为
 */
public abstract class SDMageActivity extends SDBroadcastActivity {

    /***
     * 当前 activity 的 生命周期
     */
    public SDLifecycleManager lifecycleManager;


    /***
     * 当前 activity 的 回调 管理器
     */
    public ActivityCallbackManager callbackManager;


    /**
     * 标记当前 activity 是否执行 finish 方法
     */
    public boolean isActivityFinishCall;


    /**
     * 标记当前 activity 是否执行 onStop 方法
     */
    public boolean isOnStopCalled;


    /**
     * 恢复
     */
    public boolean isActivityRecovery;


    /**
     * The managers are built in the constructor, not in onCreate. super.onCreate already runs
     * startInit, content inflation and injection, where subclass code may register listeners or
     * callbacks.
     */
    public SDMageActivity() {
        super();

        lifecycleManager = new SDLifecycleManager();

        callbackManager = new ActivityCallbackManager();

        isActivityFinishCall = false;

        isOnStopCalled = false;

        isActivityRecovery = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        isActivityFinishCall = false; // 重置 finish 标记

        if (null != savedInstanceState) {

            isActivityRecovery = true;
            // Runs after super.onCreate, so the content view, ButterKnife bindings and PageManager
            // from SDUniversalActivity already exist when the recovery hook reads the bundle.
            onActivityRecovery(savedInstanceState);
        }
    }

    /**
     * onCreate 中检测到恢复状态时调用
     */
    public void onActivityRecovery(Bundle savedInstanceState) {

    }


    public boolean isActivityRecovery() {
        return isActivityRecovery;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        lifecycleManager.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        if (null != outState) {
            // 当前异常销毁时， callbackManager 不进行释放
            callbackManager.onSaveInstanceState(outState);

            // Runs after callbackManager has written its state, so a subclass override sees the
            // bundle with that state already in it.
            this.onActivityUnexpectedDestroy(outState);
        }
    }

    /**
     * 异常销毁时， 在{@link #onSaveInstanceState }中执行该方法的调用
     */
    public void onActivityUnexpectedDestroy(Bundle outState) {

    }

    @Override
    public void onResume() {

        super.onResume();

        // Cleared on resume so that a finish() while the activity is visible waits for the next
        // onStop before releasing.
        isOnStopCalled = false;

        lifecycleManager.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();

        lifecycleManager.onPause();
    }

    @Override
    public void onStop() {

        super.onStop();

        // The flag is set before the finish check, so a finish() that arrives after this stop
        // releases at once in finish() itself.
        isOnStopCalled = true;

        lifecycleManager.onStop();

        // 已执行 finish 时，在 onStop 中做释放操作
        if (isActivityFinishCall) {
            // Example: a button calls finish() while the activity is resumed. isOnStopCalled is
            // false, so finish() only sets its flag. The system later calls onStop, sees
            // isActivityFinishCall true and releases here.
            onRelease();
        }
    }


    public void onRelease() {

        // 释放生命周期监听器
        lifecycleManager.onRelease();

        // 释放注册的回调
        callbackManager.release();

    }


    /**
     * finish 调用时用于标记当前 activity 执行 finish 方法，配合 当前 actvity 的 onStop 回调 同步判断 当前 activity 是否执行 onStop 方法
     */
    @Override
    public void finish() {

        super.finish();

        // Callbacks are told about finish before the flag is set and before any release, so they
        // are still registered when onFinish reaches them.
        callbackManager.onFinish();

        isActivityFinishCall = true;

        if (isOnStopCalled) {

            onRelease();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // Passed only to callbackManager. SDLifecycle listeners get no configuration change
        // events.
        callbackManager.onConfigurationChanged(newConfig);
    }

    /**
     * 各种回调事件
     */

    /**
     * 添加生命周期监听器
     *
     * @param fragment 生命周期监听器
     */
    public void addLifecycleListener(SDLifecycle fragment) {

        lifecycleManager.add(fragment);
    }


    /**
     * 移除生命周期监听器
     *
     * @param fragment 生命周期监听器
     */
    public void removeLifecycleListener(SDLifecycle fragment) {

        lifecycleManager.remove(fragment);
    }

    public void removeLifecycleListener(String tag) {

        // Removes by tag, so a caller can drop a listener without keeping its reference.
        lifecycleManager.remove(tag);
    }

    /**
     * 获取 LifecycleManager
     */
    public SDLifecycleManager getLifecycleManager() {
        return lifecycleManager;
    }


    /**
     * 添加 activity 内部 回调
     */
    public void addActivityCallback(final ActivityCallback callback) {

        callbackManager.addCallback(callback);
    }


    /**
     * 移除 activity 内部 回调
     */
    public void removeActivityCallback(final ActivityCallback callback) {

        callbackManager.removeCallback(callback);
    }


    /**
     * 移除 activity 内部 回调
     */
    public void removeActivityCallback(final String callbackName) {

        callbackManager.removeCallback(callbackName);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // super.onActivityResult in SDUniversalActivity already passes the result to PageManager,
        // so each result reaches PageManager first and then callbackManager.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
