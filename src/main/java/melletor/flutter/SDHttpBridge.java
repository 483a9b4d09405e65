/*
 * Serves a group of "net" calls from Flutter through ChannelRouter and carries them out with an
 * ISDHttp client. initSDK and resetSDK store host, timeout, public headers and public parameters
 * on the singleton and rebuild the client. setCookie and delCookie edit the local cookie list, and
 * net turns a call's argument map into doRequest arguments. The client's intercepters read the
 * bridge's fields each time they are invoked, so later changes to headers, parameters or cookies
 * reach them without a rebuild. net needs initSDK or resetSDK to have run first, because sdHttp
 * stays null until buildSDHttp runs.
 */
package melletor.flutter;

import android.text.TextUtils;

import com.alibaba.fastjson.parser.Feature;
import com.google.gson.Gson;
import com.zenvotia.sdhttp.ISDHttp;
import com.zenvotia.sdhttp.SDHttp;
import com.zenvotia.sdhttp.bean.SDCookie;
import com.zenvotia.sdhttp.bean.SDMediaType;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdhttp.exception.SDException;
import com.zenvotia.sdhttp.intercepter.SDCookieIntercepter;
import com.zenvotia.sdhttp.intercepter.SDHeaderIntercepter;
import com.zenvotia.sdhttp.intercepter.SDParamsIntercepter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;
import common.json.util.JsonUtil;

import okhttp3.HttpUrl;

public class SDHttpBridge {

    public static SDHttpBridge instance = null;
    /**
     * Creates the shared bridge on first use. The plugin and every handler registered below work
     * on this one instance's fields.
     */
    public static SDHttpBridge getInstance() {
        if (instance == null) {
            synchronized (SDHttpBridge.class){
                if(instance == null){
                    instance = new SDHttpBridge();
                }
            }
        }
        return instance;
    }


    /**
     * Stays null until buildSDHttp runs, so doRequest must not be reached before initSDK or
     * resetSDK.
     */
    public ISDHttp sdHttp;
    public String baseUrl;
    /**
     * Passed to the builder for all three timeout arguments. initSDK keeps the previous value when
     * a call carries none.
     */
    public long timeout;
    /**
     * Returned as is by the params intercepter. initSDK and resetSDK replace this map wholesale
     * and never merge into it, and the same holds for publicHeaders.
     */
    public Map<String, String> publicParameters = new HashMap<>();
    public Map<String, String> publicHeaders = new HashMap<>();
    /**
     * Returned by the cookie intercepter in place of the cookies it is handed. setCookie fills
     * this list and delCookie prunes it.
     */
    public List<SDCookie> cookies = new ArrayList<>();//本地cookies
    public Gson gson = new Gson();


    /**
     * All five handlers share the "net" group, and unregisterHandlers removes exactly these five
     * names.
     */
    public void registerHandlers() {
        registerInitSDK();
        registerResetSDK();
        registerSetCookie();
        registerDelCookie();
        registerNet();
    }

    /**
     * No field is cleared here, so a later attach reuses the stored host, headers, parameters,
     * cookies and client.
     */
    public void unregisterHandlers(){
        ChannelRouter.getInstance().removeHandler("net","initSDK");
        ChannelRouter.getInstance().removeHandler("net","net");
        ChannelRouter.getInstance().removeHandler("net","resetSDK");
        ChannelRouter.getInstance().removeHandler("net","setCookie");
        ChannelRouter.getInstance().removeHandler("net","delCookie");
    }


