/*
 * Wraps one shared SDHttp client for the login module. init must run first: it builds the client
 * with Constant's host and timeouts. Until then mSDHttp is null, so createRetrofit returns null,
 * the setters do nothing, and both sendRequest overloads report an error to the callback. setHost
 * and createRetrofit change the base URL on that same client object, and setPublicParams attaches
 * interceptors that defer to a caller-supplied SDLoginParamsInterceptor.
 */
package com.zenvotia.phonelogin.utils;

import app.net.constant.ServerHost;

import android.text.TextUtils;

import com.zenvotia.phonelogin.api.SDLoginParamsInterceptor;
import com.zenvotia.phonelogin.common.Constant;
import com.zenvotia.sdhttp.ISDHttp;
import com.zenvotia.sdhttp.SDHttp;
import com.zenvotia.sdhttp.bean.SDCookie;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdhttp.intercepter.SDCookieIntercepter;
import com.zenvotia.sdhttp.intercepter.SDHeaderIntercepter;
import com.zenvotia.sdhttp.intercepter.SDParamsIntercepter;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class SDLoginHttpUtils {

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    public static SDLoginHttpUtils mSDHttpUtils;
    public ISDHttp mSDHttp;

    public static SDLoginHttpUtils getInstance() {
        if (mSDHttpUtils == null) {
            mSDHttpUtils = new SDLoginHttpUtils();
        }
        return mSDHttpUtils;
    }


    /**
     * Sets the host before building the service; an empty or null url keeps the current host.
     */
    public <T> T createRetrofit(String url, final Class<T> clazz) {
        if (null != mSDHttp) {
            setHost(url);
            return mSDHttp.createRetrofit(clazz);
        }
        return null;
    }

    public void init() {
        // Replaces any existing client, so interceptors and per-URL timeouts set on the old one
        // are lost; call setPublicParams after this.
        mSDHttp = SDHttp.createSDHttp().timeout(Constant.CONNECT_TIME_OUT, Constant.READ_TIME_OUT, Constant.WRITE_TIME_OUT).baseUrl(ServerHost.of(Constant.HOST));
    }


    public <T> void sendRequest(Observable<T> observable, SDHttpCallback<T> callback) {
        if (mSDHttp != null) {
            mSDHttp.sendRequest(observable, callback);
        } else {
            // With no client, the callback still hears of it through onSDHttpError; with a null
            // callback, nothing is reported.
            if (callback != null)
                callback.onSDHttpError(new Throwable("网络工具未初始化"));
        }
    }

    public void setHost(String hostUrl) {
        if (!TextUtils.isEmpty(hostUrl) && (null != mSDHttp)) {
            mSDHttp.baseUrl(ServerHost.of(hostUrl));
        }

    }

    public void setPublicParams(final SDLoginParamsInterceptor interceptor) {
        if (mSDHttp != null && interceptor != null) {
            // The map handed in by SDHttp is not passed on; the header set comes entirely from
            // onHeaderInterceptor.
            mSDHttp.header(new SDHeaderIntercepter() {
                @Override
                public Map<String, String> onHeaderIntercepter(Map<String, String> map) {
                    return interceptor.onHeaderInterceptor();
                }
            });
            mSDHttp.params(new SDParamsIntercepter() {
                @Override
                public Map<String, String> onParamsIntercepter(Map<String, String> map) {
                    return interceptor.onParamsInterceptor();
                }
            });
            mSDHttp.cookie(new SDCookieIntercepter() {
                @Override
                public List<SDCookie> onCookieIntercepter(List<SDCookie> list) {
                    return interceptor.onCookieInterceptor(list);
                }
            });
        }
    }

    /**
     * Overrides timeouts for one URL; timeoutRestoreDefault undoes this for the same URL.
     */
    public void setTimeOut(String url, long connectTime, long readTime, long writeTime) {
        if (mSDHttp != null)
            mSDHttp.timeout(url, connectTime, readTime, writeTime);
    }

    public void timeoutRestoreDefault(String url) {
        if (mSDHttp != null)
            mSDHttp.timeoutRestoreDefault(url);

    }


    /**
     * Despite the shared name, this overload issues a GET through sendGetRequest with url, path
     * and params rather than running an Observable.
     */
    public <T> void sendRequest(String url, String path, Map<String, String> params, SDHttpCallback<T> callback) {
        if (mSDHttp != null) {
            mSDHttp.sendGetRequest(url, path, params, callback);
        } else {
            if (callback != null)
                callback.onSDHttpError(new Throwable("网络工具未初始化"));
        }
    }
}
