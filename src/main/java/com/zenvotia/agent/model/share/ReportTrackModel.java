/*
 * Same shape as `DialogReportModel`. `SharePaser` builds one per "shareArray" entry from that
 * entry's "reportTrack" object and attaches it to the entry's `ShareKidModel`.
 */
package com.zenvotia.agent.model.share;

import java.io.Serializable;

public class ReportTrackModel implements Serializable {
    public String elementCode;
    public String ext;


    public String getElementCode() {
        return elementCode;
    }

    public String getExt() {
        return ext;
    }

    public void setElementCode(String elementCode) {
        this.elementCode = elementCode;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
