/*
 * Pushes login-related cookies into two cookie stores: the platform WebView store and the Tencent
 * X5 (smtt) store. syncThorCookies builds a domain-to-cookies map from a stored environment value
 * and the cached user's token. It hands the same map to applyCookies and applyTbsCookies, which
 * walk each domain and call setCookies or setTbsCookies. Those methods write name=value pairs,
 * skip blank ones, and then persist the store: CookieSyncManager below API 21, flush otherwise.
 */
package app.cookie;

import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.storage.AnalyticsHub;
import app.tracking.UserInfoCache;
import app.resources.util.AppUtil;
import app.util2.EmptyUtils;

import org.json.JSONObject;

/**
 * Cookie作用于登录相关
 */
public class CookieSync {

    public static void syncThorCookies() {
        // A missing key yields "", which leaves the environment cookies out.
        String env = AnalyticsHub.getInstance().getMmkvStore().getStringOr("thorenv", "");

        Map<String, Map<String, String>> cookies = new HashMap<>();
        // The same environment value is written under both thor_fe and thor_api.
        if (!TextUtils.isEmpty(env)) {
            Map<String, String> thorCookies = new HashMap<>();
            thorCookies.put("thor_fe", env);
            thorCookies.put("thor_api", env);
            cookies.put(".crowdfund.example", thorCookies);
        }
        JSONObject userInfo = UserInfoCache.getUserInfo();
        // If there is no user info or the sdToken is blank, the payment domain gets no entry. If
        // both sources are absent, the map stays empty and both apply methods return without
        // touching either store.
        if (userInfo != null) {
            String sdTokenPayH5 = userInfo.optString("sdToken");
            if (!TextUtils.isEmpty(sdTokenPayH5)) {
                Map<String, String> tokenCookies = new HashMap<>();
                tokenCookies.put("token", sdTokenPayH5);
                cookies.put("payment.mutual.example", tokenCookies);
            }
        }
        applyCookies(cookies);
        applyTbsCookies(cookies);
    }

    /**
     * This only reruns the full sync; nothing is removed first, so earlier cookies remain unless
     * overwritten.
     */
    public static void refreshCookies() {
        syncThorCookies();
    }

    /**
     * 按域名添加Cookie
     */
    public static void setCookies(String domain, Map<String, String> cookies) {
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        // Acceptance is enabled here as well, so a direct call works without going through
        // applyCookies.
        cookieManager.setAcceptCookie(true);
        if (!EmptyUtils.isMapEmpty(cookies)) {
            for (Map.Entry<String, String> e : cookies.entrySet()) {
                // Blank names or values are skipped; for example, {"token": ""} writes nothing for
                // that domain.
                if (TextUtils.isEmpty(e.getKey()) || TextUtils.isEmpty(e.getValue())) {
                    continue;
                }
                // Each pair goes in as its own "name=value" string, one setCookie call per cookie.
                cookieManager.setCookie(domain, e.getKey() + "=" + e.getValue());
            }
        }

        // The store is persisted even when the map had nothing to write.
        if (Build.VERSION.SDK_INT < 21) {
            android.webkit.CookieSyncManager.createInstance(AppUtil.getContext()).sync();
        } else {
            cookieManager.flush();
        }
    }

    /**
     * 按域名添加Cookie(X5版本)
     */
    public static void setTbsCookies(String domain, Map<String, String> cookies) {
        com.tencent.smtt.sdk.CookieManager cookieManager = com.tencent.smtt.sdk.CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (!EmptyUtils.isMapEmpty(cookies)) {
            for (Map.Entry<String, String> e : cookies.entrySet()) {
                if (TextUtils.isEmpty(e.getKey()) || TextUtils.isEmpty(e.getValue())) {
                    continue;
                }
                cookieManager.setCookie(domain, e.getKey() + "=" + e.getValue());
            }
        }
        // This uses the same version split as the platform store, but through the X5 classes.
        if (Build.VERSION.SDK_INT < 21) {
            com.tencent.smtt.sdk.CookieSyncManager.createInstance(AppUtil.getContext()).sync();
        } else {
            cookieManager.flush();
        }
    }

    /**
     * 按域名批量写入Cookie
     */
    public static void applyCookies(Map<String, Map<String, String>> cookies) {
        if (EmptyUtils.isMapEmpty(cookies)) {
            return;
        }

        //先启用Cookie机制
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        for (Map.Entry<String, Map<String, String>> entry : cookies.entrySet()) {
            // Blank domain keys are skipped; each remaining domain's map is written by setCookies.
            if (TextUtils.isEmpty(entry.getKey())) {
                continue;
            }
            setCookies(entry.getKey(), entry.getValue());
        }

    }

    /**
     * 按域名批量写入Cookie(X5版本)
     */
    public static void applyTbsCookies(Map<String, Map<String, String>> cookies) {
        if (EmptyUtils.isMapEmpty(cookies)) {
            return;
        }

        //先启用Cookie机制
        com.tencent.smtt.sdk.CookieManager cookieManager = com.tencent.smtt.sdk.CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        for (Map.Entry<String, Map<String, String>> entry : cookies.entrySet()) {
            // Blank domain keys are skipped here too, so both stores receive the same set of
            // domains.
            if (TextUtils.isEmpty(entry.getKey())) {
                continue;
            }
            setTbsCookies(entry.getKey(), entry.getValue());
        }
    }
}
