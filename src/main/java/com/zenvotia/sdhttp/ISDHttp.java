/*
 * Declares a fluent HTTP client contract built on Retrofit and RxJava. The configuration methods,
 * such as baseUrl, timeout, params, header and the interceptor setters, each return ISDHttp so
 * they can be chained. createHttpEngine also returns an ISDHttp. Request methods take either an
 * Observable or a URL with parameter maps, plus an SDHttpCallback typed to the result. Each
 * request method returns a Disposable that can be passed to cancel together with a tag.
 */
package com.zenvotia.sdhttp;

import com.zenvotia.sdhttp.bean.SDMediaType;
import com.zenvotia.sdhttp.bean.SDMethod;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdhttp.intercepter.SDCookieIntercepter;
import com.zenvotia.sdhttp.intercepter.SDHeaderIntercepter;
import com.zenvotia.sdhttp.intercepter.SDParamsIntercepter;
import com.zenvotia.sdhttp.intercepter.SDResponseIntercepter;
import com.zenvotia.sdhttp.listener.SDEventListener;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

public interface ISDHttp {

    String CANCEL_TAG = "sdhttp_cancel";

    ISDHttp createHttpEngine();

    ISDHttp baseUrl(String url);

    /**
     * Three separate timeouts are given, for connect, read and write; this interface does not fix
     * their unit.
     */
    ISDHttp timeout(long connectTimeout, long readTimeout, long writeTimeout);

    /**
     * This overload keys the timeouts by a base URL, and timeoutRestoreDefault takes a base URL in
     * the same way.
     */
    ISDHttp timeout(String baseUrl, long connectTimeout, long readTimeout, long writeTimeout);

    ISDHttp timeoutRestoreDefault(String baseUrl);

    /**
     * Parameters and headers can each be supplied as a whole map, as a single key and value, or
     * through an intercepter object.
     */
    ISDHttp params(Map<String, String> params);

    ISDHttp header(Map<String, String> headers);

    ISDHttp params(String key, String value);

    ISDHttp header(String key, String value);

    ISDHttp params(SDParamsIntercepter paramsIntercepter);

    ISDHttp header(SDHeaderIntercepter headerIntercepter);

    /**
     * The response, cookie and event-listener hooks are each set through one object, and each
     * setter returns ISDHttp for chaining.
     */
    ISDHttp setResponseIntercepter(SDResponseIntercepter responseIntercepter);

    ISDHttp cookie(SDCookieIntercepter cookieIntercepter);

    ISDHttp eventListener(SDEventListener sdEventListener);

    <T> T createRetrofit(Class<T> tClass);

    <T> Disposable sendRequest(Observable<T> observable, SDHttpCallback<T> callback);

    <T> Disposable sendRequest(String tag, Observable<T> observable, SDHttpCallback<T> callback);

    <T> Disposable sendRequest(String baseUrl, String url, SDMethod method, SDMediaType mediaType, Map<String, Object> params, SDHttpCallback<T> callback);

    <T> Disposable sendRequestByResp(Observable<Response<T>> observable, SDHttpCallback<T> callback);

    <T> Disposable sendGetRequest(String url, Map<String, String> params, SDHttpCallback<T> callback);

    <T> Disposable sendGetRequest(String baseUrl, String url, Map<String, String> params, SDHttpCallback<T> callback);

    <T> Disposable sendGetRequestByUrl(String url, Map<String, String> params, SDHttpCallback<T> callback);

    <T> Disposable sendGetRequestByUrl(String url, Map<String, Object> headerMap, Map<String, Object> params, SDHttpCallback<T> callback);

    <T> Disposable sendPostFormRequest(String url, String json, Map<String, Object> params, SDHttpCallback<T> callback);

    <T> Disposable sendPostJsonRequest(String url, String json, Map<String, Object> params, SDHttpCallback<T> callback);

    <T> Disposable sendPostRequest(String baseUrl, String url, SDMediaType mediaType, Map<String, Object> params, SDHttpCallback<T> callback);

    <T> Disposable sendPostRequestByUrl(String url, SDMediaType mediaType, Map<String, Object> params, SDHttpCallback<T> callback);

    <T> Disposable sendPostRequestByUrl(String url, SDMediaType mediaType, Map<String, Object> headerMap, Map<String, Object> params, SDHttpCallback<T> callback);

    /**
     * Takes a tag string and the Disposable that a send method returned; CANCEL_TAG is the only
     * tag this interface defines.
     */
    void cancel(String tag, Disposable requestHandle);
}
