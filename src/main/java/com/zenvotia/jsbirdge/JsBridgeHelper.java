/*
 * Static registry that exposes JsBridge objects to page script under a JavaScript name, on either
 * a system WebView or an X5 WebView. Each bridge is recorded in sWebView2BridgeMap, keyed first by
 * the view instance and then by that name. Registering calls addJavascriptInterface and then
 * regist; unregistering calls removeJavascriptInterface and then unregist, which releases the
 * bridge and drops empty entries. registSdBridge and unregistSdBridge do this under the fixed
 * SD_BRIDGE_NAME, and the static flags hold the error reporter and the switch that JsBridge reads
 * before reporting.
 */
package com.zenvotia.jsbirdge;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.webkit.WebView;

import com.zenvotia.jsbirdge.channel.JsBridge;
import com.zenvotia.jsbirdge.error.ReportError;
import com.zenvotia.jsbirdge.sdk.SimpleJsBridge;
import com.zenvotia.jsbirdge.sdk.interfaces.SdBridgeCallback;
import com.zenvotia.jsbirdge.sdk.utils.Tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 帮助类，进行js与 java 交互通道的注册与销毁
 */
public class JsBridgeHelper {

    /**
     * Name the page script sees for the bridge added by registSdBridge, and the name that
     * unregistSdBridge removes.
     */
    public  static final String SD_BRIDGE_NAME = "SDNativeBridge";
    /**
     * Static holder for the error reporter, written by setReportError and read through
     * getReportError.
     */
    public static ReportError sReportError;

    /**
     * The outer key is the view object itself, of either WebView type, and the inner key is the
     * bridge name. If a name is registered twice on one view, only the newer bridge is kept.
     */
    public static Map<Object, Map<String,JsBridge>> sWebView2BridgeMap = new HashMap<>();
    /**
     * Read by JsBridge.canReport: while true, a released bridge stops reporting errors; when
     * false, every bridge reports whether released or not.
     */
    public static boolean sIsModuleMatchErrorFixed = true;

    public static ReportError getReportError() {
        return sReportError;
    }

    /**
     * 初始化 获取当前 app 的生命周期
     * @param pApplication 程序入口
     */
    public static void init(Application pApplication){
        Tools.registLifecycleListener(pApplication);
    }

    public static boolean isIsModuleMatchErrorFixed() {
        return sIsModuleMatchErrorFixed;
    }

    public static void regist( String pBridgeName, JsBridge pJsBridge, Object pWebView){
        Map<String, JsBridge> bridgeMap = sWebView2BridgeMap.get(pWebView);
        // Creates the per-view map on the first registration for a view; after that, the name
        // entry is added or replaced.
        if(bridgeMap == null){
            bridgeMap = new HashMap<>();
            bridgeMap.put(pBridgeName, pJsBridge);
            sWebView2BridgeMap.put(pWebView, bridgeMap);
        }else{
            bridgeMap.put(pBridgeName, pJsBridge);
        }
    }

    /**
     * 注册 js 与 java 交互通道
     */
    public static SimpleJsBridge registSdBridge(WebView pWebView, com.tencent.smtt.sdk.WebView pX5WebView, SdBridgeCallback pSdBridgeCallback){
        // Returns null when both views are null. Otherwise one bridge object is shared by both
        // views under the same name, so a page in either view reaches the same handlers.
        if(pWebView != null || pX5WebView != null){
            SimpleJsBridge nativeBridge = new SimpleJsBridge(pWebView, pX5WebView).setSdBridgeCallback(pSdBridgeCallback);
            if(pWebView != null){
                registeBridge(SD_BRIDGE_NAME, nativeBridge, pWebView);
            }

            if(pX5WebView != null){
                registeBridgeX5(SD_BRIDGE_NAME, nativeBridge, pX5WebView);
            }

            return nativeBridge;
        }else{
            return  null;
        }
    }

