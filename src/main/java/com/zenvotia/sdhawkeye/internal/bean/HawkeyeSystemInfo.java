package com.zenvotia.sdhawkeye.internal.bean;

/**
 * des:
 * <p>
 * 系统信息
 */
public class HawkeyeSystemInfo {
    /**
     * String	应用版本
     */
    public String app_v;
    /**
     * String	系统
     */
    public String os;
    /**
     * 	String	系统版本
     */
    public String os_v;
    /**
     * String	设备品牌
     */
    public String d_i;
    /**
     * 	String	设备型号
     */
    public String d_m;
    /**
     * 	String	网络类型
     */
    public String d_t;
    /**
     * 	String	屏幕宽度
     */
    public String s_w;
    /**
     * 	String	屏幕高度
     */
    public String s_h;

    /**
     * Not set by HawkeyeImp, which builds its system info as a JSONObject and uses only the other
     * keys.
     */
    public String n;

}
