/*
 * Ends the session by deleting the stored user and account records, "com_id" and the cached share
 * key. It then clears cookies in both web view cookie stores and opens the login page.
 */
package app.tracking;

import android.app.Activity;

import com.zenvotia.agent.MainActivity;
import com.zenvotia.common.common.AppManager;

import k.q.a.cache.CacheManager;
import app.storage.AnalyticsHub;

public class UserLogout {
    public static void logout() {
        UserInfoCache.clearUserInfo();
        AccountCache.clearAccountInfo();
        AnalyticsHub.getInstance().getMmkvStore().removeKey("com_id");
        CacheManager.getInstance().remove2("user_sharekey");
        android.webkit.CookieManager webKitCookie = android.webkit.CookieManager.getInstance();
        // Removal runs asynchronously and its result is ignored; flush then writes the cookie
        // store to persistent storage.
        webKitCookie.removeAllCookies(new android.webkit.ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean aBoolean) {
            }
        });
        webKitCookie.flush();
        com.tencent.smtt.sdk.CookieManager tencentCookie = com.tencent.smtt.sdk.CookieManager.getInstance();
        tencentCookie.removeAllCookies(new com.tencent.smtt.sdk.ValueCallback<Boolean>() {

            @Override
            public void onReceiveValue(Boolean aBoolean) {

            }
        });
        tencentCookie.flush();
        // Data is cleared first so the login page starts with no session. With no current activity
        // the data is still cleared, but no page opens.
        Activity activity = AppManager.currentActivity();
        if (activity != null) {
            MainActivity.openLoginPage(activity);
        }
    }
}
