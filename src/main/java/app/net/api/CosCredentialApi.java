/*
 * Declares one GET endpoint that returns temporary COS credentials for the bucket named in the
 * bucketName query parameter, authorized by the token in the authorizationv2 header.
 */
package app.net.api;

import com.zenvotia.module.common.model.BaseModel;
import com.zenvotia.module.cosapi.model.CosTempSecretSdbao;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 职责：获取COS临时密钥的接口定义。
 * 输入：authorization、bucketName。
 * 输出：返回 CosTempSecretSdbao 临时密钥信息。
 */
public interface CosCredentialApi {

	@GET("/api/sdb/broker/cos/credential/detail")
	Observable<Response<BaseModel<CosTempSecretSdbao>>> getCosCredential(@Header("authorizationv2") String authorization, @Query("bucketName") String bucketName);

}
