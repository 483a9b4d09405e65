/*
 * Checks that the app's stored environment and traffic label turn into HTTP cookies in
 * ThorCookieJar and into WebView cookies through CookieSync. Both tests write into the shared MMKV
 * store of AnalyticsHub first, because the jar and the sync read their values from it. A fresh
 * ThorCookieJar is built after each change so every load sees the values just written.
 */
package app.cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.net.ThorCookieJar;
import app.storage.AnalyticsHub;
import app.tracking.UserInfoCache;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)

public class CookiesTest {

    @Test
    public void cookieJarSendsTheEnvironmentAndLabelForTheRequestHost() {
        AnalyticsHub.getInstance().getMmkvStore().putString("thorenv", "test2");
        AnalyticsHub.getInstance().getMmkvStore().putString("trafficlabel", "blue");
        List<Cookie> cookies = new ThorCookieJar().loadForRequest(HttpUrl.get("https://api.broker.example/x"));
        // With an environment of "test2" and a label of "blue", the jar yields three cookies; the
        // label cookie comes first and is scoped to the host of the request URL.
        assertEquals(3, cookies.size());
        assertEquals("trafficlabel", cookies.get(0).name());
        assertEquals("api.broker.example", cookies.get(0).domain());

        // Switching the environment to "canary" drops one cookie, leaving two; clearing both
        // values below leaves none at all.
        AnalyticsHub.getInstance().getMmkvStore().putString("thorenv", "canary");
        assertEquals(2, new ThorCookieJar().loadForRequest(HttpUrl.get("https://api.broker.example/x")).size());
        AnalyticsHub.getInstance().getMmkvStore().putString("thorenv", "");
        AnalyticsHub.getInstance().getMmkvStore().putString("trafficlabel", "");
        assertTrue(new ThorCookieJar().loadForRequest(HttpUrl.get("https://api.broker.example/x")).isEmpty());
    }

    @Test
    public void syncWritesTheWebCookiesForTheSignedInUser() {
        AnalyticsHub.getInstance().getMmkvStore().putString("thorenv", "test2");
        Map<String, Object> user = new HashMap<>();
        user.put("sdToken", "tok-5");
        // The signed-in user's sdToken must be saved before the sync, since the payment domain's
        // cookie carries it as "token".
        UserInfoCache.saveUserInfo(user);

        CookieSync.syncThorCookies();

        android.webkit.CookieManager web = android.webkit.CookieManager.getInstance();
        assertTrue(web.getCookie("payment.mutual.example").contains("token=tok-5"));
        // The crowdfund domain gets thor_fe set to the environment value "test2" written above.
        assertTrue(web.getCookie(".crowdfund.example").contains("thor_fe=test2"));
    }
}
