/*
 * Supplies OkHttp with cookies built from two values read from the AnalyticsHub store on every
 * request, rather than from server responses: a trafficlabel cookie and a thor_fe/thor_api pair,
 * each scoped to the request's host.
 */
package app.net;

import android.text.TextUtils;

import app.storage.AnalyticsHub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class ThorCookieJar implements CookieJar {
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        String threadEnv = AnalyticsHub.getInstance().getMmkvStore().getStringOr("thorenv", "");
        String thorLabel = AnalyticsHub.getInstance().getMmkvStore().getStringOr("trafficlabel", "");
        List<Cookie> cookies = new ArrayList<>();
        // 不是灰度环境并且有label的情况才存
        if (!"canary".equalsIgnoreCase(threadEnv) && !TextUtils.isEmpty(thorLabel)) {
            Cookie.Builder builder = new Cookie.Builder();
            Cookie val = builder.name("trafficlabel").value(thorLabel).domain(url.host()).build();
            cookies.add(val);
        }
        if (!TextUtils.isEmpty(threadEnv)) {
            Cookie.Builder builder = new Cookie.Builder();
            Cookie web = builder.name("thor_fe").value(threadEnv).domain(url.host()).build();
            Cookie api = new Cookie.Builder().name("thor_api").value(threadEnv).domain(url.host()).build();
            cookies.add(web);
            cookies.add(api);
        }
        // When both stored values are empty the list stays empty, and the shared empty list is
        // returned instead.
        if (cookies.size() == 0) {
            return Collections.emptyList();
        }
        return cookies;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

    }

}
