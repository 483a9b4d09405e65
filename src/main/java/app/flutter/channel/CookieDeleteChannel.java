/*
 * Method handler on the sd-cookiedelete channel. For the cookiedelete method it removes all
 * cookies from both the system WebView store and the X5 store, then answers with the incoming map
 * plus an empty result map.
 */
package app.flutter.channel;

import android.webkit.CookieManager;

import java.util.HashMap;
import java.util.Map;

import app.flutter.handler.BaseMethodHandler;

public class CookieDeleteChannel extends BaseMethodHandler {
    public CookieDeleteChannel(io.flutter.plugin.common.BinaryMessenger messenger) {
        super(messenger, "sd-cookiedelete");
    }

    /**
     * Exceptions are caught and printed; if the X5 step fails, the system cookies have already
     * been removed.
     */
    public static void clearCookies() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            if(cookieManager==null){
                return;
            }
            cookieManager.removeAllCookies(null);
            // flush writes the removal to persistent storage right away.
            cookieManager.flush();
            //X5WebView的CookieManager
            com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookie();
            com.tencent.smtt.sdk.CookieManager.getInstance().flush();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void handleCall(Map<String, Object> rawParams, ResultCallback callback) {
        // Other method names, or a null handler, get no reply at all.
        if (handler != null && "cookiedelete".equals(methodName)) {
            clearCookies();
            replyResult(rawParams, callback);
        }
    }

    public final void replyResult(Map<String, Object> rawParams, ResultCallback callback) {
        Map<String, String> result = new HashMap<>();
        // The result is written into the caller's map, so rawParams must be mutable.
        rawParams.put("result", result);
        callback.onResult(rawParams);
    }
}
