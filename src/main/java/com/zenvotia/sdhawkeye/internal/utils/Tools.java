/*
 * Helpers that read app and device identifiers from an Application. getAppVersion asks
 * PackageManager for this package's versionName on each call. getAndroidId caches the
 * Settings.Secure ANDROID_ID in a static field that all callers share.
 */
package com.zenvotia.sdhawkeye.internal.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 一些辅助工具
 */
public class Tools {

    /**
     * Cache for getAndroidId; while it is null or empty, the next call looks the id up again.
     */
    public static String sAndroidId;

    /**
     * 获取App版本号
     *
     * @param application Application
     * @return App版本号
     */
    public static String getAppVersion(Application application) {
        PackageManager packageManager = application.getPackageManager();
        String packageName = application.getPackageName();
        String version = null;
        try {
            // Flags of 0 request only the basic package info, which already holds versionName.
            version = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On a failed lookup the stack trace is printed and null is returned.
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取 Android id
     *
     * @param application Application
     * @return android id
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Application application) {
        if (!TextUtils.isEmpty(sAndroidId)) {
            return sAndroidId;
        }
        Context context = application.getApplicationContext();
        // Stays empty when there is no application context, so callers get "" instead of null.
        String androidId = "";
        if (context != null) {
            androidId = android.provider.Settings.Secure.getString(
                    context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null lookup result becomes "", so after any call the cached value is never null.
            if (TextUtils.isEmpty(androidId)) {
                androidId = "";
            }
        }
        sAndroidId = androidId;
        return sAndroidId;
    }

}
