/*
 * Owns two executors: a single-thread pool with an unbounded queue that runs CollectTask jobs in
 * submission order, and a one-thread scheduled pool that runs ReportTask jobs and the periodic
 * report loop. Because the scheduled pool has one thread, one-off reports and loop ticks never run
 * at the same time. getInstance lazily builds the shared instance. Each reportLoop call schedules
 * another loop, so it is meant to be called once.
 */
package com.zenvotia.lanvotix.task;

import com.zenvotia.lanvotix.bean.BaseLanvoTixParams;
import com.zenvotia.lanvotix.utils.ParamsManager;
import com.zenvotia.lanvotix.utils.Tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskManager {

    public final static String TAG = "TaskManager";

    //任务管理者实例对象
    public static TaskManager sDataWriter;

    //线程空闲存活时间单位
    public static final TimeUnit TIME_UNIT = TimeUnit.SECONDS;
    //线程空闲存活时间
    public static final long KEEP_ALIVE_TIME = 30L;
    //定时上报线程池上限
    public static final int MAX_SIZE = 1;
    //任务总调度线程池上限
    public static final int CORE_POOL_SIZE = 1;

    //任务总调度线程池
    public ExecutorService mExecutorService;

    //定时上报线程池
    public ScheduledExecutorService mScheduledExecutorService;

    public static TaskManager getInstance() {
        if (sDataWriter == null) {
            synchronized (TaskManager.class) {
                if (sDataWriter == null) {
                    sDataWriter = new TaskManager();
                }
            }
        }
        return sDataWriter;
    }

    public TaskManager() {
        // With an unbounded queue the pool never grows past its one core thread, so queued collect
        // tasks run one at a time.
        mExecutorService =
                new ThreadPoolExecutor(
                        CORE_POOL_SIZE,
                        MAX_SIZE,
                        KEEP_ALIVE_TIME,
                        TIME_UNIT,
                        new LinkedBlockingQueue<Runnable>());

        mScheduledExecutorService =
                Executors.newScheduledThreadPool(MAX_SIZE);
    }

    public <T extends BaseLanvoTixParams> void collect(T lanvoTixParams, boolean immediately) {
        mExecutorService.submit(new CollectTask(lanvoTixParams, immediately));
    }

    public void report(boolean immediately) {
        mScheduledExecutorService.submit(new ReportTask(immediately));
    }

    /**
     * Polls once a second and reports only when more whole seconds than the configured interval
     * have passed since this loop last reported.
     */
    public void reportLoop() {
        mScheduledExecutorService.scheduleWithFixedDelay(
                new Runnable() {
                    // Starts at 0, so the first tick sees a huge gap and reports at once.
                    public long preReportTime;

                    public ReportTask mReportTask;

                    @Override
                    public void run() {
                        long currentTime = System.currentTimeMillis();
                        long cal = currentTime - preReportTime;
                        // Read on every tick, so a config fetched later by ParamsManager takes
                        // effect on the next tick.
                        int reportConfigeInfoTimeInterval = ParamsManager.getInstance().getReportConfigeInfo().getPlanTaskReportTimeInterval();
                        // Example: with an interval of 30, a gap of 30999 ms floors to 30, which
                        // is not above 30, so nothing is reported; a gap of 31000 ms floors to 31
                        // and reports.
                        if (Math.floor(cal / 1000.0) > reportConfigeInfoTimeInterval) {
                            Tools.log(TAG, currentTime + "-" + preReportTime + " = " + cal);
                            Tools.log(TAG, "planTaskReportTimeInterval = " + reportConfigeInfoTimeInterval * 1000);
                            preReportTime = currentTime;
                            // A single ReportTask(false) is built once and reused; it runs
                            // directly on this thread rather than being submitted.
                            if (mReportTask == null) {
                                mReportTask = new ReportTask(false);
                            }
                            mReportTask.run();
                        }
                    }
                }, 0, 1, TimeUnit.SECONDS
        );
    }


}
