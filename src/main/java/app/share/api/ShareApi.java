/*
 * Declares three share-related Retrofit calls whose Observables emit SDResult bodies directly,
 * with no Retrofit Response around them.
 */
package app.share.api;

import com.zenvotia.sdhttp.bean.SDResult;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 职责：分享相关接口定义。
 * 输入：参数由interface方法传入。
 * 输出：返回对应的SDResult响应。
 */
public interface ShareApi {
    @GET("/api/sdb/broker-pmtbusi/family/baiBao/getToken")
    Observable<SDResult<String>> getBaiBaoToken(
            @Header("authorizationv2") String authorizationv2
    );

    @GET("/api/sdb/broker/activity/aggregation/share/count")
    Observable<SDResult<Boolean>> getShareCount();

    /**
     * The map is serialized as the request body by the Retrofit instance's converter, under an
     * explicit JSON content type.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/broker/activity/poster-share-config/save")
    Observable<SDResult<Boolean>> savePosterConfig(
            @Body HashMap<String, Object> request
    );
}
