/*
 * Serializable holder for a report element code plus an optional ext string. `SharePaser` fills it
 * from the top-level "dialogReport" object and stores it on `ShareModel`.
 */
package com.zenvotia.agent.model.share;

import java.io.Serializable;

public class DialogReportModel implements Serializable {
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
