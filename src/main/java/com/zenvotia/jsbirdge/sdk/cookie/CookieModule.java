/*
 * Exposes cookie operations to H5 pages over the JS bridge. The constructor registers "setCookie",
 * "getCookie" and "syncCookie" under the module name "cookie", and "flushCookie" under the module
 * name "appCustom". Each handler reads its parameters from the ResponseHandle, works on both the
 * Android system CookieManager and the com.tencent.smtt.sdk CookieManager, and answers through the
 * same handle. Writes and flushes go to both stores, while reads prefer the system store.
 */
package com.zenvotia.jsbirdge.sdk.cookie;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.zenvotia.jsbirdge.channel.JsBridge;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorCallback;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.sdk.CommonModule;

import java.util.HashMap;

import org.json.JSONObject;

public class CookieModule extends CommonModule {

    /**
     * All handlers are registered here, so they are live on the given bridge as soon as the module
     * is built.
     */
    public CookieModule(JsBridge bridge) {
        super(bridge);
        registSetCookie();
        registGetCookie();
        registSyncCookie();
        registAppCustom();
    }

    /**
     * Both stores are queried on every call. The system value wins when it is non-empty; otherwise
     * the smtt value is returned as is, which may itself be null or empty.
     */
    private String getCookie(String str) {
        String systemCookie = CookieManager.getInstance().getCookie(str);
        String tencentCookie = com.tencent.smtt.sdk.CookieManager.getInstance().getCookie(str);
        if (!TextUtils.isEmpty(systemCookie)){
            return systemCookie;
        }else {
            return tencentCookie;
        }
    }

    private void registAppCustom() {
        // This handler is registered under "appCustom" rather than getModule(), so H5 calls it as
        // appCustom.flushCookie. It does the same flush as cookie.syncCookie.
        mJsBridge.receiveMessageFromH5("appCustom", "flushCookie", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                syncCookie();
                handle.doResponseComplete(null);
            }
        });
    }

    private void registGetCookie() {
        mJsBridge.receiveMessageFromH5(getModule(), "getCookie", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                JSONObject jsonObject = handle.getParamsJson();
                // A null params object is answered with a parameter error ("business parameters
                // are empty") and no cookie.
                if (jsonObject != null){
                    // optString turns a missing "url" into an empty string, which is then passed
                    // to both cookie managers.
                    String url = jsonObject.optString("url");
                    String cookie = getCookie(url);
                    HashMap<String,Object> resultMap = new HashMap<>();
                    // The result map always has a "cookie" key, even when the looked-up value is
                    // null or empty.
                    resultMap.put("cookie",cookie);
                    handle.doResponseComplete(resultMap);
                }else {
                    handle.doResponseParamsError("业务参数是空的");
                }
            }
        });
    }

    private void registSetCookie() {
        mJsBridge.receiveMessageFromH5(getModule(), "setCookie", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                JSONObject jsonObject = handle.getParamsJson();
                if (jsonObject != null){
                    String url = jsonObject.optString("url");
                    String value = jsonObject.optString("value");
                    // The key is read exactly as spelled, "expries". A missing key gives an empty
                    // string, which makes setCookie leave out the Expires part.
                    String expries = jsonObject.optString("expries");
                    setCookie(url,value,expries);
                    handle.doResponseComplete(null);
                }else {
                    handle.doResponseParamsError("业务参数是空的");
                }
            }
        });
    }

    private void registSyncCookie() {
        mJsBridge.receiveMessageFromH5(getModule(), "syncCookie", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                syncCookie();
                handle.doResponseComplete(null);
            }
        });
    }

    /**
     * Builds "value;Expires=expires". For example, value "token=abc" with expires "X" gives
     * "token=abc;Expires=X". Expires is appended only when value is also non-empty, so an empty
     * value yields an empty string, and that empty string is still written to both stores.
     */
    private void setCookie(String url, String value, String expires) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(value)) {
            stringBuilder.append(value);
        }
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(expires)) {
            stringBuilder.append(";Expires=");
            stringBuilder.append(expires);
        }
        // The same string goes to both managers, so pages in either WebView engine see the cookie.
        CookieManager.getInstance().setCookie(url, stringBuilder.toString());
        com.tencent.smtt.sdk.CookieManager.getInstance().setCookie(url, stringBuilder.toString());
    }

    /**
     * Asks each cookie manager to persist its in-memory cookies. The system store is flushed
     * first, then the smtt store.
     */
    private void syncCookie() {
        CookieManager.getInstance().flush();
        com.tencent.smtt.sdk.CookieManager.getInstance().flush();
    }

    /**
     * The module name under which setCookie, getCookie and syncCookie are registered.
     */
    @Override
    public String getModule() {
        return "cookie";
    }

}
