/*
 * Builds the two Retrofit clients used by the SDK: one posts tracking batches and one reads
 * configuration values by key. Both use the same OkHttp client settings, Gson converter and
 * RxJava2 call adapter, and callers reach them through getInstance and the two delegating methods.
 */
package com.zenvotia.lanvotix.report.api;

import app.net.constant.ServerHost;

import android.text.TextUtils;

import com.zenvotia.lanvotix.BuriedPointer;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    public final static String REPORT_URL = "https://log.reporting.example";
    public static String APOLLO_URL = "https://api.config.example";
    public static Api sReportApiImp;
    public ReportApi mReportApi;
    public ApolloApi mApolloApi;

    /**
     * The configuration base URL is replaced by BuriedPointer.getApolloUrl when that value is
     * non-empty. Because the static field itself is overwritten, the choice is fixed when the
     * single instance is built.
     */
    public Api() {
        String apolloUrl = BuriedPointer.getApolloUrl();
        if (!TextUtils.isEmpty(apolloUrl)) {
            APOLLO_URL = apolloUrl;
        }
        mReportApi = createApi(ServerHost.of(REPORT_URL), ReportApi.class);
        mApolloApi = createApi(ServerHost.of(APOLLO_URL), ApolloApi.class);
    }

    /**
     * Each call builds its own OkHttp client and Retrofit instance for one base URL.
     */
    private <T> T createApi(String baseUrl, Class<T> tClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(OKHttpHelper.createOkhttpBuilder().build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(OKHttpHelper.createGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(tClass);
    }

    /**
     * Lazy singleton. Unlike LanvoTixReporter, the field here is not volatile.
     */
    public static Api getInstance() {
        if (sReportApiImp == null) {
            synchronized (Api.class) {
                if (sReportApiImp == null) {
                    sReportApiImp = new Api();
                }
            }
        }
        return sReportApiImp;
    }

    /**
     * 上报
     */
    public Observable<Response<Object>> report(List<HashMap<String, Object>> params) {
        return mReportApi.report(params);
    }

    /**
     * 根据Key获取Apollo参数
     */
    public Observable<Response<HashMap>> getApolloByKye(String apolloKey) {
        return mApolloApi.getApolloByKye(apolloKey);
    }
}
