/*
 * Plain holder for one Flutter tracking request, filled by Gson from JSON, with read-only getters
 * for the manager.
 */
package lanvotix;

import java.util.Map;

public class ReportParams2 {

    public String reportType;

    public String elementCode;

    /**
     * May be null when the request has no custom parameters; the manager then passes null business
     * params.
     */
    public Map<String, String> customParams;

    /**
     * Defaults to false when the JSON lacks this key.
     */
    public boolean immediatelySend;

    /**
     * No-argument constructor that Gson uses to create the object before setting its fields.
     */
    public ReportParams2() {
    }

    public String getReportType() {
        return reportType;
    }

    public Map<String, String> getCustomParams() {
        return customParams;
    }

    public String getElementCode() {
        return elementCode;
    }

    public boolean isImmediatelySend() {
        return immediatelySend;
    }

    @Override
    public String toString() {
        // Labels the output ReportParams, without the 2 in the class name.
        return "ReportParams{" +
                "reportType=\'" + reportType + '\'' +
                ", elementCode=\'" + elementCode + '\'' +
                ", customParams=" + customParams +
                ", immediatelySend=" + immediatelySend +
                '}';
    }
}
