/*
 * Clears the JVM proxy settings, reports whether a proxy is set and listens for connectivity
 * changes, with each step skipped when BuildConfig.NET_PROXY is true. config() removes the http
 * and https host and port system properties, isWifiProxy() checks for a host plus port, and
 * registerNetReceiver() registers a NetWorkStateReceiver for connectivity broadcasts.
 */
package com.zenvotia.framework.utils;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import com.zenvotia.framework.BuildConfig;
import com.zenvotia.common.common.NetWorkStateReceiver;

import app.resources.util.AppUtil;

/**
 * 网络代理配置工具
 */
public class NetProxyUtils {

    public static void config() {
        if (BuildConfig.NET_PROXY) { // 如果是具备代理的环境，那么不做处理
            return;
        }

        // 否则清理系统代理配置
        System.getProperties().remove("http.proxyHost");
        System.getProperties().remove("http.proxyPort");

        System.getProperties().remove("https.proxyHost");
        System.getProperties().remove("https.proxyPort");
    }

    /**
     * 检查 WiFi 是否被设置代理
     */
    public static boolean isWifiProxy() {

        if (BuildConfig.NET_PROXY)
            return false;

        boolean isWifiProxy;

        // From API 14 the check reads http.proxyHost and http.proxyPort, the same keys config()
        // removes; older releases ask android.net.Proxy.
        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;

        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing port becomes -1, so a set host with no port gives false.
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));

        } else {
            proxyAddress = Proxy.getHost(AppUtil.getContext());
            proxyPort = Proxy.getPort(AppUtil.getContext());

        }

        isWifiProxy = (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);

        return isWifiProxy;
    }

    /**
     * 注册广播，监听设备网络状态
     *
     */
    public static void registerNetReceiver() {

        if (BuildConfig.NET_PROXY)
            return;

        // 网络监听器
        NetWorkStateReceiver netWorkStateReceiver = new NetWorkStateReceiver();
        // 过滤器
        IntentFilter intentFilter = new IntentFilter();
        // Each call creates and registers a new receiver instance and keeps no reference to it.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // 注册广播
        AppUtil.getContext().registerReceiver(netWorkStateReceiver, intentFilter);

    }
}
