/*
 * Reads the device's connection and SIM state through system services taken from the given
 * Application's application context. Each static method queries ConnectivityManager or
 * TelephonyManager again on every call, so nothing is cached and the methods can be called in any
 * order. getAPNType folds the active network's type and subtype into the NETWORK_TYPE enum.
 * getNetworkOperatorName checks hasSim before it matches the SIM operator code. The two
 * connectivity checks return false when there is no active network.
 */
package com.zenvotia.sdhawkeye.internal.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * NetworkInfo Tools
 * 通过Application获取系统服务
 */
public class NetworkInfoUtils {

    public static final String TAG = "NetworkInfoUtils";

    /**
     * 工具类，不允许实例化
     */
    public NetworkInfoUtils() {
        // Throwing here makes every call to the public constructor fail, so the class can only be
        // used through its static methods.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 判断当前网络是否已连接
     *
     * @param context Application
     * @return 是否已连接
     */
    public static boolean isNetworkConnected(Application context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both give false rather than
        // an exception.
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                // Reports whether the active network is available, which is read from NetworkInfo
                // rather than from a connected state.
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 获取当前网络类型枚举
     *
     * @param context Application
     * @return 网络类型枚举
     */
    public static NETWORK_TYPE getAPNType(Application context) {
        // NONE is the default: it is returned when there is no active network, and also for any
        // type other than Wi-Fi or mobile.
        NETWORK_TYPE result = NETWORK_TYPE.NONE;

        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return result;
        }
        int netType = info.getType();
        if (netType == ConnectivityManager.TYPE_WIFI) {
            result = NETWORK_TYPE.WIFI;
        } else if (netType == ConnectivityManager.TYPE_MOBILE) {
            int netSubtype = info.getSubtype();
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // LTE counts as 4G only when not roaming. An LTE link while roaming fails this test
            // and also the 3G test below, so it is reported as G2.
            if ((netSubtype == TelephonyManager.NETWORK_TYPE_LTE)
                    && !telephonyManager.isNetworkRoaming()) {
                result = NETWORK_TYPE.G4;
            } else if ((netSubtype == TelephonyManager.NETWORK_TYPE_UMTS)
                    || (netSubtype == TelephonyManager.NETWORK_TYPE_HSDPA)
                    || ((netSubtype == TelephonyManager.NETWORK_TYPE_EVDO_0) && !telephonyManager
                    .isNetworkRoaming())) {
                // UMTS and HSDPA count as 3G even while roaming, but EVDO_0 only when not roaming,
                // so a roaming EVDO_0 link falls to G2.
                result = NETWORK_TYPE.G3;
            } else {
                // Every other mobile subtype, including any subtype not listed above, is reported
                // as 2G.
                result = NETWORK_TYPE.G2;
            }
        }
        return result;
    }

    /**
     * 返回当前连接的网络枚举。
     */
    public enum NETWORK_TYPE {
        /**
         * 未知或无网络
         */
        NONE("Unknown"),
        /**
         * WIFI 网络
         */
        WIFI("WIFI"),
        /**
         * 2G 网络
         */
        G2("2G"),
        /**
         * 3G 网络
         */
        G3("3G"),
        /**
         * 4G 网络
         */
        G4("4G");

        /**
         * Display label for each constant; NONE carries "Unknown" rather than its own constant
         * name.
         */
        public final String name;

        NETWORK_TYPE(String name) {
            this.name = name;
        }

        /**
         * Get type name string.
         *
         * @return the string
         */
        public String getName() {
            return name;
        }
    }

    /**
     * 获取当前的运营商，如中国移动
     *
     * @param context Application
     * @return 运营商名称
     */
    public static String getNetworkOperatorName(Application context) {
        // With no SIM operator code the operator lookup is skipped and "unknown" is returned at
        // once.
        if (!hasSim(context.getApplicationContext())) {
            return "unknown";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager.getSimOperator();
        String operatorName = "unknown";

        if (operator != null) {
            // The operator code is matched against three fixed lists, each giving one carrier
            // name; a null code, or any code outside the lists, leaves "unknown".
            if (operator.equals("46001") ||
                    operator.equals("46006") ||
                    operator.equals("46009")) {
                operatorName = "中国联通";
            } else if (operator.equals("46000") ||
                    operator.equals("46002") ||
                    operator.equals("46004") ||
                    operator.equals("46007")) {
                operatorName = "中国移动";
            } else if (operator.equals("46003") ||
                    operator.equals("46005") ||
                    operator.equals("46011")) {
                operatorName = "中国电信";
            }
        }
        return operatorName;
    }

    /**
     * 是否插入手机SIM卡
     *
     * @param context Application
     * @return 是否插入SIM卡
     */
    public static boolean hasSim(Context context) {
        // Takes any Context and calls getSystemService on it directly, while the other methods go
        // through getApplicationContext.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm.getSimOperator();
        // A null or empty operator code is read as no SIM inserted.
        return !TextUtils.isEmpty(operator);
    }

    /**
     * 是否使用流量进行网络联网
     *
     * @param context Application
     * @return 是否使用流量进行网络联网
     */
    @SuppressLint("MissingPermission")
    public static boolean isMobileConnected(Application context) {
        ConnectivityManager connMgr =
                (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // True only when the active network is mobile and available; Wi-Fi or no active network
        // gives false.
        return (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                && networkInfo.isAvailable();
    }
}
