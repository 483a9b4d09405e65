/*
 * Reports connectivity state from the application's ConnectivityManager, reached through
 * BaseApplication's application context rather than a context passed in by the caller.
 * isNetworkAvailable gives a yes/no answer, while getNetworkType maps the active network onto the
 * NETWORK_TYPE enum, consulting TelephonyManager for mobile subtypes and roaming.
 */
package com.zenvotia.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.zenvotia.common.base.BaseApplication;

public class NetworkInfoUtils {

    /**
     * 判断网络是否可达
     */
    public static boolean isNetworkAvailable() {
        Context context = BaseApplication.getInstance().getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both count as unavailable.
        if (cm == null) {
            return false;
        } else {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 获取网络类型
     */
    public static NETWORK_TYPE getNetworkType() {
        NETWORK_TYPE netType = NETWORK_TYPE.NONE;
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance()
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return netType;
        }
        // Network types other than Wi-Fi and mobile leave the result at NONE.
        int nType = info.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = NETWORK_TYPE.WIFI;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = info.getSubtype();
            TelephonyManager mTelephony = (TelephonyManager) BaseApplication.getInstance()
                    .getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // LTE counts as 4G only when not roaming, so a roaming LTE connection fails both tests
            // and falls through to G2. Because && binds tighter than ||, the roaming test in the
            // 3G branch applies only to EVDO_0, so UMTS and HSDPA give G3 even when roaming.
            if (nSubType == TelephonyManager.NETWORK_TYPE_LTE
                    && !mTelephony.isNetworkRoaming()) {
                netType = NETWORK_TYPE.G4;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
                    && !mTelephony.isNetworkRoaming()) {
                netType = NETWORK_TYPE.G3;
            } else {
                netType = NETWORK_TYPE.G2;
            }
        }
        return netType;
    }

    public enum NETWORK_TYPE {
        NONE("UNKNOW"),
        WIFI("WIFI"),
        G2("2G"),
        G3("3G"),
        G4("4G");


        NETWORK_TYPE(String unknow) {
        }
    }
}
