/*
 * Holds shared network settings as mutable static fields: an HTTP status code, two timeout values,
 * the business success result code and a runtime error message.
 */
package app.net.constant;

public class NetConstants {

    /**
     * 请求结果状态码
     */
    public static int defaultCode = 200;

    public static int shortTimeout = 10000;

    public static int longTimeout = 30000;

    //////////////////////////////////////////////////////////////////////////
    ////                            业务                                   ////
    //////////////////////////////////////////////////////////////////////////

    /**
     * 服务成功响应的code码
     */
    public static String successResultCode = "0";

    public static String runtimeErrorMessage = "run time exception";
}
