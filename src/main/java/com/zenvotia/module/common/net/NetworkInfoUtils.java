/*
 * Reads the active network from the system ConnectivityManager to report whether any network is
 * available and to sort it into coarse classes.
 */
package com.zenvotia.module.common.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.resources.util.AppUtil;

/**
 * 网络信息相关的工具类
 */
public class NetworkInfoUtils {
	/**
	 * 判断当前是否有可用网络
	 */
	public static boolean isNetworkAvailable() {
			ConnectivityManager cm = (ConnectivityManager) AppUtil.getSystemService(Context.CONNECTIVITY_SERVICE);
			// With no connectivity service or no active network, the result is false.
			if (cm != null) {
					NetworkInfo networkInfo = cm.getActiveNetworkInfo();
					if (networkInfo != null) {
							return networkInfo.isAvailable();
					}
			}
			return false;
	}
	
	public enum NETWORK_TYPE {NONE("UNKNOW"), WIFI("WIFI"), G2("2G"), G3("3G"), G4("4G");
			NETWORK_TYPE(String str){
			}
	}

	/**
	 * 获取当前可用的网络类型
	 */
	public static NETWORK_TYPE getNetworkType() {
			// 网络类型
			NETWORK_TYPE netType = NETWORK_TYPE.NONE;

			ConnectivityManager connectivityManager = (ConnectivityManager) AppUtil
							.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
			if (null == activeNetwork) {
					return netType;
			}
			int nType = activeNetwork.getType();

			// Wifi maps to WIFI, mobile to a class chosen by subtype, and any other network type
			// stays NONE.
			if (nType == ConnectivityManager.TYPE_WIFI) {
					netType = NETWORK_TYPE.WIFI;
			} else if (nType == ConnectivityManager.TYPE_MOBILE) {
					int nSubType = activeNetwork.getSubtype();
					TelephonyManager mTelephony = (TelephonyManager) AppUtil
									.getSystemService(Context.TELEPHONY_SERVICE);
					// 非漫游状态下的LTE视为4G
					if (nSubType == TelephonyManager.NETWORK_TYPE_LTE
									&& !mTelephony.isNetworkRoaming()) {
							netType = NETWORK_TYPE.G4;

					} else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
									|| nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
									|| (nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
									&& !mTelephony.isNetworkRoaming())) {
							netType = NETWORK_TYPE.G3;

					} else {
							// Every remaining mobile subtype lands here. LTE while roaming fails
							// the first test and is not UMTS, HSDPA or EVDO_0, so it is reported
							// as G2.
							netType = NETWORK_TYPE.G2;

					}
			}

			return netType;
	}

}
