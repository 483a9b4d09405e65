/*
 * Shared string codes and messages for the bridge's JSON protocol, plus the flag values and
 * platform ids; each CODE_ value pairs with the MSG_ value of the same suffix, and JsBridge writes
 * these pairs into error responses.
 */
package com.zenvotia.jsbirdge.channel;

/**
 * 常量
 */
public class Constant {
    /** bridge 日志 tag  */
    public static final String TAG_BRIDGE = "bridge_sdk";

    /** 协议中相关字段的定义 start*/
    public static final String CODE_SUCCESS                     = "0";
    /**
     * Sent when the module, or the method within it, is not registered on the bridge.
     */
    public static final String CODE_METHOD_NOT_FOUND            = "1";
    /**
     * Sent when module or method is missing from an incoming message.
     */
    public static final String CODE_PARAMS_ERROR                = "2";
    public static final String CODE_BUSINESS_PROCESSING_EXCEPTION = "6";
    //原生 崩盘 代码
    public static final String CODE_APP_RUNNING_CRASH           = "5";
    /**
     * Sent when a handler throws MethodNotImplementationException.
     */
    public static final String CODE_APP_NOT_IMPLEMENTATION      = "7";
    public static final String CODE_UNKNOW_ERROR                = "999";

    public static final String MSG_SUCCESS                      = "success";
    public static final String MSG_METHOD_NOT_FOUND             = "method is not found";
    public static final String MSG_PARAMS_ERROR                 = "input params error";
    public static final String MSG_BUSINESS_PROCESSING_EXCEPTION = "Business processing exception";
    public static final String MSG_APP_RUNNING_CRASH            = "app running crash";
    public static final String MSG_APP_NOT_IMPLEMENTATION       = "app not have implementation";
    public static final String MSG_UNKNOW_ERROR                 = "unknow error";

    //调用方为H5
    public static final String FROM_H5                          = "0";
    /**
     * Value of the from field on messages the native side starts; JsBridge treats an incoming
     * message carrying it as the page's reply.
     */
    public static final String FROM_NATIVE                      = "1";

    //没有结束
    public static final String END_NOT                       = "1";
    //任务结束
    public static final String END_DONE                      = "0";

    /**
     * The support and enable flags both use "1" for yes and "0" for no.
     */
    public static final String PERMISSION_SUPPORT               = "1";
    public static final String PERMISSION_SUPPORT_NOT           = "0";
    public static final String PERMISSION_ENABLE                = "1";
    public static final String PERMISSION_DISABLE               = "0";
    /** 协议中相关字段的定义 end*/

    //SDK 平台的定义 start
    public static final int PLATFORM_H5                         = 0;
    public static final int PLATFORM_ANDROID                    = 1;
    public static final int PLATFORM_IOS                        = 2;
    //SDK 平台的定义 end

    public static final String SDK_VERSION = "1.0.5";
}
