/*
 * Abstract sink that receives each ErrorInfo that TrackErrorHelper reports.
 */
package com.zenvotia.jsbirdge.error;

/**
 * 上报错误信息
 */
public abstract class ReportError {

    public abstract void onReportError(ErrorInfo errorInfo);

}
