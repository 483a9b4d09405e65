/*
 * Sends stored tracking rows to the log endpoint in batches, through a process-wide singleton.
 * report first checks that BuriedPointer is initialised and enabled and that canReport finds
 * enough elapsed time or pending rows. It then loads up to the configured maximum of rows from
 * LanvoTixDataManager, posts them through Api, deletes them only after a successful response, and
 * notifies the listener from BuriedPointer on the main thread. startLoopReport refreshes the
 * configuration, restarts the interval clock and hands periodic triggering to TaskManager, and
 * reportLanvoTix also routes an immediate request through TaskManager. ParamsManager holds the
 * shared last-report time and the configuration.
 */
package com.zenvotia.lanvotix.report;

import com.google.gson.Gson;
import com.zenvotia.lanvotix.BuriedPointer;
import com.zenvotia.lanvotix.bean.LanvoTixParams;
import com.zenvotia.lanvotix.listener.LanvoTixReportListener;
import com.zenvotia.lanvotix.report.api.Api;
import com.zenvotia.lanvotix.report.confige.ReportConfigeInfo;
import com.zenvotia.lanvotix.store.LanvoTixDataManager;
import com.zenvotia.lanvotix.store.LanvoTixRow;
import com.zenvotia.lanvotix.task.TaskManager;
import com.zenvotia.lanvotix.utils.ParamsManager;
import com.zenvotia.lanvotix.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

public class LanvoTixReporter {

    public static final String TAG = "LanvoTixReporter";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile LanvoTixReporter sInstance;
    /**
     * Millisecond timestamp where calculationDuration's current 500 ms window started; it is 0
     * until the first window is opened.
     */
    public long pre;
    public Gson mGson = new Gson();

    public static LanvoTixReporter getInstance() {
        if (sInstance == null) {
            synchronized (LanvoTixReporter.class) {
                if (sInstance == null) {
                    sInstance = new LanvoTixReporter();
                }
            }
        }
        return sInstance;
    }

    public static final Object sLock = new Object();

    /**
     * Returns how many milliseconds now lies past the 500 ms mark counted from pre, negative while
     * still inside the window; pre advances only when 500 ms or more has passed. Example: pre =
     * 1000 and now = 1700 give span 700, so pre becomes 1700 and 200 is returned; with now = 1300
     * instead, -200 is returned and pre stays 1000.
     */
    private synchronized long calculationDuration() {
        synchronized (sLock) {
            long now = System.currentTimeMillis();
            long span = now - pre;
            if (span >= 500) {
                pre = now;
            }
            return span - 500;
        }
    }

    /**
     * 请求最新的上报配置
     */
    private void getReportConfigeInfo() {
        ParamsManager.getInstance().requestLastReportConfigeInfo();
    }

    /**
     * 判断是否满足上报条件
     *
     * @param flush true:离开页面
     */
    private synchronized boolean canReport(boolean flush) {
        //判断上报时间
        int lastReportTimeInterval = ParamsManager.getInstance().getLastReportTimeInterval();
        Tools.log(TAG, "lastReportTimeInterval = " + lastReportTimeInterval);
        ReportConfigeInfo reportConfigeInfo = ParamsManager.getInstance().getReportConfigeInfo();
        // The time test comes first. Once the interval for this mode has elapsed, the clock is
        // reset here, before any rows are read or sent, and true is returned whatever the row
        // count.
        if (flush) {
            if (lastReportTimeInterval >= reportConfigeInfo.getFlushReportTimeInterval()) {
                ParamsManager.getInstance().resetLastReportTime();
                return true;
            }
        } else {
            if (lastReportTimeInterval >= reportConfigeInfo.getBatchReportTimeInterval()) {
                ParamsManager.getInstance().resetLastReportTime();
                return true;
            }
        }
        //判断条数
        int rowCount = LanvoTixDataManager.getInstance().getLanvoTixNoReportCount();
        Tools.log(TAG, "rowCount = " + rowCount);
        // The count test runs only when the interval has not elapsed, and it leaves the clock
        // alone. Example with the batch defaults: 12 pending rows against a minimum of 10 gives
        // true.
        return flush ? rowCount >= reportConfigeInfo.getFlushReportMinCount() : rowCount >= reportConfigeInfo.getBatchReportMinCount();
    }

