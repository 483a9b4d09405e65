/*
 * Holds process-wide settings for the login module: API hosts, app and run-chain identifiers that
 * callers fill in, carrier agreement pages, carrier codes and default timeouts. The non-final
 * fields are plain mutable statics, so they must be set before the code that reads them runs.
 */
package com.zenvotia.phonelogin.common;


public class Constant {

    /**
     * Not final: SDLoginHttpUtils.init reads it once when building the client, so reassigning it
     * later does not move an existing client.
     */
    public static String HOST = "https://api.service.example";
    public static final String PASS_HOST = "https://passport.service.example";

    //app信息
    public static String SD_KEY;
    public static String LOGIN_KEY;
    public static String CATEGORY;

    //run chain信息
    public static String PLATFORM;//run chain 平台
    public static String BIZ_TYPE;//run chain 业务线
    public static String CHANNEL;//渠道号
    public static String THIRD_TYPE;

    public static final String YI_DONG = "http://wap.cmpassport.com/resources/html/contract.html";
    public static final String LIAN_TONG = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
    public static final String TIAN_YI = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";

    public static final String CT = "CT"; // 中国电信
    public static final String CU = "CU";  // 中国联通
    public static final String CM = "CM"; // 中国移动

    /**
     * SDLoginHttpUtils.init passes these three values to SDHttp.timeout in connect, read, write
     * order as the client defaults.
     */
    public static final long CONNECT_TIME_OUT = 10000;
    public static final long READ_TIME_OUT = 5000;
    public static final long WRITE_TIME_OUT = 5000;
}
