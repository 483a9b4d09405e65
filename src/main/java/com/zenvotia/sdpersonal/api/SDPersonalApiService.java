/*
 * Declares a Retrofit service with three calls for each of four business lines: fetch the
 * first-level categories, fetch the second-level items for a chosen first type, and POST a
 * device-info report. Each call returns an RxJava Observable that wraps the response in an
 * SDResult envelope. The second-level calls send their map entries as query-string parameters, and
 * the report calls send their map as the request body. Because every path starts with "/",
 * Retrofit resolves it against the host root of the base URL and drops any path segment the base
 * URL carries.
 */
package com.zenvotia.sdpersonal.api;

import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdpersonal.entity.FirstLevelEntity;
import com.zenvotia.sdpersonal.entity.SecondLevelEntity;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * SDPersonalDataUtils picks one group of three calls from the current BusinessType, so a new
 * business line needs a matching trio here and a new branch in each of its three request methods.
 */
public interface SDPersonalApiService {

    /**
     * 一级分类接口 GET
     * */
    @GET("/api/sdb/cms/app/user-device/first-list")
    Observable<SDResult<FirstLevelEntity>> sdBaoFirstLevel();

    /**
     * 二级分类接口 GET
     *
     * params firstType period 是业务参数
     * */
    @GET("/api/sdb/cms/app/user-device/secondary-list")
    Observable<SDResult<SecondLevelEntity>>  sdBaoSecondLevel(@QueryMap HashMap<String,String> params);

    /**
     * 设备信息上报
     * */
    @POST("/api/sdb/cms/app/user-device/device-info-report")
    Observable<SDResult<Boolean>> sdBaoReportInfo(@Body HashMap<String,String> bodyMap);

    /**
     * 经纪人一级分类接口 GET
     * */
    @GET("/api/sdb/broker/app/compliance/first-list")
    Observable<SDResult<FirstLevelEntity>> sdInsurerFirstLevel();

    /**
     * 经纪人二级分类接口 GET
     *
     * params firstType period 是业务参数
     * */
    @GET("/api/sdb/broker/app/compliance/second-list")
    Observable<SDResult<SecondLevelEntity>> sdInsurerSecondLevel(@QueryMap HashMap<String,String> params);

    /**
     * 经纪人设备信息上报
     * */
    @POST("/api/sdb/broker/app/compliance/device-info/add")
    Observable<SDResult<Boolean>> sdInsurerReportInfo(@Body HashMap<String,String> bodyMap);


    /**
     * 一级分类接口 GET
     * */
    @GET("/api/cf/inventory/first-inventory-info")
    Observable<SDResult<FirstLevelEntity>> sdRaiseFirstLevel();

    /**
     * 二级分类接口 GET
     *
     * params firstType period 是业务参数
     * */
    @GET("/api/cf/inventory/second-inventory-info")
    Observable<SDResult<SecondLevelEntity>> sdRaiseSecondLevel(@QueryMap HashMap<String,String> params);

    /**
     * 设备信息上报
     * */
    @POST("/api/cf/inventory/device-info-add")
    Observable<SDResult<Boolean>> sdRaiseReportInfo(@Body HashMap<String,String> bodyMap);



    /**
     * 健康业务一级分类接口 GET
     * */
    @GET("/api/sdb/health/app/user-device/first-list")
    Observable<SDResult<FirstLevelEntity>> sdHealthFirstLevel();

    /**
     * 健康业务二级分类接口 GET
     *
     * params firstType period 是业务参数
     * */
    @GET("/api/sdb/health/app/user-device/secondary-list")
    Observable<SDResult<SecondLevelEntity>> sdHealthSecondLevel(@QueryMap HashMap<String,String> params);

    /**
     * 健康业务设备信息上报
     * */
    @POST("/api/sdb/health/app/user-device/device-info-report")
    Observable<SDResult<Boolean>> sdHealthReportInfo(@Body HashMap<String,String> bodyMap);
}
