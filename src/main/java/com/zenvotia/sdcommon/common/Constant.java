/*
 * Shared settings: network timeouts in milliseconds (10000 connect, 5000 read and write) used by
 * SDHttpClient, the fallback host used when none is given, a preference key, and non-final static
 * device fields that stay null until assigned.
 */
package com.zenvotia.sdcommon.common;


public class Constant {

    /**
     * 网络请求默认超时设置
     */
    public static final long CONNECT_TIME_OUT = 10 * 1000;
    public static final long READ_TIME_OUT = 5 * 1000;
    public static final long WRITE_TIME_OUT = 5 * 1000;

    /**
     * http接口参数配置
     */
    public static final String DEFAULT_HOST = "https://api.service.example";
    public static String OPERATOR;
    public static String IMEI;
    public static String IMSI;
    public static String MAC;
    public static String ANDROID_ID;

    /**
     * sp存储
     */
    public static final String SP_OA_ID = "sp_oa_id";

}
