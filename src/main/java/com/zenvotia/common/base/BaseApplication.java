/*
 * Application base that installs MultiDex in attachBaseContext before anything else runs, then in
 * onCreate stores itself as a static singleton. The same onCreate routes uncaught exceptions to a
 * CrashHandler, registers an activity lifecycle tracker once, and sets up the Logger library's
 * Android output. The memory and termination callbacks only log the process id.
 */
package com.zenvotia.common.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDex;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;

import app.core2.ActivityLifecycleTracker;
import app.core2.CrashHandler;
import app.util2.Logger;

/**
 * Base Application, include basic function at tht present is crash and life cycle.
 */
public abstract class BaseApplication extends Application {

    public final String tag = BaseApplication.class.getSimpleName();
    /**
     * Set in onCreate(), so getInstance() returns null before the application has been created.
     */
    public static BaseApplication instance;
    public Application.ActivityLifecycleCallbacks activityCallbacks;

    public static BaseApplication getInstance() {
        return instance;
    }


    @CallSuper
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate(), so classes in secondary dex files
        // can load.
        installMultiDex();
    }

    public void onInit() {
    }

    public void registerActivityCallbacks() {
        // The non-null field acts as a flag, so repeated calls register only one tracker.
        if (activityCallbacks != null) {//避免重复注册
            return;
        }
        activityCallbacks = new ActivityLifecycleTracker();
        registerActivityLifecycleCallbacks(activityCallbacks);
    }

    public final void initHttpConfig() {
        // Builds a format without thread info or method lines and adds it as an Android log
        // adapter for the Logger library.
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        builder.showThreadInfo(false);
        builder.methodCount(0);
        builder.methodOffset(7);
        builder.tag("");
        PrettyFormatStrategy config = builder.build();
        com.orhanobut.logger.Logger.addLogAdapter(new AndroidLogAdapter(config) {
        });
    }

    public void installMultiDex() {
        MultiDex.install(this);
    }


    @CallSuper
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the crash handler and callbacks are installed, so code they trigger can
        // already reach the instance.
        instance = this;
        Logger.logInfo(tag, "onCreate() " + toString() + "pid:" + android.os.Process.myPid());
        Logger.logVerbose(tag, "isAppMainProcess");
        // Replaces the process-wide default handler, so uncaught exceptions on any thread without
        // its own handler go to CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
        registerActivityCallbacks();
        initHttpConfig();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.logInfo(tag, "onLowMemory()" + toString() + "pid:" + android.os.Process.myPid());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.logInfo(tag, "onTerminate()" + toString() + "pid:" + android.os.Process.myPid());
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Logger.logInfo(tag, "onTrimMemory()" + toString() + "pid:" + android.os.Process.myPid());
    }
}
