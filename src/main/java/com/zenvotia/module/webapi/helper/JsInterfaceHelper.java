/*
 * Static registry for JavaScript interface objects and for the WebView that runs script. Objects
 * are collected by name in a shared map, and a listener can be set to install the interfaces on a
 * standard or X5 WebView. evaluateJavascript runs code on whichever WebView reference is set and
 * still alive, and it tries the standard one first.
 */
package com.zenvotia.module.webapi.helper;

import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 助手类
 */

public class JsInterfaceHelper {

    /**
     * Keyed by interface name, so adding a name that is already present replaces the earlier
     * object.
     */
    public static Map<String, Object> sJsInterfaceMap = new HashMap<>();
    public static JsInterfaceListener sJsInterfaceListener;
    /**
     * These are weak references, so the helper does not keep a destroyed WebView in memory;
     * callers assign these fields directly.
     */
    public static WeakReference<WebView> sWebViewWeakReference;
    public static WeakReference<com.tencent.smtt.sdk.WebView> sXWebViewWeakReference;

    /**
     * 添加js 接口   Add the js interface
     */
    public static void addJsInterface(String interfaceName, Object obj) {
        // Empty names and null objects are ignored.
        if (!TextUtils.isEmpty(interfaceName) && obj != null) {
            sJsInterfaceMap.put(interfaceName, obj);
        }
    }

    /**
     * 获取js 接口 Gets the js interface
     */
    public static Map<String, Object> getJsInterfaceMap() {
        return sJsInterfaceMap;
    }

    /**
     * 调取js 代码
     */
    public static void evaluateJavascript(String jsCode) {
        // If both references are alive, only the standard WebView runs the code. If neither is set
        // or alive, the call does nothing, and the script's result is ignored in both branches.
        if (sWebViewWeakReference != null && sWebViewWeakReference.get() != null) {
            sWebViewWeakReference.get().evaluateJavascript(jsCode, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        } else if (sXWebViewWeakReference != null && sXWebViewWeakReference.get() != null) {
            sXWebViewWeakReference.get().evaluateJavascript(jsCode, new com.tencent.smtt.sdk.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    /**
     * js 接口监听  Set up js Interface Listener
     */
    public static void setJsInterfaceListener(JsInterfaceListener listener) {
        sJsInterfaceListener = listener;
    }

    /**
     * 获取js 接口监听 Get js Interface Listener
     */
    public static JsInterfaceListener getJsInterfaceListener() {
        return sJsInterfaceListener;
    }

    public interface JsInterfaceListener {
        /**
         * 初始化js接口  Set up js Interface
         */
        void onInitJsInterface(WebView webView, com.tencent.smtt.sdk.WebView x5WebView);
    }

}
