package k.q.a.cache;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class RouteUtils {

    /**
     * Takes the text between the last '.' before the first '?' and that '?'. For "a.b.Page?x=1"
     * this gives "Page". With no '.' there, it takes the text up to the first '?'.
     */
    public static String getPageName(String url) {
        int startIndex;
        if (url.lastIndexOf(".") == -1) {
            startIndex = -1;
        } else {
            startIndex = url.lastIndexOf(".", url.contains("?") ? url.indexOf("?") : url.length());
        }
        int endIndex;
        if (url.contains("?")) {
            endIndex = url.indexOf("?");
        } else {
            endIndex = url.length();
        }
        return url.substring(startIndex + 1, endIndex);
    }

    public static String buildFlutterUrl(String pageName, HashMap<String, String> params) {
        String route;
        if (TextUtils.isEmpty(pageName)) {
            // An empty page name is rejected with an exception.
            throw new NullPointerException("请传入页面名称");
        } else {
            route = "agent://flutter/" + pageName;
            if (!MapUtils.isEmpty(params)) {
                StringBuilder data = new StringBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    data.append(entry.getKey());
                    data.append("=" + entry.getValue() + "&");
                }
                route = route + "?" + data.toString();
            }
        }
        return route;
    }

    /**
     * The text after the last '.' of the URL's last path segment, without query or fragment; "" when
     * there is none.
     */
    public static String getFileExtension(String url) {
        String path = url.split("[?#]", 2)[0];
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
