/*
 * Read-only view of a report request: report type, element code, custom string key-value pairs and
 * an immediatelySend flag. The getters return the public fields as stored, and toString prints all
 * four.
 */
package com.fendetor.flutterbase.flutter.model;

import java.util.Map;

public class ReportParams {

    public String reportType;
    public String elementCode;
    public Map<String, String> customParams;

    /**
     * Stays false unless something sets it, since that is the Java default for a boolean field.
     */
    public boolean immediatelySend;

    public String getReportType() {
        return reportType;
    }

    public String getElementCode() {
        return elementCode;
    }

    public Map<String, String> getCustomParams() {
        return customParams;
    }

    public boolean isImmediatelySend() {
        return immediatelySend;
    }

    @Override
    public String toString() {
        return "ReportParams{" +
                "reportType='" + reportType + '\'' +
                ", elementCode='" + elementCode + '\'' +
                ", customParams=" + customParams +
                ", immediatelySend=" + immediatelySend +
                '}';
    }
}
