/*
 * Static helpers that supply device identifiers and attributes. Each getter first asks the
 * host-supplied callback from Tools and returns its value when non-null; otherwise it reads the
 * platform. The Android ID, IMEI and MAC results are cached in static fields, so the platform is
 * only queried until a value is stored. Callback values are never cached, so a callback that
 * starts returning values later still takes priority.
 */
package com.zenvotia.lanvotix.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zenvotia.lanvotix.BuriedPointerSimpleCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 设备相关工具类
 * </pre>
 */
public final class DeviceUtils {

    public static String sAndroidId;
    public static String sMac;
    public static String sIMEI;

    /**
     * Throws on construction so the class is used only through its static helpers.
     */
    public DeviceUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Return the Android ID.
     *
     * @return the Android ID
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Application application) {
        BuriedPointerSimpleCallback simpleCallback = Tools.getBuriedPointerSimpleCallback();
        if (simpleCallback != null && simpleCallback.getAndroidId() != null) {
            return simpleCallback.getAndroidId();
        }
        if (sAndroidId != null) {
            return sAndroidId;
        }
        Context applicationContext = application.getApplicationContext();
        // An empty or missing setting becomes "", and that "" is cached too, so the setting is not
        // read again.
        String id = applicationContext != null ? Settings.Secure.getString(applicationContext.getContentResolver(),
                Settings.Secure.ANDROID_ID) : "";
        if (TextUtils.isEmpty(id)) {
            id = "";
        }
        sAndroidId = id;
        return id;
    }

    public static String getBrand() {
        BuriedPointerSimpleCallback simpleCallback = Tools.getBuriedPointerSimpleCallback();
        if (simpleCallback != null && simpleCallback.getBrand() != null) {
            return simpleCallback.getBrand();
        }
        return Build.BRAND;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getIMEI(Application application) {
        BuriedPointerSimpleCallback simpleCallback = Tools.getBuriedPointerSimpleCallback();
        if (simpleCallback != null && simpleCallback.getIMEI() != null) {
            return simpleCallback.getIMEI();
        }
        if (sIMEI != null) {
            return sIMEI;
        }
        // Without permission getDeviceId throws; the catch leaves id null, which then becomes ""
        // and is cached.
        TelephonyManager tm = (TelephonyManager) application.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        String id = null;
        try {
            id = tm != null ? tm.getDeviceId() : "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (id == null) {
            id = "";
        }
        sIMEI = id;
        return id;
    }

    public static String getModel() {
        BuriedPointerSimpleCallback simpleCallback = Tools.getBuriedPointerSimpleCallback();
        if (simpleCallback != null && simpleCallback.getModel() != null) {
            return simpleCallback.getModel();
        }
        return android.os.Build.MODEL;
    }

    public static int getOSVersion() {
        BuriedPointerSimpleCallback simpleCallback = Tools.getBuriedPointerSimpleCallback();
        // A callback OS version that does not parse as an integer is logged, and the SDK level is
        // used instead.
        if (simpleCallback != null) {
            String osVersion = simpleCallback.getOSVersion();
            if (osVersion != null) {
                try {
                    return Integer.parseInt(osVersion);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return android.os.Build.VERSION.SDK_INT;
    }

    @SuppressLint("HardwareIds")
    public static String getMac(Application application) {
        BuriedPointerSimpleCallback simpleCallback = Tools.getBuriedPointerSimpleCallback();
        if (simpleCallback != null && simpleCallback.getMac() != null) {
            return simpleCallback.getMac();
        }
        if (sMac != null) return sMac;
        // Picks the MAC source by API level: below 23 the Wi-Fi manager, exactly 23 the sysfs
        // address file, and 24 and up the network interface list.
        if (Build.VERSION.SDK_INT < 23) {
            sMac = getMacDefault(application);
        } else if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 24) {
            sMac = getMac6();
        } else if (Build.VERSION.SDK_INT >= 24) {
            sMac = getMac7();
        } else {
            sMac = "02:00:00:00:00:00";
        }
        return sMac;
    }

    /**
     * Returns the first line of the wlan0 address file, or the fixed fallback string if reading
     * throws an IOException.
     */
    public static String getMac6() {
        String macAddress = "02:00:00:00:00:00";
        try {
            macAddress = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address"))).readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return macAddress;
    }

    public static String getMac7() {
        try {
            // Only the interface named wlan0 is used, compared without regard to case.
            List<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : nilist) {
                if (!ni.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = ni.getHardwareAddress();
                if (macBytes == null) {
                    // An interface without a hardware address yields "". This differs from the
                    // fallback string, which is returned when no wlan0 exists or an exception is
                    // thrown.
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits plus a colon. For example, bytes
                    // 0x0A and 0xFF give "0A:FF:", and the trailing colon is then removed to leave
                    // "0A:FF".
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    public static String getMacDefault(Application application) {
        WifiManager wifi = (WifiManager) application.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A missing Wi-Fi service returns the fallback string, while connection info that throws
        // or is null returns null.
        if (wifi == null) return "02:00:00:00:00:00";
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
            // Ignore
        }
        if (info == null) return null;
        String mac = info.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            // Upper-cased with the English locale so the hex letters are not altered by
            // locale-specific casing rules.
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }
}
