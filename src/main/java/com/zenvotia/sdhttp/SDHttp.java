/*
 * Builds an OkHttp client for an Android app and either hands out Retrofit services or sends GET
 * and POST calls itself, passing results to an SDHttpCallback through RxJava. The configuration
 * calls (base URL, headers, common params, cookies, timeouts, intercepters) only store state on
 * this object. createHttpEngine then puts the global timeouts, the event listener, two
 * interceptors and a cookie jar into a new client. The first interceptor merges the stored headers
 * and common params into each request and checks the response; the second applies a per-path
 * timeout. Maps and intercepters are read on every request, but the global timeouts and the
 * listener take effect only at the next createHttpEngine, which the direct GET and POST methods
 * need to have run because they use mOkHttpClient.
 */
package com.zenvotia.sdhttp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zenvotia.sdhttp.bean.SDCookie;
import com.zenvotia.sdhttp.bean.SDHttpTimeout;
import com.zenvotia.sdhttp.bean.SDMediaType;
import com.zenvotia.sdhttp.bean.SDMethod;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdhttp.exception.SDException;
import com.zenvotia.sdhttp.exception.SDResponseInterceptException;
import com.zenvotia.sdhttp.gson.DataTypeAdapter;
import com.zenvotia.sdhttp.intercepter.SDCookieIntercepter;
import com.zenvotia.sdhttp.intercepter.SDHeaderIntercepter;
import com.zenvotia.sdhttp.intercepter.SDParamsIntercepter;
import com.zenvotia.sdhttp.intercepter.SDResponseIntercepter;
import com.zenvotia.sdhttp.listener.SDEventListener;
import com.zenvotia.sdhttp.okhttp.SDOkHttp;
import com.zenvotia.sdhttp.rx.RxUtil;
import com.zenvotia.sdhttp.rx.SDObserver;
import com.zenvotia.sdhttp.utils.StringUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import common.json.util.JsonUtil;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fluent ISDHttp implementation: the configuration setters return this, so they can be chained
 * before createHttpEngine or createRetrofit.
 */
public class SDHttp implements ISDHttp {

    /**
     * All of these are optional; a null field just skips that hook's step.
     */
    public SDResponseIntercepter mSDResponseIntercepter;
    public SDParamsIntercepter mSDParamsIntercepter;
    public SDHeaderIntercepter mSDHeaderIntercepter;
    public SDEventListener mSDEventListener;
    public SDCookieIntercepter mSDCookieIntercepter;

    /**
     * Default headers, added only to requests that lack a header of the same name. header(Map)
     * stores the caller's map itself, so the caller's later edits reach live requests. setHeader
     * may also swap this reference for whatever the header intercepter returns.
     */
    public Map<String, String> headerMap = new HashMap<>();
    /**
     * Common params, merged into GET queries and into form or JSON POST bodies. They follow the
     * same reference rules as headerMap, through params(Map) and the params intercepter.
     */
    public Map<String, String> commonParamsMap = new HashMap<>();
    /**
     * Source list for setCookie. When a cookie intercepter is set, this list is replaced by the
     * intercepter's return value on every cookie load.
     */
    public List<SDCookie> mSDCookieList = new ArrayList<>();
    /**
     * Keys are matched exactly against a request's encoded path, so "/a/b" does not cover "/a/b/"
     * or "/a". The map is read on every request, so entries added after createHttpEngine still
     * apply.
     */
    public Map<String, SDHttpTimeout> path2TimeoutMap = new HashMap<>();
    public String mBaseUrl;
    public Gson mGson;

    /**
     * Null until createHttpEngine runs; each later run replaces it with a fresh client built from
     * mBuilder.
     */
    public OkHttpClient mOkHttpClient;
    /**
     * One builder shared by every engine this object builds, so settings made on it by earlier
     * createHttpEngine calls stay in place.
     */
    public final OkHttpClient.Builder mBuilder;


