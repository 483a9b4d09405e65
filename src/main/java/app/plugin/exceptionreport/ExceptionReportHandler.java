/*
 * Forwards "report" calls on the "sd-exceptionreport" channel to CrashReporter.reportMessage with
 * the error text and stack trace.
 */
package app.plugin.exceptionreport;

import java.util.Map;

import crash.report.CrashReporter;

import app.flutter.handler.BaseMethodHandler;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Flutter异常上报给Crash
 */
public class ExceptionReportHandler extends BaseMethodHandler {

    public ExceptionReportHandler(BinaryMessenger messenger) {
        super(messenger, "sd-exceptionreport");
    }

    @Override
    public void handleCall(Map<String, Object> arguments, ResultCallback callback) {
        if ("report".equals(methodName)) {
            // A missing "error" or "stackTrace" key reaches the reporter as null, and callback is
            // not called for any method.
            String exceptionMsg = params.containsKey("error") ? (String) params.get("error") : null;
            String stackTrace = params.containsKey("stackTrace") ? (String) params.get("stackTrace") : null;
            CrashReporter.reportMessage(exceptionMsg, stackTrace);
        }
    }
}
