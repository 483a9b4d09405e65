/*
 * Turns route URLs into FlutterBoost open requests and pairs each request with an optional result
 * callback. openRoute sets the clear-task flag and gives the request a fresh id from
 * registerCallback. When the page closes, HybridManager's popRoute passes that id to onResult,
 * which hands the result over once.
 */
package app.hybrid;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

/**
 * 路由处理类
 *
 */
public class Router {

    // ================================== 单例处理开始 ==================================

    public static Router instance;

    // 单例模式
    public static Router getInstance() {
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router();
                }
            }
        }
        return instance;
    }
    // ================================== 单例处理结束 ==================================

    public int requestCounter = 2000;
    public Map<String, ResultCallback> callbacks = new HashMap<>();

    // 分配出一个唯一的请求标签
    public final String registerCallback(ResultCallback callback) {
        requestCounter++;
        // The key is a random UUID string. A null callback still gets a key but nothing is stored,
        // so a later onResult with it does nothing.
        String code = UUID.randomUUID().toString();
        if (callback != null) {
            callbacks.put(code, callback);
        }
        return code;
    }

    /**
     * 打开页面的请求处理. 解析url中的路径和参数后打开对应的路由界面.
     *
     * @param url      打开的请求路由. uri合法格式.
     * @param callback 回调处理逻辑
     */
    public void openUrlWithCallback(String url, ResultCallback callback) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getAuthority();
            boolean isFlutterPage = "flutter".equals(scheme);
            String path = uri.getPath();
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            Map<String, Object> params = new HashMap<>();
            if (queryParameterNames != null) {
                for (String key : queryParameterNames) {
                    String val = uri.getQueryParameter(key);
                    params.put(key, val == null ? "" : val);
                }
            }

            // 是否需要清除任务
            boolean clearTop = false;
            if (params.containsKey("flutter_clearTask")) {
                // Only the exact text true enables it; TRUE, 1 or an empty value leave it false.
                clearTop = "true".equals((String) params.get("flutter_clearTask"));
            }
            openRoute(path, params, clearTop, callback);
        }
    }

    /**
     * 打开页面的请求处理. 不需要回调.
     *
     * @param url 打开的请求路由. uri合法格式.
     */
    public void openUrl(String url) {
        openUrlWithCallback(url, null);
    }

    /**
     * 打开页面
     */
    public void openRoute(String path, Map<String, Object> params, boolean clearTop, ResultCallback callback) {
        // A given map is changed in place, so the caller sees the added flag.
        if (params == null) {
            params = new HashMap<>();
        }
        // Stored as a Boolean, replacing any parsed text, because HybridManager's pushFlutterRoute
        // casts it to boolean.
        params.put("flutter_clearTask", clearTop);
        FlutterBoostRouteOptions.Builder builder = new FlutterBoostRouteOptions.Builder();
        builder.pageName(path);
        builder.arguments(params);
        builder.uniqueId(registerCallback(callback));
        FlutterBoostRouteOptions request = builder.build();
        FlutterBoost.instance().open(request);
    }

    /**
     * 取出对应的回调, 并把结果交给它处理.
     *
     * @param url       回调对应的标签
     * @param resultMap 返回传递过来的值
     */
    public void onResult(String url, Map<String, Object> resultMap) {
        // Removing makes each callback fire at most once; a repeated or unknown id is ignored.
        ResultCallback callback = callbacks.remove(url);
        if (callback != null) {
            callback.onResult(resultMap);
        }
    }

    public abstract static class ResultCallback {
        public abstract void onResult(Map<String, Object> resultMap);
    }
}