    /**
     * setCommonParams compares these with the request method ignoring case; other methods such as
     * PUT go out without common params.
     */
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    /**
     * Compared ignoring case with the full text of a body's content type. A form type that carries
     * a charset, or JSON without "; charset=UTF-8", does not match and gets no common params.
     */
    public static final String MEDIA_TYPE_FORM = "application/x-www-form-urlencoded";
    public static final String MEDIA_TYPE_JSON = "application/json; charset=UTF-8";

    /**
     * Milliseconds. Zero or a negative value leaves the builder's current value in place.
     */
    public long connectTimeout = 0;
    public long readTimeout = 0;
    public long writeTimeout = 0;


    public SDHttp() {
        mGson = createGson();
        mBuilder = SDOkHttp.createOkhttp();
    }

    public static ISDHttp createSDHttp() {
        return new SDHttp();
    }

    @Override
    public ISDHttp baseUrl(String baseUrl) {
        this.mBaseUrl = baseUrl;
        return this;
    }

    @Override
    public ISDHttp header(SDHeaderIntercepter l) {
        this.mSDHeaderIntercepter = l;
        return this;
    }

    @Override
    public ISDHttp header(String key, String value) {
        // A null key is ignored. A null value is stored as "" because OkHttp's addHeader rejects
        // null values.
        if (key != null) {
            if (value == null) {
                value = "";
            }
            headerMap.put(key, value);
        }
        return this;
    }

    @Override
    public ISDHttp header(Map<String, String> header) {
        // A non-null map replaces headerMap by reference rather than being merged. Null clears the
        // current map, which also empties a map the caller passed in earlier.
        if (header != null) {
            headerMap = header;
        } else {
            headerMap.clear();
        }
        return this;
    }

    @Override
    public ISDHttp params(SDParamsIntercepter l) {
        this.mSDParamsIntercepter = l;
        return this;
    }

    @Override
    public ISDHttp params(String key, String value) {
        // Unlike header(key, value), a null value is stored as it is.
        if (key != null) {
            commonParamsMap.put(key, value);
        }
        return this;
    }

    @Override
    public ISDHttp params(Map<String, String> params) {
        // Same replace-or-clear rules as header(Map), applied to commonParamsMap.
        if (params != null) {
            commonParamsMap = params;
        } else {
            commonParamsMap.clear();
        }
        return this;
    }

    @Override
    public ISDHttp cookie(SDCookieIntercepter l) {
        this.mSDCookieIntercepter = l;
        return this;
    }

    @Override
    public ISDHttp setResponseIntercepter(SDResponseIntercepter l) {
        this.mSDResponseIntercepter = l;
        return this;
    }

    @Override
    public ISDHttp timeout(long connectTimeoutMillis, long readTimeoutMillis, long writeTimeoutMillis) {
        // Only stored here; createHttpEngine copies them into the builder.
        connectTimeout = connectTimeoutMillis;
        readTimeout = readTimeoutMillis;
        writeTimeout = writeTimeoutMillis;
        return this;
    }

    @Override
    public ISDHttp timeout(String path, long connectTimeoutMillis, long readTimeoutMillis, long writeTimeoutMillis) {
        // An empty or null path is ignored. Otherwise a later call for the same path overwrites
        // the earlier timeout.
        if (TextUtils.isEmpty(path)) {
            return this;
        }
        SDHttpTimeout timeout = new SDHttpTimeout(connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis);
        path2TimeoutMap.put(path, timeout);
        return this;
    }

    @Override
    public ISDHttp timeoutRestoreDefault(String path) {
        if (TextUtils.isEmpty(path)) {
            return this;
        }
        // With the entry gone, that path falls back to the client-wide timeouts.
        path2TimeoutMap.remove(path);
        return this;
    }

    @Override
    public ISDHttp eventListener(SDEventListener l) {
        this.mSDEventListener = l;
        return this;
    }

