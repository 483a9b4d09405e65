/*
 * Routes requests through a single ISDHttp built with the Constant timeouts (10000 ms connect,
 * 5000 ms read and write) and creates service objects for a host by first pointing that shared
 * ISDHttp at the host's base URL. Common headers, parameters and cookies come from one
 * SDCommonParamsInterceptor installed by setPublicParams; two flags set through
 * setPublicParamsSign let the next request skip headers or parameters. Per-host timeouts and plain
 * GET requests are passed straight to ISDHttp, and each forwarding method skips the call when
 * mSDHttp is null.
 */
package com.zenvotia.sdcommon.http;

import app.net.constant.ServerHost;

import android.text.TextUtils;

import com.zenvotia.sdcommon.common.Constant;
import com.zenvotia.sdhttp.ISDHttp;
import com.zenvotia.sdhttp.SDHttp;
import com.zenvotia.sdhttp.bean.SDCookie;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdhttp.intercepter.SDCookieIntercepter;
import com.zenvotia.sdhttp.intercepter.SDHeaderIntercepter;
import com.zenvotia.sdhttp.intercepter.SDParamsIntercepter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Wraps one ISDHttp instance and caches created service objects by host and class name until the host
 * changes.
 */
public class SDHttpClient {

    public static SDHttpClient mSDHttpClient;

    public ISDHttp mSDHttp;

    /**
     * Used by the one-argument createRetrofit; stays null until setHost receives a non-empty
     * value.
     */
    public String mHost;//host 地址

    /**
     * Both flags are one-shot: the next header or params interceptor run that sees true returns
     * null instead of the common values and resets the flag to false.
     */
    public boolean isNotHead;//当前是否不需要头

    public boolean isNotPublic;//当前是否不需要公参

    /**
     * 接口请求实例缓存
     */
    public Map<String, Object> serviceMap = new HashMap<>();

    public SDHttpClient() {
        this.mSDHttp = SDHttp.createSDHttp().timeout(Constant.CONNECT_TIME_OUT, Constant.READ_TIME_OUT, Constant.WRITE_TIME_OUT);//初始化网络项目
    }

    public static SDHttpClient getInstance() {
        if (mSDHttpClient == null) {
            // Created on first use; creating it builds the ISDHttp and applies the default
            // timeouts.
            mSDHttpClient = new SDHttpClient();
        }
        return mSDHttpClient;
    }

    /**
     * 清空接口请求实例
     */
    public void clearHttpService() {
        if (serviceMap != null) {
            serviceMap.clear();
        }
    }

    /**
     * 获取接口请求实例
     */
    public <T> T createRetrofit(Class<T> cls) {
        // If setHost was never called the cache key becomes "null|" plus the class name, while the
        // base URL falls back to DEFAULT_HOST.
        return createRetrofit( mHost, cls);
    }

    /**
     * 添加网络监听
     *
     * @param listener
     */
    public void eventListener(SDOkEventListener listener) {
        if (mSDHttp != null) {
            mSDHttp.eventListener(listener);
        }
    }

    public ISDHttp getSDHttp() {
        return mSDHttp;
    }

    /**
     * 发送请求
     */
    public <T> void sendRequest(Observable<T> request, SDHttpCallback<T> sdHttpCallback) {
        if (mSDHttp != null) {
            mSDHttp.sendRequest(request, sdHttpCallback);
        }
    }


    /**
     * 设置host地址
     */
    public void setHost(String host) {
        // A null or empty host is ignored, so the previous host and cached services stay in place.
        if (!TextUtils.isEmpty(host)) {
            mHost = host;
            if (serviceMap != null && serviceMap.size() > 0) {
                serviceMap.clear();
            }
        }
    }