    /**
     * 注册 js 与 java 交互通道
     * @param pBridgeName 映射的名字
     * @param pJsBridge 实现类
     * @param pWebView 承载 js 的 view
     */
    public static void registeBridge(String pBridgeName, JsBridge pJsBridge, WebView pWebView){
        if(!TextUtils.isEmpty(pBridgeName) && pJsBridge != null && pWebView != null){
            // The object is exposed to page script first and recorded afterwards, so the map lists
            // only bridges that were actually added.
            pWebView.addJavascriptInterface(pJsBridge, pBridgeName);

            regist(pBridgeName, pJsBridge, pWebView);
        }
    }

    /**
     * 注册 js 与 java 交互通道  X5
     * @param pBridgeName 映射的名字
     * @param pJsBridge 实现类
     * @param pX5WebView 承载 js 的 view
     */
    public static void registeBridgeX5(String pBridgeName, JsBridge pJsBridge, com.tencent.smtt.sdk.WebView pX5WebView){
        // Same steps as registeBridge, for the X5 view; if the name is empty or the bridge or view
        // is null, the call does nothing.
        if(!TextUtils.isEmpty(pBridgeName) && pJsBridge != null && pX5WebView != null){
            pX5WebView.addJavascriptInterface(pJsBridge, pBridgeName);

            regist(pBridgeName, pJsBridge, pX5WebView);
        }
    }

    /**
     * 释放所有资源，调用该方法
     */
    public static void release() {
        Tools.release();
    }

    public static void releaseActivity(Activity pActivity) {
        Tools.releaseActivity(pActivity);
    }

    public static void setIsModuleMatchErrorFixed(boolean pIsModuleMatchErrorFixed) {
        sIsModuleMatchErrorFixed = pIsModuleMatchErrorFixed;
    }

    public static void setReportError(ReportError pReportError) {
        sReportError = pReportError;
    }

    /**
     * 解绑 obj 对象
     * @param pWebView 承载 js 的 view
     * @param pBridgeName 映射时使用的名字
     */
    public static void unRegisteBridge(WebView pWebView, String pBridgeName){
        if(pWebView != null && !TextUtils.isEmpty(pBridgeName)){
            // The name is removed from the page first; unregist then releases the bridge object.
            pWebView.removeJavascriptInterface(pBridgeName);

            unregist(pWebView, pBridgeName);
        }
    }


    /**
     * 解绑 obj 对象
     * @param pX5WebView X5 承载 js 的 view
     * @param pBridgeName 映射时使用的名字
     */
    public static void  unRegisteBridgeX5(com.tencent.smtt.sdk.WebView pX5WebView, String pBridgeName){
        if(pX5WebView != null && !TextUtils.isEmpty(pBridgeName)){
            pX5WebView.removeJavascriptInterface(pBridgeName);

            unregist(pX5WebView, pBridgeName);
        }
    }


    /**
     * Releases the bridge held under that name on that view and removes its entry. If the view is
     * not in the map, nothing happens.
     */
    public static void unregist(Object pWebView, String pBridgeName){
        Map<String, JsBridge> bridgeMap = sWebView2BridgeMap.get(pWebView);
        if(bridgeMap != null){
            JsBridge bridge = bridgeMap.get(pBridgeName);

            if(bridge != null){
                bridge.release();
            }

            bridgeMap.remove(pBridgeName);
            // Removes a view's key once it has no bridges left, so the outer map does not keep
            // empty entries.
            if(bridgeMap.size() <= 0){
                sWebView2BridgeMap.remove(pWebView);
            }
        }
    }

    /**
     * 注销注册的 js 与 java 交互通道
     */
    public static void unregistSdBridge(WebView pWebView, com.tencent.smtt.sdk.WebView pX5WebView){
        // Each call skips a null view, so either argument may be null. When both views share one
        // bridge from registSdBridge, its release runs once per view.
        unRegisteBridge(pWebView, SD_BRIDGE_NAME);
        unRegisteBridgeX5(pX5WebView, SD_BRIDGE_NAME);
    }



}
