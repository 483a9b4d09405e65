/*
 * Tracks activities and app visibility in static fields once registLifecycleListener has hooked a
 * lifecycle callback into the Application. Created activities are pushed on a stack and removed
 * when destroyed, which gives currentActivity. A count of started, unstopped activities rises on
 * each start and falls on each stop; front listeners are then told whether it is now 1, background
 * listeners whether it is now 0. Listeners sit in weak-reference lists, so callers must keep their
 * own strong reference.
 */
package com.zenvotia.jsbirdge.sdk.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.zenvotia.jsbirdge.sdk.interfaces.IAppBackgroundInter;
import com.zenvotia.jsbirdge.sdk.interfaces.IAppFrontInter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class Tools {
    public static Stack<Activity> sActivityStack = new Stack<>();
    @SuppressLint("StaticFieldLeak")
    public static SimpleActivityLifecycleCallback sSimpleActivityLifecycleCallback;
    /**
     * Entries whose listener has been collected stay in the list and are skipped by the notify and
     * remove methods.
     */
    public static List<WeakReference<IAppBackgroundInter>> sAppBackgroundImps = new ArrayList<>();
    public static List<WeakReference<IAppFrontInter>> sAppFrontImps = new ArrayList<>();
    public static Application sApplication;

    /**
     * Must run before getScreenWH, which reads sApplication, and before any foreground or
     * background notification can happen.
     */
    public static void registLifecycleListener(Application application) {
        sApplication = application;
        application.registerActivityLifecycleCallbacks(sSimpleActivityLifecycleCallback = new SimpleActivityLifecycleCallback());
    }


    public static void clearAppFrontAndBackListener() {
        sAppBackgroundImps.clear();
        sAppFrontImps.clear();
    }

    public static void removeAppFrontListener(IAppFrontInter appFrontInter) {
        for (WeakReference<IAppFrontInter> appFrontInterWeakReference : sAppFrontImps) {
            if (appFrontInterWeakReference.get() != null) {
                boolean equals = appFrontInterWeakReference.get().equals(appFrontInter);
                if (equals) {
                    // Returning right after the removal keeps the for-each loop from advancing
                    // over a modified list, which would throw ConcurrentModificationException;
                    // only the first equal entry goes.
                    sAppFrontImps.remove(appFrontInterWeakReference);
                    return;
                }
            }
        }
    }

    public static void removeAppBackgroundListener(IAppBackgroundInter appBackgroundInter) {
        for (WeakReference<IAppBackgroundInter> appBackgroundInterWeakReference : sAppBackgroundImps) {
            if (appBackgroundInterWeakReference.get() != null) {
                boolean equals = appBackgroundInterWeakReference.get().equals(appBackgroundInter);
                if (equals) {
                    sAppBackgroundImps.remove(appBackgroundInterWeakReference);
                    return;
                }
            }
        }
    }

    public static void setAppFrontListener(IAppFrontInter appFrontInter) {
        sAppFrontImps.add(new WeakReference<>(appFrontInter));
    }

    public static void setAppBackgroundListener(IAppBackgroundInter appBackgroundInter) {
        sAppBackgroundImps.add(new WeakReference<>(appBackgroundInter));
    }


    /**
     * Activities started and not yet stopped. Launching A gives 1 (front true); A opens B, B
     * starts for 2 then A stops for 1, both false since Android starts the next activity before
     * stopping the previous; pressing home stops B, giving 0 (background true).
     */
    public static int appCount = 0;

    public static void release() {
        sActivityStack.clear();
    }

    public static Activity currentActivity() {
        if (sActivityStack.isEmpty()) {
            return null;
        }

        // The top is the most recently created activity not yet destroyed, which may differ from
        // the resumed one held in SimpleActivityLifecycleCallback.current.
        return sActivityStack.lastElement();
    }

    public static Stack<Activity> getAllActivity() {
        // Returns the live static stack, so changes made by the caller affect currentActivity.
        return sActivityStack;
    }

    public static int[] getScreenWH() {
        DisplayMetrics dm = sApplication.getResources().getDisplayMetrics();
        int wh[] = new int[2];
        wh[0] = dm.widthPixels;
        wh[1] = dm.heightPixels;
        // Index 0 is width and index 1 is height, both in pixels.
        return wh;
    }

    public static class SimpleActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

        public Activity current;

        /**
         * Only Tools creates it, through registLifecycleListener.
         */
        private SimpleActivityLifecycleCallback() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sActivityStack.push(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            appCount++;
            notifyAppFront(appCount);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            current = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Null between pause and the next resume, so it names an activity only while one is
            // resumed.
            current = null;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            appCount--;
            notifyAppBackground(appCount);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

            // Compares by identity and removes every matching entry, duplicates included.
            Iterator<Activity> iterator = sActivityStack.iterator();
            synchronized (this) {
                while (iterator.hasNext()) {
                    Activity next = iterator.next();
                    if (next == activity) {
                        iterator.remove();
                    }
                }
            }


        }
    }

    /**
     * Same identity-based removal as onActivityDestroyed, for callers dropping an activity from
     * the stack themselves.
     */
    public static void releaseActivity(Activity activity) {
        Iterator<Activity> iterator = sActivityStack.iterator();
        while (iterator.hasNext()) {
            Activity next = iterator.next();
            if (next == activity) {
                iterator.remove();
            }
        }
    }

    /**
     * 通知前台
     */
    public static void notifyAppFront(int appCount) {
        for (WeakReference<IAppFrontInter> appFrontInterWeakReference : sAppFrontImps) {
            if (appFrontInterWeakReference.get() != null) {
                appFrontInterWeakReference.get().appIsFront(appCount == 1);
            }
        }
    }

    /**
     * 通知后台
     */
    public static void notifyAppBackground(int appCount) {
        for (WeakReference<IAppBackgroundInter> appBackgroundInterWeakReference : sAppBackgroundImps) {
            if (appBackgroundInterWeakReference.get() != null) {
                appBackgroundInterWeakReference.get().appIsBackGround(appCount == 0);
            }
        }
    }

    public static String getAppVersion() {
        String versionCode = "";
        try {
            Activity currentActivity = Tools.currentActivity();
            versionCode = currentActivity.getPackageManager().getPackageInfo(currentActivity.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


}