    /**
     * 上报埋点（异步）
     *
     * @param flush true:离开页面
     */
    public synchronized void report(boolean flush) {
        // canReport is evaluated last, so its clock reset only happens when the SDK is initialised
        // and enabled.
        if (BuriedPointer.isInit() && BuriedPointer.isEnable() && canReport(flush)) {
            ReportConfigeInfo reportConfigeInfo = ParamsManager.getInstance().getReportConfigeInfo();
            int maxReportCount = flush ? reportConfigeInfo.getFlushReportMaxCount() : reportConfigeInfo.getBatchReportMaxCount();
            final List<LanvoTixRow> lanvoTixRowList = LanvoTixDataManager.getInstance().getLanvoTixList(maxReportCount);
            // With nothing pending, return without a request, even though canReport may already
            // have reset the clock.
            if (lanvoTixRowList == null || lanvoTixRowList.size() <= 0) {
                return;
            }
            List<HashMap<String, Object>> params = new ArrayList<>();
            final List<LanvoTixParams> lanvoTixParamList = new ArrayList<>();
            for (LanvoTixRow lanvoTixRow : lanvoTixRowList) {
                // Each row's JSON content is parsed twice: into LanvoTixParams for logging and the
                // listener, and into a plain map that forms the request body. Both lists therefore
                // stay in the same row order.
                LanvoTixParams lanvoTixParams = mGson.fromJson(lanvoTixRow.getContent(), LanvoTixParams.class);
                Tools.log(TAG, "上报埋点 = " + lanvoTixParams.toString());
                params.add(mGson.fromJson(lanvoTixRow.getContent(), HashMap.class));
                lanvoTixParamList.add(lanvoTixParams);
            }
            // flatMap turns the HTTP response into true or false. A non-2xx response yields false,
            // which keeps the rows stored and leaves the clock unchanged.
            Api.getInstance().report(params).flatMap(new Function<Response<Object>, ObservableSource<Boolean>>() {
                @Override
                public ObservableSource<Boolean> apply(Response<Object> objectResponse) throws Exception {
                    if (objectResponse.isSuccessful()) {
                        Tools.log(TAG, "上报埋点成功");
                        // Rows are deleted only here, after the server accepted them, so a
                        // rejected post leaves them in storage.
                        LanvoTixDataManager.getInstance().removeLanvoTixList(lanvoTixRowList);
                        ParamsManager.getInstance().resetLastReportTime();
                        return Observable.just(true);
                    }
                    return Observable.just(false);
                }
            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            Tools.log(TAG, "上报埋点" + (aBoolean ? "成功" : "失败"));
                            // Runs on the main thread for both outcomes, so the listener receives
                            // the attempted batch whether or not the server accepted it.
                            LanvoTixReportListener lanvoTixReportResultListener = BuriedPointer.getLanvoTixReportResultListener();
                            if (lanvoTixReportResultListener != null) {
                                lanvoTixReportResultListener.onLanvoTixReportListener(lanvoTixParamList);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Exceptions such as network failures end here. They are only logged:
                            // the listener is not called and the rows are not removed.
                            throwable.printStackTrace();
                            Tools.log(TAG, "上报埋点失败");
                        }
                    });
        }
    }

    /**
     * 立刻上报埋点数据
     *
     * @param flush 未使用，始终按离开页面上报
     */
    public synchronized void reportLanvoTix(boolean flush) {
        TaskManager.getInstance().report(true);
    }


    /**
     * 开启循环上报
     */
    public void startLoopReport() {
        // The order matters. The latest configuration is requested, then the clock is reset so the
        // first periodic check measures from now, and then TaskManager begins the loop.
        getReportConfigeInfo();
        ParamsManager.getInstance().resetLastReportTime();
        TaskManager.getInstance().reportLoop();
    }

}
