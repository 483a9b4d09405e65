/*
 * Lazily created singleton that starts network timing by installing a new SDOkEventListener on
 * SDHttpClient's ISDHttp in init, and holds the NetMonitorListener that the event listener looks
 * up whenever a call ends. The listener can be set before or after init; while it is null,
 * measured timings are discarded.
 */
package com.zenvotia.sdcommon.http;

import java.util.Map;

public class MelleTorMonitorUtils {


    public static MelleTorMonitorUtils mMelleTorMonitorUtils;

    public NetMonitorListener mNetMonitorListener;


    public static MelleTorMonitorUtils getInstance() {
        if (mMelleTorMonitorUtils == null) {
            mMelleTorMonitorUtils = new MelleTorMonitorUtils();
        }
        return mMelleTorMonitorUtils;
    }

    /**
     * 初始化网络监控
     */
    public void init() {
        SDHttpClient.getInstance().eventListener(new SDOkEventListener());
    }

    public NetMonitorListener getNetMonitorListener() {
        return mNetMonitorListener;
    }

    public void setNetMonitorListener(NetMonitorListener netMonitorListener) {
        this.mNetMonitorListener = netMonitorListener;
    }

    /**
     * 网络监控回调
     */
    public interface NetMonitorListener {
        /**
         * 网络请求时间对外回调
         *
         * @param netDataMap
         */
        void callBack(Map<String, String> netDataMap);
    }

}