    /**
     * 拦截添加公参
     *
     * @param commonParamsInterceptor
     */
    public void setPublicParams(final SDCommonParamsInterceptor commonParamsInterceptor) {
        if (mSDHttp != null && commonParamsInterceptor != null) {
            mSDHttp.header(new SDHeaderIntercepter() {
                @Override
                public Map<String, String> onHeaderIntercepter(Map<String, String> headers) {
                    if (isNotHead) {//是否不添加头
                        isNotHead = false;//只生效一次
                        return null;
                    }

                    return commonParamsInterceptor.onHeaderInterceptor();
                }
            });

            mSDHttp.params(new SDParamsIntercepter() {
                @Override
                public Map<String, String> onParamsIntercepter(Map<String, String> params) {
                    if (isNotPublic) {//是否不添加公参
                        isNotPublic = false;//只生效一次
                        return null;
                    }

                    return commonParamsInterceptor.onParamsInterceptor();
                }
            });

            mSDHttp.cookie(new SDCookieIntercepter() {
                @Override
                public List<SDCookie> onCookieIntercepter(List<SDCookie> cookies) {
                    return commonParamsInterceptor.onCookieInterceptor(cookies);
                }
            });
        }
    }


    /**
     * 设置下一次请求是否跳过公用头和公参
     *
     * @param isNotHead
     * @param isNotPublic
     */
    public void setPublicParamsSign(boolean isNotHead, boolean isNotPublic) {
        // Call right before the request that should go without them; whichever request next runs
        // the interceptors consumes the flags.
        this.isNotHead = isNotHead;
        this.isNotPublic = isNotPublic;
    }

    //超时时间设置--完整配置
    public void timeOut(String host, long connectTime, long readTime, long writeTime) {
        if (mSDHttp != null) {
            mSDHttp.timeout(host, connectTime, readTime, writeTime);
        }
    }

    //超时时间设置--只设置连接超时时间，读写使用默认值
    public void timeOut(String host, long connectTime) {
        if (mSDHttp != null) {
            // Only the connect timeout is caller-chosen; read and write are set to 5000 ms.
            mSDHttp.timeout(host, connectTime, Constant.READ_TIME_OUT, Constant.WRITE_TIME_OUT);
        }
    }

    //超时时间重置
    public void timeoutRestoreDefault(String host) {
        if (mSDHttp != null) {
            mSDHttp.timeoutRestoreDefault(host);
        }
    }


    /**
     * 获取接口请求实例
     *
     * @param host host 地址
     * @param cls  class
     * @param <T>  范型
     * @return T
     */
    public <T> T createRetrofit(String host, Class<T> cls) {
        // The cache key is host plus class name, so each host gets its own instance.
        String key = host + "|" + cls.getName();
        if (serviceMap != null && serviceMap.containsKey(key)) {
            // A cache hit returns without touching the shared base URL.
            return (T) serviceMap.get(key);
        }

        if (mSDHttp != null) {
            //读取要使用的baseurl
            if (TextUtils.isEmpty(host)) {
                // The default is substituted after the key is built, so an empty host is cached
                // under its original host string while the service uses DEFAULT_HOST.
                host = Constant.DEFAULT_HOST;
            }

            // Order matters: the base URL is set on the shared ISDHttp just before the service is
            // created, and the created object is stored under key before being returned.
            mSDHttp.baseUrl(ServerHost.of(host));
            serviceMap.put(key, mSDHttp.createRetrofit(cls));
            return (T) serviceMap.get(key);
        }
        // Null when there is no ISDHttp; nothing is cached then.
        return null;
    }

    /**
     * 发送get请求
     *
     * @param baseUrl  跟地址
     * @param path     地址后缀【即：请求路径】
     * @param params   参数
     * @param callback 接口回调
     */
    public <T> void sendRequest(String baseUrl, String path, Map<String, String> params, SDHttpCallback<T> callback) {
        if (mSDHttp != null) {
            // Sends a GET with its own base URL and path, independent of mHost and the service
            // cache.
            mSDHttp.sendGetRequest(baseUrl, path, params, callback);
        }
    }
}
