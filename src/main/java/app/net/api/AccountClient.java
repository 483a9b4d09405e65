/*
 * Builds one Retrofit-backed AccountApi per instance and exposes thin wrappers. Each wrapper
 * passes the call's Observable through RxAdapter.unwrapResponse(), which changes the element type
 * from Response to the BaseModel body. The constructor assembles the OkHttp client in a fixed
 * order: timeouts, then HeaderInterceptor, a timing event listener, and finally
 * StaticHeaderInterceptor when FeatureFlags.enabled is set.
 */
package app.net.api;

import app.net.constant.ServerHost;

import com.zenvotia.agent.common.model.AccountInfo;
import com.zenvotia.module.common.model.BaseModel;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import io.reactivex.Observable;

import retrofit2.Retrofit;

import app.net.interceptor.HeaderInterceptor;
import app.net.metrics.TimingEventListener;
import app.ui.flags.FeatureFlags;
import app.main.base.http.HttpUtils;
import app.main.base.http.interceptor.StaticHeaderInterceptor;
import app.channel.AppConstants;
import app.main.module.base.net.rx.RxAdapter;

/**
 * 职责：账户与设备信息相关接口的Retrofit客户端封装。
 * 输入：无。
 * 输出：账户信息、邀请码、设备上报等结果。
 */
public class AccountClient {
	public AccountApi api;

    public AccountClient() {
        // Defaults are the host passed through ServerHost.of and a 20-second connect timeout;
        // because that value is positive, it also switches on the 120-second read and write
        // timeouts.
        this(ServerHost.of("https://api.broker.example"), 20);
    }

	public AccountClient(String baseUrl, long connectTimeout) {
		OkHttpClient.Builder builder = HttpUtils.newClientBuilder();
		// A zero or negative value skips all three timeout calls, keeping whatever
		// HttpUtils.newClientBuilder() configured, not just the connect timeout.
		if (connectTimeout > 0) {
			builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
			int DefaultReadWrite = 60 * 2;
			builder.readTimeout(DefaultReadWrite, TimeUnit.SECONDS);
			builder.writeTimeout(DefaultReadWrite, TimeUnit.SECONDS);
		}

		//Header拦截器
		HeaderInterceptor headerInterceptor = new HeaderInterceptor();
		// OkHttp runs application interceptors in the order they are added, so HeaderInterceptor
		// sees each request before StaticHeaderInterceptor does.
		builder.addInterceptor(headerInterceptor);

		builder.eventListener(new TimingEventListener());

		//baseUrl
		Retrofit retrofit;
		if (FeatureFlags.enabled) {
			StaticHeaderInterceptor staticHeaderInterceptor = new StaticHeaderInterceptor();
			builder.addInterceptor(staticHeaderInterceptor);
		}
		retrofit = HttpUtils.buildRetrofit(baseUrl, builder);
		api = retrofit.create(AccountApi.class);
	}

	/**
	 * 账号上传设备信息接口
	 */
	public Observable<BaseModel<Object>> reportDevice(String registrationId) {
		// App name and platform "3" are fixed, and oaid and idfa are sent as empty strings. The
		// same device id fills both the imei field and the deviceId header.
		String appName = "zenvotia-ins";
		String phoneModel = SDDeviceUtils.getModel();
		String platform = "3";
		String osVersion = String.valueOf(SDDeviceUtils.getOSVersion());
		String imei = SDDeviceUtils.getDeviceId();
		String androidId = SDDeviceUtils.getAndroidId();
		String oaid = "";
		String idfa = "";
		return api.reportDevice(appName, registrationId, phoneModel, osVersion, imei, androidId, oaid, idfa, platform,
				AppConstants.versionName,SDDeviceUtils.getDeviceId()).compose(RxAdapter.unwrapResponse());
	}

	public Observable<BaseModel<String>> getShareKey(String authorizationv2) {
		return api.getShareKey(authorizationv2).compose(RxAdapter.unwrapResponse());
	}

	public Observable<BaseModel<AccountInfo>> getAccountInfo(String authorizationv2) {
		return api.getAccountInfo(authorizationv2).compose(RxAdapter.unwrapResponse());
	}

	public Observable<BaseModel<Object>> getInviterQrCode(String authorizationv2, String path) {
		return api.getInviterQrCode(authorizationv2, path).compose(RxAdapter.unwrapResponse());
	}
}
