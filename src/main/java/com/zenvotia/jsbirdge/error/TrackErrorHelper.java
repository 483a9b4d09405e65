/*
 * Turns a bridge parsing error into an ErrorInfo and hands it to the ReportError returned by
 * JsBridgeHelper.getReportError(); if none is set, nothing is built.
 */
package com.zenvotia.jsbirdge.error;

import com.zenvotia.jsbirdge.JsBridgeHelper;

public class TrackErrorHelper {

    /**
     * 上报 jsbridge 相关解析错误
     */
    public static void trackeError(String module, String method, String code, String msg, String ext, String bridgeJson) {
        if (JsBridgeHelper.getReportError() != null) {
            // ext gets a newline, "bridgeJson = " and the raw JSON appended; for example, ext
            // "parse" with bridgeJson "{}" gives "parse\nbridgeJson = {}".
            JsBridgeHelper.getReportError().onReportError(ErrorInfo.builder()
                    .module(module)
                    .method(method)
                    .code(code)
                    .msg(msg)
                    .ext(new StringBuilder(ext).append("\n").append("bridgeJson = ").append(bridgeJson).toString())
                    .build());
        }
    }

}
