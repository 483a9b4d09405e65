/*
 * Holds the reporting configuration and the last report time. The config starts as a default
 * object and is replaced when requestLastReportConfigeInfo gets a response from the Api. Readers
 * such as the report loop fetch it through getReportConfigeInfo on every use. The last report time
 * is kept in private SharedPreferences. BuriedPointer.sApplication must be set before the first
 * getInstance call.
 */
package com.zenvotia.lanvotix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.Gson;
import com.zenvotia.lanvotix.BuriedPointer;
import com.zenvotia.lanvotix.report.api.Api;
import com.zenvotia.lanvotix.report.confige.ReportConfigeInfo;

import java.util.HashMap;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * 检查是否需要从服务端获取数据上报时间间隔等配置参数
 */
public class ParamsManager {

    public static String NAME = "BuriedPointer";
    public static String KEY_LAST_REPORT_TIME = "last_report_time";
    public SharedPreferences sp;
    public static ParamsManager sCheckParamsHelper;
    public Gson mGson = new Gson();

    public static ParamsManager getInstance() {
        if (sCheckParamsHelper == null) {
            synchronized (ParamsManager.class) {
                if (sCheckParamsHelper == null) {
                    sCheckParamsHelper = new ParamsManager();
                }
            }
        }
        return sCheckParamsHelper;
    }

    public ParamsManager() {
        sp = BuriedPointer.sApplication.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public ReportConfigeInfo mReportConfigeInfo;

    /**
     * Returns the seconds since the stored time, truncated by the int cast; for example, a time
     * stored 45500 ms ago gives 45. When nothing is stored yet, it writes the current time so that
     * later calls measure from that point.
     */
    public synchronized int getLastReportTimeInterval() {
        long lastReportTime = sp.getLong(KEY_LAST_REPORT_TIME, 0);
        if (lastReportTime == 0) {
            resetLastReportTime();
        }
        long currentTime = System.currentTimeMillis();
        return (int) ((currentTime - lastReportTime) / 1000);
    }

    public synchronized ReportConfigeInfo getReportConfigeInfo() {
        // Lazily creates a default config, so callers never get null before a fetch succeeds.
        if (mReportConfigeInfo == null) {
            mReportConfigeInfo = new ReportConfigeInfo();
        }
        return mReportConfigeInfo;
    }

    public void requestLastReportConfigeInfo() {
        // 在主线程调用时切换到io线程订阅
        (isMainThread()
                ? Api.getInstance().getApolloByKye("sdbao.app.sddata.sdk.config").subscribeOn(Schedulers.io())
                : Api.getInstance().getApolloByKye("sdbao.app.sddata.sdk.config"))
                .subscribe(new Consumer<Response<HashMap>>() {
                    @Override
                    public void accept(Response<HashMap> response) throws Exception {
                        // Parses the string form of the body's "data" entry into a new config
                        // object that replaces the current one.
                        mReportConfigeInfo = mGson.fromJson(response.body().get("data").toString(), ReportConfigeInfo.class);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the error is printed and the current config is kept.
                        new Exception(throwable).printStackTrace();
                    }
                }
        );
    }

    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public synchronized void resetLastReportTime() {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(KEY_LAST_REPORT_TIME, System.currentTimeMillis());
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        return;
    }
}
