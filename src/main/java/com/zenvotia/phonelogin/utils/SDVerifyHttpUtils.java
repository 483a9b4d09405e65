/*
 * Holds one shared HTTP client for the captcha requests, built by init with its own timeouts and
 * base host. createRetrofit builds service interfaces on that client and first overwrites its base
 * URL, so the client keeps the host of the most recent caller. Both sendRequest forms hand work to
 * the client and, before init, report an error to the callback instead.
 */
package com.zenvotia.phonelogin.utils;

import app.net.constant.ServerHost;

import android.text.TextUtils;

import com.zenvotia.sdhttp.ISDHttp;
import com.zenvotia.sdhttp.SDHttp;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 主要功能：网络请求工具类
 */
public class SDVerifyHttpUtils {

    public static SDVerifyHttpUtils mSDHttpUtils;
    public ISDHttp mSDHttp;

    public static SDVerifyHttpUtils getInstance() {
        if (mSDHttpUtils == null) {
            mSDHttpUtils = new SDVerifyHttpUtils();
        }
        return mSDHttpUtils;
    }

    /**
     * Returns null until init has run.
     */
    public <T> T createRetrofit(String baseUrl, Class<T> clazz) {
        if (mSDHttp != null) {
            setBaseUrl(baseUrl);
            return mSDHttp.createRetrofit(clazz);
        }
        return null;
    }

    /**
     * 初始化网络请求工具，使用前必须先初始化
     */
    public void init() {
        // Must run before createRetrofit or any request; each call replaces the previous client,
        // and the three timeouts are given in milliseconds.
        mSDHttp = SDHttp.createSDHttp()
                .timeout(10 * 1000L, 5 * 1000L, 5 * 1000L)
                .baseUrl(ServerHost.of("https://auth.example"));
    }

    /**
     * 发送请求
     *
     * @param observable 请求对象
     * @param callback   结果反调
     * @param <T>
     */
    public <T> void sendRequest(Observable<T> observable, SDHttpCallback<T> callback) {
        if (mSDHttp != null) {
            mSDHttp.sendRequest(observable, callback);
        } else {
            if (callback != null) {
                callback.onSDHttpError(new Throwable("网络工具未初始化"));
            }
        }
    }

    /**
     * 设置基础的URL
     *
     * @param host
     */
    public void setBaseUrl(String host) {
        // A null or empty host is ignored, which keeps the previous base URL.
        if (mSDHttp != null && !TextUtils.isEmpty(host)) {
            mSDHttp.baseUrl(host);
        }
    }

    /**
     * 发送GET请求
     *
     * @param host
     * @param url
     * @param params
     */
    public <T> void sendRequest(String host, String url, Map<String, String> params, SDHttpCallback<T> result) {
        if (mSDHttp != null) {
            // The host is passed per request here, so this GET form does not depend on the
            // client's current base URL.
            mSDHttp.sendGetRequest(ServerHost.of(host), url, params, result);
        } else {
            if (result != null) {
                result.onSDHttpError(new Throwable("网络工具未初始化"));
            }
        }
    }
}
