/*
 * Runnable that forwards its immediately flag to the reporter's report call, so a report can run
 * on an executor thread.
 */
package com.zenvotia.lanvotix.task;

import com.zenvotia.lanvotix.report.LanvoTixReporter;

public class ReportTask implements Runnable {


    public boolean immediately;

    public ReportTask(boolean immediately) {
        this.immediately = immediately;
    }

    @Override
    public void run() {
        LanvoTixReporter.getInstance().report(immediately);

    }
}
