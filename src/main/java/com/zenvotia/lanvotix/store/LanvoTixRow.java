/*
 * Mutable holder for one stored event, filled from a database cursor or built by a store and
 * passed back to it for removal or status updates.
 */
package com.zenvotia.lanvotix.store;

/**
 * Holds one stored event. Fields mirror the columns in LanvoTixBD, and report holds
 * REPORT_DONE, REPORT_ING or REPORT_NO.
 */
public class LanvoTixRow {

    /**
     * Primary key from the _id column; the database manager matches updates and deletes on it, so
     * rows must come from a fetch for those calls to reach the stored record.
     */
    public int           id;
    public String        content;
    public String        version;
    /**
     * Copied from the saved params' opTime and used to order fetched batches oldest first.
     */
    public int           created;
    public int           report;

    public String getContent() {
        return content;
    }

    public int getCreated() {
        return created;
    }

    public int getId() {
        return id;
    }

    public int getReport() {
        return report;
    }

    public String getVersion() {
        return version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated(int created) {
        this.created = created;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReport(int report) {
        this.report = report;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