    public Gson createGson() {
        // Gson matches adapters registered this way by exact type, so DataTypeAdapter handles only
        // Map<String, Object>; other types use Gson's defaults.
        return new GsonBuilder()
                .registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                }.getType(), new DataTypeAdapter())
                .create();
    }

    @Override
    public ISDHttp createHttpEngine() {
        // Each of the three timeouts is applied only when positive, so a zero keeps whatever the
        // builder already holds.
        if (connectTimeout > 0) {
            mBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (readTimeout > 0) {
            mBuilder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }
        if (writeTimeout > 0) {
            mBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        }
        //添加系统监听
        if (mSDEventListener != null) {
            // A null listener does not reset the builder, so a listener set by an earlier engine
            // stays.
            mBuilder.eventListener(mSDEventListener);
        }
        // The builder is shared by every engine this makes, so the two interceptors below replace
        // those of the previous engine instead of stacking up.
        mBuilder.interceptors().clear();
        //添加拦截器
        mBuilder.addInterceptor(chain -> {
            // This interceptor runs first. Its chain.proceed passes the enriched request on to the
            // path-timeout interceptor added below.
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            setHeader(requestBuilder);
            // Headers are added first. setCommonParams builds the request from this same builder,
            // so the added headers are carried into whichever builder it returns.
            Response response = chain.proceed(setCommonParams(requestBuilder).build());
            // The body is inspected only for 2xx responses, and only when a response intercepter
            // is set.
            if (response.isSuccessful() && mSDResponseIntercepter != null) {
                boolean isIntercept = false;
                try {
                    BufferedSource source = response.body().source();
                    // Buffer the entire body.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();
                    Charset UTF8 = Charset.forName("UTF-8");
                    // Reading a clone leaves the buffered bytes in place, so the caller can still
                    // read the whole body after this peek.
                    String bodyString = buffer.clone().readString(UTF8);
                    // A parse failure or an exception in the intercepter is printed and counts as
                    // not intercepted, so the response carries on as normal.
                    SDResult result = mGson.fromJson(bodyString, SDResult.class);
                    isIntercept = mSDResponseIntercepter.onResponseIntercepter(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When intercepted, the response is closed and the call fails with an
                // SDResponseInterceptException that carries the original request's authority and
                // path.
                if (isIntercept) {
                    response.close();
                    URL url = request.url().url();
                    throw new SDResponseInterceptException(url.getAuthority(), url.getPath());
                }
            }
            // This checks for exactly 200, so any other code closes the response and throws. That
            // includes a 2xx such as 204 that passed the check above. A 404 on "/user" yields
            // SDException(404, the server's reason phrase, authority, "/user").
            if (response.code() != 200) {
                response.close();
                URL url = request.url().url();
                throw new SDException(response.code(), response.message(), url.getAuthority(), url.getPath());
            }
            return response;
        });
        mBuilder.addInterceptor(chain -> {
            Request request = chain.request();
            // This is the request already enriched by the first interceptor. Its encoded path,
            // such as "/user/info" without the query, is the map key.
            String path = request.url().encodedPath();
            if (path2TimeoutMap.containsKey(path)) {
                SDHttpTimeout timeout = path2TimeoutMap.get(path);
                // The long millisecond values are cast to int for the Chain timeout methods, and
                // they apply only to this call.
                return chain
                        .withConnectTimeout((int) timeout.getConnectTimeout(), TimeUnit.MILLISECONDS)
                        .withReadTimeout((int) timeout.getReadTimeout(), TimeUnit.MILLISECONDS)
                        .withWriteTimeout((int) timeout.getWriteTimeout(), TimeUnit.MILLISECONDS)
                        .proceed(request);
            } else {
                return chain.proceed(request);
            }
        });
        //cookie
        mBuilder.cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return setCookie(url);
            }
        });
        mOkHttpClient = mBuilder.build();
        return this;
    }

    private void setHeader(Request.Builder requestBuilder) {
        if (mSDHeaderIntercepter != null) {
            // The intercepter gets a copy, but its return value becomes headerMap for this and
            // every later request, so its edits build up; returning null empties the map.
            Map<String, String> params = new HashMap<>(this.headerMap);
            Map<String, String> temp = mSDHeaderIntercepter.onHeaderIntercepter(params);
            if (temp != null) {
                this.headerMap = temp;
            } else {
                this.headerMap.clear();
            }
        }
        // A throwaway request is built only to read which header names are already set; headers
        // the caller set win over the defaults.
        Request request = requestBuilder.build();
        Headers headers = request.headers();
        Set<String> headerNames = headers.names();
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            if (headerNames != null && !headerNames.contains(entry.getKey())) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }


    private Request.Builder setCommonParams(Request.Builder requestBuilder) {
        if (mSDParamsIntercepter != null) {
            // Same copy-then-replace rule as in setHeader: the params intercepter's result
            // persists, and null clears commonParamsMap.
            Map<String, String> params = new HashMap<>(this.commonParamsMap);
            Map<String, String> temp = mSDParamsIntercepter.onParamsIntercepter(params);
            if (temp != null) {
                this.commonParamsMap = temp;
            } else {
                this.commonParamsMap.clear();
            }
        }
        Request request = requestBuilder.build();
        String method = request.method();
        if (METHOD_GET.equalsIgnoreCase(method)) {
            HttpUrl httpUrl = request.url();
            Set<String> queryNames = httpUrl.queryParameterNames();
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            Set<Map.Entry<String, String>> entrySet = commonParamsMap.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key != null && !queryNames.contains(key)) {
                    // addEncodedQueryParameter expects text that is already percent-encoded, and
                    // stored values go in unchanged. A URL ending in "?x=1" with common {x:"2",
                    // y:"3"} becomes "?x=1&y=3", so x keeps the request's value.
                    urlBuilder.addEncodedQueryParameter(key, value);
                }
            }
            // The new builder comes from the built request, so the URL change sits on top of the
            // headers setHeader added.
            return request.newBuilder().url(urlBuilder.build());
        } else if (METHOD_POST.equalsIgnoreCase(method)) {
            RequestBody requestBody = request.body();
            MediaType mediaType = requestBody.contentType();
            // String.valueOf turns a null content type into "null", which matches neither branch,
            // so such a body passes unchanged.
            if (MEDIA_TYPE_FORM.equalsIgnoreCase(String.valueOf(mediaType))) {
                // The cast needs the form body to be an OkHttp FormBody.
                FormBody formBody = (FormBody) requestBody;
                // Collecting into a HashMap collapses repeated field names to their last value and
                // drops the original field order.
                Map<String, String> paramMap = new HashMap<>();
                for (int i = 0; i < formBody.size(); i++) {
                    paramMap.put(formBody.name(i), formBody.value(i));
                }
                // The rebuilt form has the common params the request lacks, then every request
                // field, so the request's own values win. Form a=1 with common {a:"x", t:"9"}
                // sends t=9 and a=1.
                FormBody.Builder builder = new FormBody.Builder();
                Set<Map.Entry<String, String>> commonParams = commonParamsMap.entrySet();
                for (Map.Entry<String, String> entry : commonParams) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (key != null && !paramMap.containsKey(key)) {
                        builder.add(key, value);
                    }

                }
                Set<Map.Entry<String, String>> params = paramMap.entrySet();
                for (Map.Entry<String, String> entry : params) {
                    builder.add(entry.getKey(), entry.getValue());
                }
                // The form is written out as text and wrapped again as a plain RequestBody with
                // the same media type, so later stages see the merged form but no longer as a
                // FormBody.
                Buffer buffer = new Buffer();
                try {
                    builder.build().writeTo(buffer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String paramsString = buffer.readUtf8();
                // post() is applied to the original builder, which already has the headers from
                // setHeader.
                return requestBuilder.post(RequestBody.create(mediaType, paramsString));
            } else if (MEDIA_TYPE_JSON.equalsIgnoreCase(String.valueOf(mediaType))) {
                RequestBody copy = request.body();
                Buffer buffer = new Buffer();
                try {
                    copy.writeTo(buffer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String paramsString = buffer.readUtf8();
                JSONObject json = null;
                try {
                    // Text that is not a JSON object leaves json null, which decides both the
                    // merge below and which text is sent.
                    json = new JSONObject(paramsString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // jo gets the common params first and then the body's keys, so body values win;
                // body values keep their JSON types while common values go in as strings. Body
                // {"a":1} with common {a:"x", t:"9"} sends an object with t "9" and a 1.
                JSONObject jo = new JSONObject();
                Set<Map.Entry<String, String>> commonParams = commonParamsMap.entrySet();
                for (Map.Entry<String, String> entry : commonParams) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Common params are merged only when the body parsed as a JSON object. An
                    // empty body yields "{}", a non-object body such as an array is sent as it
                    // came, and neither carries common params.
                    if (key != null && json != null && !json.has(key)) {
                        try {
                            jo.put(key, value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (json != null) {
                    Iterator<String> iterator = json.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Object value = json.opt(key);
                        try {
                            jo.put(key, value);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return requestBuilder.post(RequestBody.create(mediaType,
                        json == null && !paramsString.isEmpty() ? paramsString : jo.toString()));
            }
        }
        // Methods other than GET and POST, and POST bodies of any other type, leave the builder
        // unchanged.
        return requestBuilder;
    }

    private List<Cookie> setCookie(HttpUrl url) {
        if (mSDCookieIntercepter != null) {
            if (mSDCookieList == null) {
                mSDCookieList = new ArrayList<>();
            }
            // The intercepter gets the live list, not a copy. Its return value replaces the list,
            // and null is reset to an empty list.
            mSDCookieList = mSDCookieIntercepter.onCookieIntercepter(mSDCookieList);
            if (mSDCookieList == null) {
                mSDCookieList = new ArrayList<>();
            }
        }
        List<Cookie> list = new ArrayList<>();
        for (SDCookie entry : mSDCookieList) {
            String key = entry.getName();
            String value = entry.getValue();
            String domain = entry.getDomain();
            long expires = entry.getExpires();
            //domain需要过滤http://或者https://字符串
            if (domain != null && (domain.contains("http://") || domain.contains("https://"))) {
                HttpUrl httpUrl = HttpUrl.parse(domain);
                domain = httpUrl.host();
            }
            if (url.host().equals(domain) && key != null) {
                if (value == null) {
                    value = "";
                }
                // The cookie takes the request host as its domain. expiresAt is read by OkHttp as
                // epoch milliseconds.
                Cookie cookie = new Cookie.Builder().name(key).value(value).domain(url.host()).expiresAt(expires).build();
                list.add(cookie);
            }
        }
        return list;
    }

    /**
     * 处理请求
     *
     * @param observable 执行请求
     * @param <T>        需要返回的数据类型
     */
    private <T> Disposable subObservable(Observable<T> observable, final SDHttpCallback<T> callback) {
        // Errors that isResponseIntercept flags are swallowed, so the callback hears nothing. A
        // null callback turns both outcomes into no-ops.
        return observable.compose(RxUtil.schedulersIoAndMain())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        if (callback != null) {
                            callback.onSDHttpSuccess(t);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        if (isResponseIntercept(t)) {
                            return;
                        }
                        if (callback != null) {
                            callback.onSDHttpError(t);
                        }
                    }
                });
    }

    /**
     * Returns true only for an SDException whose code is -99999. Any other throwable fails the
     * cast, which the empty catch turns into false, and null also gives false.
     */
    private boolean isResponseIntercept(Throwable t) {
        try {
            if (t != null) {
                SDException e = (SDException) t;
                int code = e.getCode();
                //响应被拦截时的错误码
                if (code == -99999) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public <T> T createRetrofit(Class<T> clazz) {
        // The engine is rebuilt on every call, so configuration made before this call applies, and
        // mOkHttpClient is replaced by the new client.
        createHttpEngine();
        // GsonConverterFactory.create() makes its own default Gson, so the DataTypeAdapter
        // registered on mGson does not apply to Retrofit bodies. Retrofit rejects a null base URL,
        // and a base URL with path segments must end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .baseUrl(mBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    @Override
    public <T> Disposable sendRequest(Observable<T> observable, SDHttpCallback<T> callback) {
        // The same error filtering as subObservable, built as an SDObserver so the observer itself
        // is the Disposable handed back.
        SDObserver<T> disposable = new SDObserver<T>() {
            @Override
            public void onSDError(Throwable t) {
                if (isResponseIntercept(t)) {
                    return;
                }
                if (callback != null) {
                    callback.onSDHttpError(t);
                }
            }

            @Override
            public void onSDNext(T t) {
                if (callback != null) {
                    callback.onSDHttpSuccess(t);
                }
            }
        };

        // Subscribing starts the request at once; disposing the returned observer drops its
        // callbacks.
        observable.compose(RxUtil.schedulersIoAndMain()).subscribe(disposable);
        return disposable;
    }

    @Override
    public <T> Disposable sendRequest(String tag, Observable<T> observable, SDHttpCallback<T> callback) {
        return null;
    }

    @Override
    public <T> Disposable sendRequestByResp(Observable<retrofit2.Response<T>> observable, SDHttpCallback<T> callback) {
        SDObserver<retrofit2.Response<T>> disposable = new SDObserver<retrofit2.Response<T>>() {
            @Override
            public void onSDError(Throwable t) {
                if (isResponseIntercept(t)) {
                    return;
                }
                if (callback != null) {
                    callback.onSDHttpError(t);
                }
            }

            @Override
            public void onSDNext(retrofit2.Response<T> o) {
                if (callback != null) {
                    // Only the body reaches the callback, so status and headers are dropped, and
                    // Retrofit gives a null body for an unsuccessful response.
                    callback.onSDHttpSuccess(o.body());
                }
            }
        };

        observable.compose(RxUtil.schedulersIoAndMain()).subscribe(disposable);
        return disposable;
    }

    @Override
    public <T> Disposable sendRequest(String baseUrl, String path, SDMethod method, SDMediaType mediaType, Map<String, Object> params, SDHttpCallback<T> callback) {
        return null;
    }

    @Override
    public <T> Disposable sendGetRequest(String path, Map<String, String> params, SDHttpCallback<T> callback) {
        // The URL is plain string concatenation with mBaseUrl, so exactly one slash must join base
        // and path.
        return sendGetRequest(mBaseUrl, path, params, callback);
    }

    @Override
    public <T> Disposable sendGetRequest(String baseUrl, String path, Map<String, String> params, final SDHttpCallback<T> callback) {
        // Base "/api" and path "/list" give "/api/list"; no slash is added or removed.
        return sendGetRequestByUrl(baseUrl + path, params, callback);
    }

    @Override
    public <T> Disposable sendGetRequestByUrl(String url, Map<String, String> params, SDHttpCallback<T> callback) {
        HashMap<String, Object> paramsNew = null;
        // A null or empty map becomes null. Either way no query params are added, and the copy
        // widens the values to Object.
        if (params != null && !params.isEmpty()) {
            paramsNew = new HashMap<>(params);
        }
        return sendGetRequestByUrl(url, null, paramsNew, callback);
    }


    @Override
    public <T> Disposable sendGetRequestByUrl(final String url, final Map<String, Object> header, final Map<String, Object> params, final SDHttpCallback<T> callback) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                // Thrown inside subscribe, so it reaches the error consumer, not the caller.
                if (url == null) {
                    throw new Exception("url is null");
                }
                HttpUrl httpUrl = HttpUrl.parse(url);
                HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
                if (params != null) {
                    Set<Map.Entry<String, Object>> entry = params.entrySet();
                    for (Map.Entry<String, Object> entry1 : entry) {
                        // addQueryParameter percent-encodes its input, unlike the common-param
                        // merge. A null value becomes "".
                        String value = entry1.getValue() == null ? "" : entry1.getValue().toString();
                        urlBuilder.addQueryParameter(entry1.getKey(), value);
                    }
                }
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(urlBuilder.build());
                // Header entries with a null key or a null value are skipped.
                if (header != null && header.size() > 0) {
                    Set<Map.Entry<String, Object>> entry = header.entrySet();
                    for (Map.Entry<String, Object> entry1 : entry) {
                        String key = entry1.getKey();
                        Object value = entry1.getValue();
                        if (key != null && value != null) {
                            requestBuilder.addHeader(key, value.toString());
                        }
                    }
                }
                Request request = requestBuilder.build();
                // The call goes through both interceptors, so the stored headers and common params
                // are added, and a non-200 status surfaces as an SDException in the error
                // consumer.
                Call call = mOkHttpClient.newCall(request);
                Response response = call.execute();
                // string() reads the whole body into memory and closes it.
                String resultJson = response.body().string();
                // T comes from the callback's generic superclass, so only a callback class that
                // directly extends a parameterized class, such as Foo<User>, yields User;
                // otherwise null is passed to JsonUtil.parse.
                Type type = getActualTypeArgument(callback.getClass());
                T t = JsonUtil.parse(resultJson, type);
                emitter.onNext(t);
            }
        }).compose(RxUtil.schedulersIoAndMain())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        if (callback != null) {
                            callback.onSDHttpSuccess(t);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        if (isResponseIntercept(t)) {
                            return;
                        }
                        if (callback != null) {
                            callback.onSDHttpError(t);
                        }
                    }
                });
    }


    @Override
    public <T> Disposable sendPostRequest(String baseUrl, String path, SDMediaType mediaType, final Map<String, Object> params, final SDHttpCallback<T> callback) {
        // The URL is plain concatenation, with no slash added between baseUrl and path.
        String url = baseUrl + path;
        return sendPostRequestByUrl(url, mediaType, params, callback);
    }

    @Override
    public <T> Disposable sendPostRequestByUrl(String url, SDMediaType mediaType, Map<String, Object> params, SDHttpCallback<T> callback) {
        return sendPostRequestByUrl(url, mediaType, null, params, callback);
    }

    @Override
    public <T> Disposable sendPostRequestByUrl(final String url, SDMediaType mediaType, final Map<String, Object> header, final Map<String, Object> params, final SDHttpCallback<T> callback) {
        // The choice is made on the media type text ignoring case, and mediaType must not be null.
        if (SDMediaType.FORM.getMediaType().equalsIgnoreCase(mediaType.getMediaType())) {
            //表单提交
            Observable<T> observable = Observable.create(new ObservableOnSubscribe<T>() {
                @Override
                public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                    // Each value passes through StringUtils.value before FormBody.Builder encodes
                    // it. The body is a FormBody, so the interceptor can merge common params into
                    // it.
                    FormBody.Builder fb = new FormBody.Builder();
                    if (params != null) {
                        Set<Map.Entry<String, Object>> entry = params.entrySet();
                        for (Map.Entry<String, Object> entry1 : entry) {
                            String key = entry1.getKey();
                            String value = StringUtils.value(entry1.getValue());
                            fb.add(key, value);
                        }
                    }
                    Request.Builder requestBuilder = new Request.Builder()
                            .url(url)
                            .post(fb.build());
                    if (header != null && header.size() > 0) {
                        Set<Map.Entry<String, Object>> set = header.entrySet();
                        for (Map.Entry<String, Object> entry : set) {
                            String key = entry.getKey();
                            Object value = entry.getValue();
                            if (key != null && value != null) {
                                String valueString = StringUtils.value(value.toString());
                                requestBuilder.addHeader(key, valueString);
                            }
                        }
                    }
                    Request request = requestBuilder.build();
                    // Runs synchronously inside subscribe, on the scheduler that subObservable
                    // sets up.
                    Response response = mOkHttpClient.newCall(request).execute();
                    String result = response.body().string();
                    Type type = getActualTypeArgument(callback.getClass());
                    T resp = JsonUtil.parse(result, type);
                    emitter.onNext(resp);
                }
            });
            return subObservable(observable, callback);
        } else if (SDMediaType.JSON.getMediaType().equalsIgnoreCase(mediaType.getMediaType())) {
            //json提交
            Observable<T> observable = Observable.create(new ObservableOnSubscribe<T>() {
                @Override
                public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                    String jsonString;
                    if (params != null) {
                        // Null params send an empty body; the interceptor then replaces it with
                        // "{}".
                        jsonString = mGson.toJson(params);
                    } else {
                        jsonString = "";
                    }

                    // MEDIA_TYPE_JSON is used as it stands, so its text matches setCommonParams's
                    // JSON branch, which merges the common params.
                    RequestBody requestBody = RequestBody.create(MediaType.parse(SDHttp.MEDIA_TYPE_JSON), jsonString);

                    Request.Builder requestBuilder = new Request.Builder()
                            .url(url)
                            .post(requestBody);
                    if (header != null && header.size() > 0) {
                        Set<Map.Entry<String, Object>> set = header.entrySet();
                        for (Map.Entry<String, Object> entry : set) {
                            String key = entry.getKey();
                            Object value = entry.getValue();
                            if (key != null && value != null) {
                                String valueString = StringUtils.value(value.toString());
                                requestBuilder.addHeader(key, valueString);
                            }
                        }
                    }
                    Request request = requestBuilder.build();
                    Response response = mOkHttpClient.newCall(request).execute();
                    String result = response.body().string();
                    Type type = getActualTypeArgument(callback.getClass());
                    T resp = JsonUtil.parse(result, type);
                    emitter.onNext(resp);
                }
            });
            return subObservable(observable, callback);
        }

        return null;
    }

    @Override
    public <T> Disposable sendPostFormRequest(String baseUrl, String path, Map<String, Object> params, SDHttpCallback<T> callback) {
        // Shortcut that fixes the media type to FORM; the URL is baseUrl + path.
        return sendPostRequest(baseUrl, path, SDMediaType.FORM, params, callback);
    }

    @Override
    public <T> Disposable sendPostJsonRequest(String baseUrl, String path, Map<String, Object> params, SDHttpCallback<T> callback) {
        // Shortcut that fixes the media type to JSON; the URL is baseUrl + path.
        return sendPostRequest(baseUrl, path, SDMediaType.JSON, params, callback);
    }

    @Override
    public void cancel(String tag, Disposable disposable) {
        // The disposable is disposed first, whatever tag is; with no client or a null tag, that is
        // all this does.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        if (mOkHttpClient == null) {
            return;
        }
        if (tag == null) {
            return;
        }

        //用于设置正在队列中的请求
        List<Call> queueCalls = mOkHttpClient.dispatcher().queuedCalls();
        // The queued list and the running list are searched separately, so at most two calls are
        // cancelled.
        extracted(tag, queueCalls);
        //用于设置正在运行的请求
        List<Call> runningCalls = mOkHttpClient.dispatcher().runningCalls();
        extracted(tag, runningCalls);
    }

    private void extracted(String tag, List<Call> calls) {
        if (calls == null || calls.isEmpty()) {
            return;
        }
        //只取消第一个匹配的请求
        for (Call call : calls) {
            // The tag is matched against header names, so a call is found only if it was sent with
            // a header named after the tag. Only the first match in each list is cancelled.
            if (call.request().headers().names().contains(tag)) {
                call.cancel();
                break;
            }
        }
    }

    /**
     * 反射得到Class<T> clazz的泛型类中的T
     * @param clazz Class
     * @param <T> 泛型
     * @return 泛型对象的类型，取不到时返回null
     */
    private <T> Type getActualTypeArgument(Class<T> clazz) {
        // Only the direct superclass is examined, not implemented interfaces, and its first type
        // argument is returned. For a class extending Foo<List<User>> the result is List<User>; a
        // non-parameterized superclass gives null.
        Type superclass = clazz.getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            ParameterizedType parameter = (ParameterizedType) superclass;
            Type[] parameters = parameter.getActualTypeArguments();
            if (parameters != null && parameters.length > 0) {
                return parameters[0];
            }
        }
        return null;
    }

}