    /**
     * 初始化SD
     */
    public final void buildSDHttp() {
        // Each call builds a fresh client from the current baseUrl and timeout and replaces the
        // earlier client. Requests already started keep whichever client they were sent on.
        sdHttp = SDHttp.createSDHttp()
                .baseUrl(baseUrl)
                .timeout(timeout, timeout, timeout)
                .cookie(new SDCookieIntercepter() {
                    /**
                     * @param cookies 服务返回的cookie
                     * @return 下次请求应该传递的cookie
                     */
                    @Override
                    public List<SDCookie> onCookieIntercepter(List<SDCookie> cookies) {
                        // The cookies passed in are not kept: the local list is what goes back. A
                        // null list is first replaced by an empty one, so the intercepter never
                        // returns null.
                        if (getCookies() == null) {
                            setCookies(new ArrayList<>());
                        }
                        return getCookies();
                    }
                })
                .header(new SDHeaderIntercepter() {
                    /**
                     * @return 公共请求头
                     */
                    @Override
                    public Map<String, String> onHeaderIntercepter(Map<String, String> headsMap) {
                        // headsMap is ignored, and the bridge's publicHeaders map is returned in
                        // its place.
                        if (getPublicHeaders() == null) {
                            setPublicHeaders(new HashMap<>());
                        }
                        return getPublicHeaders();
                    }
                })
                .params(new SDParamsIntercepter() {
                    /**
                     * 通用参数
                     * @param paramsMap 请求参数
                     */
                    @Override
                    public Map<String, String> onParamsIntercepter(Map<String, String> paramsMap) {
                        // paramsMap is ignored in the same way, and publicParameters is returned
                        // instead.
                        if (getPublicParameters() == null) {
                            setPublicParameters(new HashMap<>());
                        }
                        return getPublicParameters();
                    }
                })
                .createHttpEngine();

    }

