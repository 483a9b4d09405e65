/*
 * Reports the device's identity and build for requests and reports: an id generated and kept in
 * the app's preferences, the system Android id, and fields of android.os.Build. Every method reads
 * fresh through AppUtil's context or Build, and none caches a value in a field.
 */
package com.zenvotia.sdcommon.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

import app.resources.util.AppUtil;

/**
 * The device's identity and build, as the requests and reports name them.
 */
public final class SDDeviceUtils {
    private static final String PREFS = "sd_device";
    private static final String KEY_DEVICE_ID = "device_id";

    private SDDeviceUtils() {
    }

    /** An id made on first use and kept for the life of the installation. */
    public static synchronized String getDeviceId() {
        SharedPreferences prefs = AppUtil.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        // Because the method is synchronized, two first callers can't make and store different
        // ids; apply writes to disk later, but the preferences in memory already hold the value.
        if (id == null) {
            // A random UUID without its dashes, which is 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String id = Settings.Secure.getString(AppUtil.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** The API level. */
    public static int getOSVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOSVersionName() {
        return Build.VERSION.RELEASE;
    }

    public static String getCPUStruct() {
        // The first ABI listed is the device's preferred one; an empty list gives "".
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getManuFacturer() {
        return Build.MANUFACTURER;
    }
}
