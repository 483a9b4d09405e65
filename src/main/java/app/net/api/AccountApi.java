/*
 * Declares the Retrofit endpoints behind AccountClient: a form-encoded device report, plus three
 * GETs that carry the caller's token in the authorizationv2 header. Each returns the raw Retrofit
 * Response inside an RxJava Observable, so HTTP status and headers are still available before the
 * body is unwrapped.
 */
package app.net.api;

import com.zenvotia.agent.common.model.AccountInfo;
import com.zenvotia.module.common.model.BaseModel;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 职责：账户与设备上报相关接口定义。
 * 输入：参数由interface方法传入。
 * 输出：返回对应的BaseModel响应。
 */
public interface AccountApi {

	@FormUrlEncoded
	@POST("/api/account/v2/app/device/reporting")
	Observable<Response<BaseModel<Object>>> reportDevice(
			@Field("appName") String appName,
			@Field("registrationId") String registrationId,
			@Field("phoneModel") String phoneModel,
			@Field("osVersion") String osVersion,
			@Field("imei") String imei,
			@Field("androidId") String androidId,
			@Field("oaid") String oaid,
			@Field("idfa") String idfa,
			@Header("platform") String platform,
			@Header("appVersion") String appVersion,
			@Header("deviceId") String deviceId
	);

	@GET("/api/sdb/broker/user/share-key/get")
	Observable<Response<BaseModel<String>>> getShareKey(@Header("authorizationv2") String value);

	@GET("/api/sdb/broker/user/detail")
	Observable<Response<BaseModel<AccountInfo>>> getAccountInfo(@Header("authorizationv2") String authorizationv2);

	@GET("/api/sdb/broker/activity/inviter/qrcode/get")
	Observable<Response<BaseModel<Object>>> getInviterQrCode(
			@Header("authorizationv2") String authorization,
			@Query("path") String path
	);
}
