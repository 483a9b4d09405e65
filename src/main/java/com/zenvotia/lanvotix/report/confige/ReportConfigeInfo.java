/*
 * Holds the thresholds that LanvoTixReporter reads through ParamsManager to decide when to report
 * and how much to send, starting from the defaults below. Each flush value governs reports made on
 * leaving a page, and each batch value governs ordinary reports. A report goes out once the time
 * since the last one reaches the TimeInterval, or once the pending row count reaches the MinCount,
 * and at most MaxCount rows are sent. For example, with the batch defaults, 12 pending rows after
 * 2 units of time pass the count test, and 60 pending rows would be cut to 50.
 */
package com.zenvotia.lanvotix.report.confige;

public class ReportConfigeInfo {

    public int flushReportMinCount = 1;//离开页面上报，最少条数
    public int flushReportMaxCount = 30;//离开页面上报，最多条数
    public int flushReportTimeInterval = 3;//离开页面上报时间间隔

    public int batchReportMinCount = 10;//批量上报最少条数
    public int batchReportMaxCount = 50;//批量上报最多条数
    public int batchReportTimeInterval = 5;//批量上报时间间隔

    public int performanceReportTimeInterval = 5;//性能上报时间间隔
    public int planTaskReportTimeInterval = 1;//计划任务上报时间间隔
    /**
     * These two fields keep Java defaults, so the switch starts off and the threshold starts at
     * 0.0 unless they are set.
     */
    public boolean anrSwitch;  //是否开启ANR监控
    public double anrThreshold; //最大不卡顿时间阈值


    public double getAnrThreshold() {
        return anrThreshold;
    }

    public void setAnrThreshold(double anrThreshold) {
        this.anrThreshold = anrThreshold;
    }

    public boolean isAnrSwitch() {
        return anrSwitch;
    }

    public void setAnrSwitch(boolean anrSwitch) {
        this.anrSwitch = anrSwitch;
    }

    public int getPerformanceReportTimeInterval() {
        return performanceReportTimeInterval;
    }

    public void setPerformanceReportTimeInterval(int performanceReportTimeInterval) {
        this.performanceReportTimeInterval = performanceReportTimeInterval;
    }

    public int getPlanTaskReportTimeInterval() {
        return planTaskReportTimeInterval;
    }

    public void setPlanTaskReportTimeInterval(int planTaskReportTimeInterval) {
        this.planTaskReportTimeInterval = planTaskReportTimeInterval;
    }

    public int getFlushReportMinCount() {
        return flushReportMinCount;
    }

    public void setFlushReportMinCount(int flushReportMinCount) {
        this.flushReportMinCount = flushReportMinCount;
    }

    public int getFlushReportMaxCount() {
        return flushReportMaxCount;
    }

    public void setFlushReportMaxCount(int flushReportMaxCount) {
        this.flushReportMaxCount = flushReportMaxCount;
    }

    public int getFlushReportTimeInterval() {
        return flushReportTimeInterval;
    }

    public void setFlushReportTimeInterval(int flushReportTimeInterval) {
        this.flushReportTimeInterval = flushReportTimeInterval;
    }

    public int getBatchReportMinCount() {
        return batchReportMinCount;
    }

    public void setBatchReportMinCount(int batchReportMinCount) {
        this.batchReportMinCount = batchReportMinCount;
    }

    public int getBatchReportMaxCount() {
        return batchReportMaxCount;
    }

    public void setBatchReportMaxCount(int batchReportMaxCount) {
        this.batchReportMaxCount = batchReportMaxCount;
    }

    public int getBatchReportTimeInterval() {
        return batchReportTimeInterval;
    }

    public void setBatchReportTimeInterval(int batchReportTimeInterval) {
        this.batchReportTimeInterval = batchReportTimeInterval;
    }
}
