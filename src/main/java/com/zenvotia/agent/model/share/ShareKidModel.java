/*
 * Describes one share target taken from the "shareArray" list: platform, type and name strings
 * plus its own `ShareKidExtModel` of title, link and image strings. Every entry that `SharePaser`
 * adds to the list has `ext` set.
 */
package com.zenvotia.agent.model.share;

import java.io.Serializable;

public class ShareKidModel implements Serializable {

    public String platform;
    public String type;
    public ShareKidExtModel ext;
    public String name;
    /**
     * Null unless the entry's "reportTrack" passes `SharePaser`'s non-empty, non-"null" check.
     */
    public ReportTrackModel reportTrackModel;


    public ReportTrackModel getReportTrackModel() {
        return reportTrackModel;
    }

    public void setReportTrackModel(ReportTrackModel reportTrackModel) {
        this.reportTrackModel = reportTrackModel;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ShareKidExtModel getExt() {
        return ext;
    }

    public void setExt(ShareKidExtModel ext) {
        this.ext = ext;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
