/*
 * Retrofit definition of a GET that fetches one configuration entry by key and returns it as a raw
 * map.
 */
package com.zenvotia.lanvotix.report.api;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApolloApi {
    /**
     * 根据Key获取Apollo参数
     */
    @GET("/api/sdb/config-center/get")
    Observable<Response<HashMap>> getApolloByKye(@Query("key") String key);
}
