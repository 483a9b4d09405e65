package com.zenvotia.module.webapi;

/**
 * @Description:  webapi tag 日志
 */

public class WebTag {
    /**
     * Log tag for the bridge's debug messages in InvokeJsApi.
     */
    public static final String TAG = "webapi";
}