    /**
     * 注册，设置Cookie
     */
    public void registerSetCookie() {
        ChannelRouter.getInstance().registerHandler("net", "setCookie", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object arguments, FlutterReply reply) {
                // Each entry needs a numeric "expires". A missing or non-numeric one throws from
                // the Number cast or from longValue. Because the list was already replaced before
                // the loop, such a failure leaves only the cookies added so far.
                Map<String, Object> map = (Map<String, Object>) arguments;
                List<HashMap<String, Object>> cookies = (List<HashMap<String, Object>>) map.get("cookies");
                if (cookies != null) {
                    // This replaces the list rather than merging into it, so cookies absent from
                    // this call are dropped. An empty "cookies" list clears every cookie and still
                    // replies success.
                    setCookies(new ArrayList<>());
                    SDCookie sdCookie;
                    for (HashMap<String, Object> obj : cookies) {
                        sdCookie = new SDCookie()
                                .setDomain((String) obj.get("domain"))
                                .setExpires(((Number) obj.get("expires")).longValue())
                                .setName((String) obj.get("name"))
                                .setValue((String) obj.get("value"));
                        getCookies().add(sdCookie);
                    }
                    reply.onResult(0, "success");
                } else {
                    // A call without a "cookies" key leaves the local list untouched.
                    reply.onResult(1, "failure");
                }
            }
        });
    }

    /**
     * 注册，删除Cookie
     */
    public void registerDelCookie() {
        ChannelRouter.getInstance().registerHandler("net", "delCookie", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object arguments, FlutterReply reply) {
                Map<String, Object> map = (Map<String, Object>) arguments;
                String domain = (String) map.get("domain");
                List<String> names = (List<String>) map.get("names");//cookie key list
                // A cookie is removed only when its domain equals the given domain exactly and its
                // name is in names. Given (a, sid), (a, uid) and (b, sid) with domain a and names
                // [sid], the list keeps (a, uid) and (b, sid). A null domain matches nothing.
                if (names != null && names.size() > 0 && getCookies() != null && getCookies().size() > 0) {
                    // Removing through the iterator lets the list shrink during the walk without a
                    // ConcurrentModificationException.
                    Iterator iterator = getCookies().iterator();
                    while (iterator.hasNext()) {
                        SDCookie sdCookie = (SDCookie) iterator.next();
                        if (sdCookie.getDomain() != null && sdCookie.getDomain().equals(domain)) {
                            for (String n : names) {
                                if (n.equals(sdCookie.getName())) {
                                    iterator.remove();
                                    // One matching name is enough. Calling remove again on the
                                    // same element would throw IllegalStateException.
                                    break;
                                }
                            }
                        }
                    }
                }
                // The reply is success even when nothing matched or names was empty.
                reply.onResult(0, "success");
            }
        });
    }

    /**
     * 注册初始化SDK
     */
    public void registerInitSDK() {
        ChannelRouter.getInstance().registerHandler("net", "initSDK", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object arguments, FlutterReply reply) {
                // Only keys that are present change state, unlike resetSDK, which clears absent
                // maps and host.
                Map<String, Object> map = (Map<String, Object>) arguments;
                //域名
                Object host = map.get("host");
                if (host != null) {
                    setBaseUrl((String) host);
                }
                //超时
                Object o = map.get("timeout");
                if (o != null) {
                    // The value goes through text, so 30000 and "30000" both parse, but 1.5 throws
                    // NumberFormatException.
                    setTimeout(Long.parseLong(String.valueOf(o)));
                }
                //请求头
                Object publicHeaders = map.get("publicHeaders");
                if (publicHeaders != null) {
                    // The channel map is copied into a HashMap with every value turned into its
                    // String form, which is what the Map<String,String> intercepters hand out.
                    setPublicHeaders(toStringMap(publicHeaders));
                }
                //公共参数
                Object publicParameters = map.get("publicParameters");
                if (publicParameters != null) {
                    setPublicParameters(toStringMap(publicParameters));
                }
                //应用Config
                buildSDHttp();
                reply.onResult(0, "success");
            }
        });
    }

    /**
     * 注册，网络请求
     */
    public void registerNet() {
        ChannelRouter.getInstance().registerHandler("net", "net", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object arguments, FlutterReply reply) {
                try {
                    // Any exception while reading the arguments or starting the request, such as a
                    // bad cast or a null sdHttp, becomes code 1 with the exception's message.
                    final Map<String, Object> parameter = (Map<String, Object>) arguments;
                    String url = (String) parameter.get("url");
                    //url
                    HttpUrl httpUrl = HttpUrl.parse(url);
                    // HttpUrl.parse returns null for anything that is not an absolute http or
                    // https URL, so such a url is joined to baseUrl as plain text. A base ending
                    // in "/api" and url "/list" give a path ending "/api/list", while url "list"
                    // would give "/apilist".
                    if (httpUrl == null) {
                        url = getBaseUrl() + url;
                    }
                    //method: get/post
                    String method = null;
                    // An absent key leaves method null, which doRequest refuses. Only a present
                    // but empty value defaults to "get".
                    if (parameter.containsKey("method")) {
                        method = (String) parameter.get("method");
                        method = TextUtils.isEmpty(method) ? "get" : method;
                    }
                    //encoding: form/json/url
                    String encoding = null;
                    if (parameter.containsKey("encoding")) {
                        encoding = (String) parameter.get("encoding");
                        // An absent key leaves encoding null, so a POST without it is refused. An
                        // empty value or "url" becomes "form".
                        encoding = TextUtils.isEmpty(encoding) || "url".equals(encoding) ? "form" : encoding;
                    }
                    //timeout
                    long timeout = 0;
                    // A value that is missing, null or not a Number leaves 0. doRequest treats 0
                    // as no per-path timeout, and a bad value is only logged, never reported to
                    // Flutter.
                    if (parameter.containsKey("timeout")) {
                        try {
                            timeout = ((Number) parameter.get("timeout")).longValue();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //parameters
                    Map<String, Object> parameters = null;
                    if (parameter.containsKey("parameters")) {
                        // Both maps are passed on unchanged and are null when their key is absent.
                        parameters = (Map<String, Object>) parameter.get("parameters");
                    }
                    //headers
                    Map<String, Object> headers = null;
                    if (parameter.containsKey("headers")) {
                        headers = (Map<String, Object>) parameter.get("headers");
                    }
                    doRequest(url, method, encoding, headers, parameters, timeout, reply);
                } catch (Exception e) {
                    e.printStackTrace();
                    reply.onResult(1, e.getMessage());
                }
            }
        });
    }

    /**
     * 重置SDK
     */
    public void registerResetSDK() {
        ChannelRouter.getInstance().registerHandler("net", "resetSDK", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object arguments, FlutterReply reply) {
                // host is always overwritten, so a missing one sets baseUrl to null. Absent header
                // or parameter maps become empty maps, while timeout keeps its old value when it
                // is absent or not a whole number. Cookies are left as they are.
                Map<String, Object> data = (Map<String, Object>) arguments;
                //域名
                setBaseUrl((String) data.get("host"));
                //统一参数
                Object publicParameters = data.get("publicParameters");
                if (publicParameters != null) {
                    setPublicParameters(toStringMap(publicParameters));
                } else {
                    setPublicParameters(new HashMap<>());
                }
                //请求头
                Object publicHeaders = data.get("publicHeaders");
                if (publicHeaders != null) {
                    setPublicHeaders(toStringMap(publicHeaders));
                } else {
                    setPublicHeaders(new HashMap<>());
                }
                //超时
                Object o = data.get("timeout");
                if (o != null) {
                    try {
                        setTimeout(Long.parseLong(o.toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                buildSDHttp();
                reply.onResult(0, "success");
            }
        });
    }

    /**
     * The method match ignores case. For POST, encoding must be form or json, and anything else
     * replies code 1. A successful response is re-encoded to JSON and decoded into a Map, then
     * sent with code 0. Failures also reply code 0, through sendErrorResult.
     */
    public final void doRequest(final String url,
                           String method,
                           String encoding,
                           Map<String, Object> headers,
                           Map<String, Object> params,
                           long timeout,
                           FlutterReply reply) {
        if ("get".equalsIgnoreCase(method)) {
            // HttpUrl.parse needs an absolute URL here. When timeout is positive, it is set on the
            // client before sending, keyed by the encoded path alone, for example "/api/list",
            // without host or query.
            String relativeUrl = HttpUrl.parse(url).encodedPath();
            if (timeout > 0) {
                sdHttp.timeout(relativeUrl, timeout, timeout, timeout);
            }
            sdHttp.sendGetRequestByUrl(url, headers, params, new SDHttpCallback<Object>() {
                @Override
                public void onSDHttpError(Throwable e) {
                    sendErrorResult(e, reply);
                }

                @Override
                public void onSDHttpSuccess(Object response) {
                    String content = JsonUtil.toJson(response);
                    // The cast assumes the response is a JSON object; the parse features control
                    // how its numbers decode.
                    Map<String, Object> data = (Map<String, Object>) JsonUtil.fromJson(content, Map.class, getParseFeatures());
                    reply.onResult(0, data);
                }
            });
        } else if ("post".equalsIgnoreCase(method)) {
            //POST FORM 提交
            if ("form".equalsIgnoreCase(encoding)) {
                // This uses the same timeout step as GET, so a failed parse here throws into
                // registerNet's catch.
                String relativeUrl = HttpUrl.parse(url).encodedPath();
                if (timeout > 0) {
                    sdHttp.timeout(relativeUrl, timeout, timeout, timeout);
                }
                sdHttp.sendPostRequestByUrl(url, SDMediaType.FORM, headers, params, new SDHttpCallback<Object>() {
                    @Override
                    public void onSDHttpError(Throwable e) {
                        sendErrorResult(e, reply);
                    }

                    @Override
                    public void onSDHttpSuccess(Object response) {
                        String content = JsonUtil.toJson(response);
                        Map<String, Object> data = (Map<String, Object>) JsonUtil.fromJson(content, Map.class, getParseFeatures());
                        reply.onResult(0, data);
                    }
                });
            } else if ("json".equalsIgnoreCase(encoding)) { //POST JSON提交
                HttpUrl httpUrl = HttpUrl.parse(url);
                String scheme = httpUrl.scheme();// 协议名称，例如https
                String host = httpUrl.host();// 域名 例如 www.baidu.com
                String relativeUrl = httpUrl.encodedPath(); //相对地址
                if (timeout > 0) {
                    sdHttp.timeout(relativeUrl, timeout, timeout, timeout);
                }
                // SDMediaType.JSON asks the client to send params as a JSON body, while the form
                // branch passes SDMediaType.FORM.
                sdHttp.sendPostRequestByUrl(url, SDMediaType.JSON, headers, params, new SDHttpCallback<Object>() {
                    @Override
                    public void onSDHttpError(Throwable e) {
                        sendErrorResult(e, reply);
                    }

                    @Override
                    public void onSDHttpSuccess(Object response) {
                        String content = JsonUtil.toJson(response);
                        Map<String, Object> data = (Map<String, Object>) JsonUtil.fromJson(content, Map.class, getParseFeatures());
                        reply.onResult(0, data);
                    }
                });
            } else {
                reply.onResult(1, "POST网络请求，数据格式只支持 FORM 、JSON");
            }
        } else {
            reply.onResult(1, "网络请求只支持 GET、POST");
        }

    }

    /**
     * Json decode 特征（去掉 UseBigDecimal）
     */
    public final int getParseFeatures() {
        // This clears only the UseBigDecimal bit from the default mask, whether or not it was set,
        // so decimals decode as Double instead of BigDecimal while all other default features stay
        // on.
        int features = JsonUtil.DEFAULT_PARSER_FEATURE;
        features &= ~Feature.UseBigDecimal.getMask();
        return features;
    }


    /**
     * 回复错误信息
     */
    public final void sendErrorResult(Throwable e, FlutterReply reply) {
        // The reply code is always 0, so Flutter must tell failure apart by the outer code -1000.
        // The inner "data" map carries the SDException's own code and message, or -10000 with the
        // throwable's message, falling back to a fixed text when that message is empty.
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("code", -1000);
        returnMap.put("msg", "网络错误");
        if (e != null && e instanceof SDException) {
            SDException sdException = (SDException) e;
            Map<String, Object> map = new HashMap<>();
            map.put("code", sdException.getCode());
            map.put("msg", sdException.getMessage());
            returnMap.put("data", map);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("code", -10000);
            String msg = e.getMessage();
            map.put("msg", TextUtils.isEmpty(msg) ? "网络未知错误" : msg);
            returnMap.put("data", map);
        }
        reply.onResult(0, returnMap);
    }


    private String getBaseUrl() {
        return baseUrl;
    }

    private void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    private void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    private Map getPublicParameters() {
        return publicParameters;
    }

    /**
     * The raw Map parameter means nothing checks element types, so only toStringMap's output
     * guarantees String values here.
     */
    private void setPublicHeaders(Map publicHeaders) {
        this.publicHeaders = publicHeaders;
    }

    private Gson getGson() {
        return gson;
    }

    /**
     * Entries with a null value are dropped, and a null key becomes "null", so {"a": 1, "b": null}
     * gives {"a": "1"}. An argument that is not a Map throws ClassCastException.
     */
    private Map<String, String> toStringMap(Object source) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) source).entrySet()) {
            if (entry.getValue() != null) {
                result.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        return result;
    }

    private Map getPublicHeaders() {
        return publicHeaders;
    }

    private void setPublicParameters(Map publicParameters) {
        this.publicParameters = publicParameters;
    }

    /**
     * The intercepters go through this accessor on each use, so they see whatever list setCookies
     * stored last.
     */
    private List<SDCookie> getCookies() {
        return cookies;
    }

    private void setCookies(List<SDCookie> cookies) {
        this.cookies = cookies;
    }
}
