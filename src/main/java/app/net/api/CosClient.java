/*
 * Uses the same client assembly as AccountClient, but is bound to CosCredentialApi and exposes a
 * single call that fetches temporary COS credentials for one bucket.
 */
package app.net.api;

import app.net.constant.ServerHost;

import com.zenvotia.module.common.model.BaseModel;
import com.zenvotia.module.cosapi.model.CosTempSecretSdbao;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import io.reactivex.Observable;

import retrofit2.Retrofit;

import app.net.interceptor.HeaderInterceptor;
import app.net.metrics.TimingEventListener;
import app.ui.flags.FeatureFlags;
import app.main.base.http.HttpUtils;
import app.main.base.http.interceptor.StaticHeaderInterceptor;
import app.main.module.base.net.rx.RxAdapter;

/**
 * 职责：COS临时密钥接口的Retrofit客户端封装。
 * 输入：无。
 * 输出：临时密钥信息。
 */
public class CosClient {

    public CosCredentialApi api;

    public CosClient() {
        // The 20-second connect timeout is positive, so the 120-second read and write timeouts are
        // applied as well.
        this(ServerHost.of("https://api.broker.example"), 20);
    }

    public CosClient(String baseUrl, long connectTimeout) {
        OkHttpClient.Builder builder = HttpUtils.newClientBuilder();
        // Non-positive values skip every timeout override and keep the defaults from HttpUtils.
        if (connectTimeout > 0) {
            builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            int DefaultReadWrite = 60 * 2;
            builder.readTimeout(DefaultReadWrite, TimeUnit.SECONDS);
            builder.writeTimeout(DefaultReadWrite, TimeUnit.SECONDS);
        }

        //Header拦截器
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        builder.addInterceptor(headerInterceptor);

        builder.eventListener(new TimingEventListener());

        //baseUrl
        Retrofit retrofit;
        // When the flag is on, StaticHeaderInterceptor is added after HeaderInterceptor and
        // therefore runs after it on each request.
        if (FeatureFlags.enabled) {
            StaticHeaderInterceptor staticHeaderInterceptor = new StaticHeaderInterceptor();
            builder.addInterceptor(staticHeaderInterceptor);
        }
        retrofit = HttpUtils.buildRetrofit(baseUrl, builder);
        api = retrofit.create(CosCredentialApi.class);
    }

    /**
     * 获取临时密钥
     */
    public Observable<BaseModel<CosTempSecretSdbao>> getCosCredential(String authorization, String bucketName) {
        // The caller supplies the token for the authorizationv2 header. unwrapResponse() maps the
        // Retrofit Response to its BaseModel body before subscribers see it.
        return api.getCosCredential(authorization, bucketName).compose(RxAdapter.unwrapResponse());
    }
}
