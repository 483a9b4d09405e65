package app.main.base.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.resources.util.AppUtil;

/**
 * The device and app as the user agent, the crash reports and the device channel describe them.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Release and API level, e.g. "15 (35)". */
    public static String getAndroidInfo() {
        // Build.VERSION.SDK_INT is the API level, which differs from the release name.
        return Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }

    public static String getBuildNumber() {
        // Build.DISPLAY is the build id string that is shown to users.
        return Build.DISPLAY;
    }

    public static String getAppType() {
        return "android";
    }

    public static String getAppVersion() {
        // AppUtil.init must have run first, or the context is null.
        return getAppVersion(AppUtil.getContext());
    }

    /**
     * versionName can be null when the manifest sets none, and that null is returned as is.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The app part of the user agent: its id and version. */
    public static String getUserAgentInfo() {
        // For example, "com.example.app/1.2.0"; the whole call needs AppUtil.init to have run.
        return AppUtil.getAppId() + "/" + getAppVersion();
    }

    /** The platform's own user agent, which ends the app's. */
    public static String getUserAgentTail() {
        String agent = System.getProperty("http.agent");
        // Null becomes "" so that joining it into the app's user agent never adds "null".
        return agent == null ? "" : agent;
    }
}
