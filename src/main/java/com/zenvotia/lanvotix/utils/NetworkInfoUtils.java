/*
 * Static helpers that read the system connectivity and telephony services. They report whether a
 * network is up, whether it is mobile, a coarse network generation and the SIM operator name.
 * Every method queries the services on each call and caches nothing. getNetworkOperatorName calls
 * hasSim first and only then reads the operator code.
 */
package com.zenvotia.lanvotix.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 获取网络运营商、网络类型等
 */

public class NetworkInfoUtils {

    public static final String TAG = "NetworkInfoUtils";

    /**
     * Throws on construction so the class is used only through its static methods.
     */
    public NetworkInfoUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 检查网络
     */
    public static boolean isNetworkConnected(Application application) {
        ConnectivityManager connectivityManager = (ConnectivityManager) application
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                // A network that is present but not available counts as not connected.
                return activeNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Each constant carries the display label returned by getName.
     */
    public static enum NETWORK_TYPE {
        NONE("Unknown"), WIFI("WIFI"), G2("2G"), G3("3G"), G4("4G");

        public final String name;

        NETWORK_TYPE(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    public static NETWORK_TYPE getAPNType(Application application) {
        // Stays NONE when no network is active, or when the active type is neither Wi-Fi nor
        // mobile.
        NETWORK_TYPE netType = NETWORK_TYPE.NONE;

        ConnectivityManager connMgr = (ConnectivityManager) application.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connMgr.getActiveNetworkInfo();
        if (info == null) {
            return netType;
        }

        int nType = info.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = NETWORK_TYPE.WIFI;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = info.getSubtype();
            TelephonyManager telephonyManager = (TelephonyManager) application.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Only LTE without roaming reaches G4.
            if (nSubType == TelephonyManager.NETWORK_TYPE_LTE
                    && !telephonyManager.isNetworkRoaming()) {
                netType = NETWORK_TYPE.G4;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
                    && !telephonyManager.isNetworkRoaming()) {
                netType = NETWORK_TYPE.G3;
            } else {
                // Any other mobile subtype, including LTE while roaming, is reported as G2.
                netType = NETWORK_TYPE.G2;
            }
        }
        return netType;
    }

    //判断时候为移动网络
    @SuppressLint("MissingPermission")
    public static boolean isMobileConnected(Application application) {
        ConnectivityManager connectivityManager = (ConnectivityManager) application
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // Only a mobile active network is checked; Wi-Fi or no network gives false.
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return activeNetInfo.isAvailable();
        }
        return false;
    }

    //存在SIM卡
    public static boolean hasSim(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager.getSimOperator();
        // An empty or null operator code from the SIM is taken to mean there is no SIM.
        return !TextUtils.isEmpty(operator);
    }

    // 获取运营商
    public static String getNetworkOperatorName(Application application) {
        // Returned unchanged when there is no SIM or the code matches none of the three lists.
        String operator = "unknown";
        if (!hasSim(application.getApplicationContext())) {
            return operator;
        }

        TelephonyManager telephonyManager = (TelephonyManager) application.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String operatorId = telephonyManager.getSimOperator();
        // Three fixed groups of SIM operator codes each map to one operator name; codes are
        // compared as exact strings.
        if ("46001".equals(operatorId) || "46006".equals(operatorId) || "46009".equals(operatorId)) {
            operator = "中国联通";
        } else if ("46000".equals(operatorId) || "46002".equals(operatorId) || "46004".equals(operatorId)
                || "46007".equals(operatorId)) {
            operator = "中国移动";
        } else if ("46003".equals(operatorId) || "46005".equals(operatorId) || "46011".equals(operatorId)) {
            operator = "中国电信";
        }
        return operator;
    }
}
