/*
 * Reports whether an HTTP proxy is configured. On API 14 and later it reads the JVM's
 * http.proxyHost and http.proxyPort properties. Before that it reads android.net.Proxy's host and
 * port for the app context. A proxy counts as set only when the host is non-empty and the port is
 * not -1.
 */
package app.util.proxy;

import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import com.zenvotia.framework.BuildConfig;
import app.resources.util.AppUtil;

public class ProxyUtils {

    public static boolean isProxySet(){
        // When this build flag is on, the method answers false without looking at any setting.
        if(BuildConfig.NET_PROXY){
            return false;
        }
        boolean mIsWifiProxy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (mIsWifiProxy) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing port property becomes -1, so the final check reports no proxy.
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = Proxy.getHost(AppUtil.getContext());
            proxyPort = Proxy.getPort(AppUtil.getContext());
        }
        return !TextUtils.isEmpty(proxyAddress) && proxyPort != -1;
    }
}
