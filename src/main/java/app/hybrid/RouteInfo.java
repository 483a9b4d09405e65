/*
 * Splits a route URL into its scheme, path and query values, then merges any given arguments over
 * those values, keeping the raw URL alongside.
 */
package app.hybrid;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 需要进行路由跳转的相关信息
 *
 */
public class RouteInfo {

    public String url;

    public String scheme;

    public String path;

    public Map<String, Object> params;

    public RouteInfo(String url, int requestCode, String path, Map<String, Object> params) {
        this.url = url;
        // A null or empty url skips all parsing, so scheme, path and params stay null and
        // getParams then returns null.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            this.scheme = uri.getScheme();
            String schemePart = uri.getAuthority();
            this.path = uri.getPath();
            String queryPart = uri.getQuery();

            this.params = new HashMap<>();
            Set<String> queryParams = uri.getQueryParameterNames();
            if (queryParams != null) {
                for (String key : queryParams) {
                    String val = uri.getQueryParameter(key);
                    // A null lookup is stored as an empty string, so every query name from the URL
                    // appears as a key.
                    this.params.put(key, val == null ? "" : val);
                }
            }

            if (params != null && params.size() > 0) {
                this.params.putAll(params);
            }
        }
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getScheme() {
        return scheme;
    }

}
