/*
 * Retrofit definition of the POST that sends a batch of tracking records as a JSON array of maps.
 */
package com.zenvotia.lanvotix.report.api;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReportApi {
    /**
     * 上报
     */
    @POST("/log")
    Observable<Response<Object>> report(@Body List<HashMap<String, Object>> params);
}
