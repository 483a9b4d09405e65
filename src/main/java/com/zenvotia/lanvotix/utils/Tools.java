/*
 * Small static helpers: platform-class detection, access to the host callback, switchable logging
 * and a cached app version name.
 */
package com.zenvotia.lanvotix.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.zenvotia.lanvotix.BuriedPointer;
import com.zenvotia.lanvotix.BuriedPointerSimpleCallback;

public class Tools {

    public static String sAppVersion;

    public static boolean sIsOpenLog;

    public static boolean isRawClass(Class<?> cls) {
        // True for classes that have no class loader, or whose loader's string form contains
        // "BootClassLoader".
        return cls != null && (cls.getClassLoader() == null || cls.getClassLoader().toString().contains("BootClassLoader"));
    }

    public static BuriedPointerSimpleCallback getBuriedPointerSimpleCallback() {
        try {
            // A registered callback of another type throws ClassCastException, which is caught, so
            // the method returns null.
            return (BuriedPointerSimpleCallback) BuriedPointer.getBuriedPointerCallback();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void log(String tag, String message) {
        if (!sIsOpenLog) {
            return;
        }
        // Messages are logged at error level, and only after setIsOpenLog(true).
        Log.e(tag, message);
    }

    public static String getAppVersion() {
        // The version name is looked up again while the cached value is null or empty, for example
        // after a NameNotFoundException left it unset.
        if (TextUtils.isEmpty(sAppVersion)) {
            PackageManager packageManager = BuriedPointer.sApplication.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(BuriedPointer.sApplication.getPackageName(), 0);
                // 这样子就得到了版本号。
                sAppVersion = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return sAppVersion;
    }

    public static void setIsOpenLog(boolean isOpenLog) {
        sIsOpenLog = isOpenLog;
    }
}
