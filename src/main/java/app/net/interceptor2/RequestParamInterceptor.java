/*
 * Base OkHttp interceptor whose subclasses rewrite each request in prepareRequest before it
 * proceeds down the chain. Its helpers let a subclass merge the request's own parameters into a
 * map of extra parameters and rebuild the request. Those parameters come from the query string for
 * GET, or from a FormBody for the other listed methods. GET parameters go back into the URL, and
 * form POST parameters go into a new urlencoded body. Header helpers and the builder passed to
 * rewriteRequest carry any other changes.
 */
package app.net.interceptor2;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 基类拦截器，封装与Request处理相关的一些方法
 */
public abstract class RequestParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        // A null result from prepareRequest is rejected with a RuntimeException instead of being
        // passed to proceed.
        Request newRequest = prepareRequest(chain.request());

        if (newRequest == null) {
            throw new RuntimeException("Request返回值不能为空");
        }

        //noinspection ConstantConditions
        return chain.proceed(newRequest);
    }

    /**
     * 预处理Request
     */
    public abstract Request prepareRequest(Request request);


    /**
     * 根据request请求方法提取参数
     * GET, 提取请求url上"?"后的参数
     * POST,PUT,DELETE,PATCH : 提取FormBody方式提交的参数
     */
    public Map<String, String> extractParams(Request request) {

        // Returns null for other methods, for a missing or non-FormBody body and for an empty
        // form. A GET without a query gives an empty map instead.
        Map<String, String> bodyParams = null;
        String method = request.method();
        if ("GET".equals(method)) {
            bodyParams = queryToMap(request);
        } else if ("POST".equals(method) || "PUT".equals(method) || "DELETE".equals(method) || "PATCH".equals(method)) {
            RequestBody body = request.body();
            if (body != null && body instanceof FormBody) {
                bodyParams = formBodyToMap(request);
            }
        }

        return bodyParams;
    }

    /**
     * 给Request中添加Header信息的快捷方法
     */
    public void addHeader(Request.Builder builder, String key, String value) {
        if (builder != null) {
            builder.header(key, value);
        }
    }

    /**
     * 重写request
     */
    public Request rewriteRequest(final Request originRequest, Request.Builder builder, Map<String, String> requestParams) {

        // The request's own parameters are put after requestParams, so on a duplicate key the
        // original value wins. requestParams is changed in place and must be non-null whenever
        // there are parameters to add.
        Map<String, String> appendParams = extractParams(originRequest);
        if (!isMapEmpty(appendParams)) {
            requestParams.putAll(appendParams);
        }

        final String method = originRequest.method();
        if ("GET".equals(method)) {
            // The parameters go into the query string. buildGetRequest returns null when the
            // merged map is empty, and the builder passed in carries the added headers.
            return buildGetRequest(originRequest.url(), builder, requestParams);
        } else if (isFormPost(originRequest) && !isMapEmpty(requestParams)) {
            // Form POSTs get a fresh body built from the merged map, and entries with an empty key
            // are dropped. Other methods, or a form POST with no parameters, keep whatever body
            // the builder already has.
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : requestParams.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey())) {
                    formBodyBuilder.add(entry.getKey(), entry.getValue());
                }
            }
            RequestBody newFormBody = formBodyBuilder.build();
            // The new form body is serialized to text and wrapped again, so its content type
            // carries the UTF-8 charset.
            builder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), bodyToString(
                    newFormBody)));
        }

        return builder.build();
    }

    /**
     * get请求重写
     */
    public Request buildGetRequest(HttpUrl url, Request.Builder builder, Map<String, String> paramMap) {

        String baseUrl = url.toString();
        try {
            if (baseUrl.contains("?")) {
                baseUrl = baseUrl.substring(0, baseUrl.indexOf("?"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpUrl.Builder urlBuilder = url.newBuilder(baseUrl);

        if (!isMapEmpty(paramMap)) {

            Iterator<Map.Entry<String, String>> iterator = paramMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> param = iterator.next();
                // Parameters are appended in paramMap's iteration order.
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }

            builder.url(urlBuilder.build());

            return builder.build();
        }

        // With no parameters the request keeps its own URL.
        return builder.build();
    }

    /**
     * RequestBody to String
     */
    public String bodyToString(RequestBody requestBody) {
        // Writes the body into an in-memory okio buffer and reads it back as UTF-8. A null body
        // gives "", and a failed write gives the text "did not work".
        try {
            final Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (Exception e) {
            return "did not work";
        }
    }

    /**
     * map是否为空(或者map.size=0)
     */
    public boolean isMapEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    /**
     * 判断request是不是post + x-www-form-urlencoded方式提交
     */
    public boolean isFormPost(Request request) {

        // Matches only a POST whose body content type has exactly the subtype
        // x-www-form-urlencoded. A charset parameter is not part of the subtype, so it does not
        // change the result.
        if (request == null
                || !TextUtils.equals(request.method(), "POST")
                || (request.body() == null)
                || (request.body().contentType() == null)
                || (!TextUtils.equals(request.body().contentType().subtype(), "x-www-form-urlencoded"))) {
            return false;
        }

        return true;
    }

    /**
     * FormBody方式参数提取
     */
    public Map<String, String> formBodyToMap(Request request) {
        FormBody formBody = null;
        try {
            formBody = (FormBody) request.body();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> map = null;
        if (formBody != null) {
            int formBodySize = formBody.size();
            if (formBodySize > 0) {
                map = new HashMap<>();
                for (int i = 0; i < formBodySize; i++) {
                    String newValue = formBody.value(i);

                    // Empty values are stored as "". For a repeated name, the last value wins
                    // because later puts overwrite earlier ones.
                    if (!TextUtils.isEmpty(newValue)) {
                        map.put(formBody.name(i), newValue);
                    } else {
                        map.put(formBody.name(i), "");
                    }
                }
            }
        }
        return map;
    }

    /**
     * GET请求参数提取
     */
    public Map<String, String> queryToMap(Request request) {

        Map<String, String> map = null;
        HttpUrl url = request.url();

        // names Returns a set of the unique parameter names of this URL. Returns an empty set if there are no query parameters.
        Set<String> nameSet = url.queryParameterNames();
        // OkHttp gives an empty set for a URL without a query, so that case yields an empty map,
        // not null.
        if (nameSet != null) {
            Iterator<String> iterator = nameSet.iterator();
            map = new HashMap<>();
            int index = 0;
            String name;
            while (iterator.hasNext()) {
                name = iterator.next();
                // queryParameter(String name)  Returns the first query parameter named name decoded using UTF-8, or null if there is no such query parameter.
                map.put(name, url.queryParameter(name));
                index++;
            }
        }

        return map;
    }

    /**
     * 获取平台信息
     */
    public String getPlatform() {
        return "android";
    }
}
