/*
 * Wraps the page's web view, which the layout supplies as either a DWebView or a DX5WebView, and
 * routes work to the matching engine. Loading and script evaluation go through an IWebViewFun
 * presenter built for that engine. Bridge calls into page script, back navigation and
 * script-interface registration use the view directly. The constructor adds every object in
 * JsInterfaceHelper's shared map to the view. unTrack removes those objects and empties the map,
 * so a presenter created later adds nothing unless the map is filled again.
 */
package com.zenvotia.module.webapi.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zenvotia.module.common.model.dsbridge.DSParams;
import com.zenvotia.module.webapi.R;
import com.zenvotia.module.webapi.dsbridge.OnReturnValue;
import com.zenvotia.module.webapi.helper.JsInterfaceHelper;
import com.zenvotia.module.webapi.widget.DWebView;
import com.zenvotia.module.webapi.widget.DX5WebView;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.ui.activity.PageManager;
import app.ui.base.BasePage;
import app.util2.Logger;

public class WebViewPresenter extends BasePage implements IWebViewFun {

    public DWebView mDWebView;
    public DX5WebView mDx5WebView;
    public Gson mGson = new Gson();
    public IWebViewFun mIWebViewFun;

    public WebViewPresenter(PageManager activityContext, View view, Object mArgs) {
        super(activityContext);
        // Any view under webapi_web_view that is not a DWebView is cast to DX5WebView, so once
        // construction completes exactly one of mDWebView and mDx5WebView is set.
        View webView = view.findViewById(R.id.webapi_web_view);

        if(webView instanceof DWebView){
            mDWebView = (DWebView) webView;
            mIWebViewFun = new WebinitPresenter(mActivityContext,mDWebView,mArgs);
            initJsInterface(mDWebView,null);
        } else {
            mDx5WebView = (DX5WebView)webView;
            mIWebViewFun = new WebX5initPresenter(mActivityContext,mDx5WebView,mArgs);
            initJsInterface(null,mDx5WebView);
        }
    }

    private void clearJsInterface() {
        // Removes each interface name from whichever view exists, then clears the shared map,
        // which also affects every other user of JsInterfaceHelper.
        for (Map.Entry<String, Object> entry : JsInterfaceHelper.getJsInterfaceMap().entrySet()) {
            if(mDWebView != null){
                mDWebView.removeJavascriptObject(entry.getKey());
            }
            if(mDx5WebView != null){
                mDx5WebView.removeJavascriptObject(entry.getKey());
            }
        }
        JsInterfaceHelper.getJsInterfaceMap().clear();
    }


    @SuppressLint("JavascriptInterface")
    private void initJsInterface(WebView webView,com.tencent.smtt.sdk.WebView xwebView) {
        for (Map.Entry<String, Object> entry : JsInterfaceHelper.getJsInterfaceMap().entrySet()) {
            String interfaceName = entry.getKey();
            Object object = entry.getValue();
            // Only one of the two views is non-null here. The weak reference kept in
            // JsInterfaceHelper is reassigned to that view for each entry, so with an empty map
            // neither reference is updated.
            if(webView != null){
                JsInterfaceHelper.sWebViewWeakReference = new WeakReference<>(webView);
                webView.addJavascriptInterface(object, interfaceName);
                continue;
            }

            JsInterfaceHelper.sXWebViewWeakReference = new WeakReference<>(xwebView);
            xwebView.addJavascriptInterface(object, interfaceName);
        }

        //注册对js调用 js 接口回调监听
        if(JsInterfaceHelper.getJsInterfaceListener() != null){
            // The listener receives both views, one of which is null, and is called even when the
            // map was empty.
            JsInterfaceHelper.getJsInterfaceListener().onInitJsInterface(webView,xwebView);
        }
    }


    @Override
    public void evaluateJavascript(String url) {
        mIWebViewFun.evaluateJavascript(url);
    }

    public void jsAsyn(DSParams dsParams, OnReturnValue<String>  completionHandler) {
        // DSParams is serialized to JSON and passed as the single argument of the page's
        // invokeAsyn handler; the page's answer comes back through completionHandler.
        String content = mGson.toJson(dsParams);
        if(mDWebView != null){
            Logger.logDebug("webapi", "==js Asyn=" + content);
            mDWebView.callHandler("invokeAsyn", new Object[]{content},completionHandler);
        } else  if(mDx5WebView != null){
            Logger.logDebug("webapi", "==js Asyn x5=" + content);
            mDx5WebView.callHandler("invokeAsyn", new Object[]{content},completionHandler);
        }
    }



    /**
     * Counterpart of jsAsyn that sends the same JSON to invokeSyn but passes no callback.
     */
    public void jsSyn(DSParams dsParams) {
        String content = mGson.toJson(dsParams);
        if(mDWebView != null){
            Logger.logDebug("webapi", "==js Syn=" + content);
            mDWebView.callHandler("invokeSyn", new Object[]{content});
        } else if(mDx5WebView != null){
            Logger.logDebug("webapi", "==js Syn x5=" + content);
            mDx5WebView.callHandler("invokeSyn", new Object[]{content});
        }
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        // A null or empty encoding becomes UTF-8 and a null or empty mimeType becomes text/html
        // before the engine presenter sees them; for example, loadData(html, null, "") loads as
        // text/html in UTF-8.
        encoding = TextUtils.isEmpty(encoding) ? "UTF-8" : encoding;
        mimeType = TextUtils.isEmpty(mimeType) ? "text/html": mimeType;
        mIWebViewFun.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadUrl(String url) {
        mIWebViewFun.loadUrl(url);
    }


    @Override
    public void reload() {
        mIWebViewFun.reload();
    }

    @Override
    public void unTrack() {
        // The script interfaces are removed before the base class untracks the page.
        clearJsInterface();
        super.unTrack();
    }

    /**
     * Returns true only when a view had history and went back one step; false means no history
     * step was taken.
     */
    public boolean webGoBack() {
        if(mDWebView != null && mDWebView.canGoBack()){
            mDWebView.goBack();
            return true;
        } else if(mDx5WebView != null && mDx5WebView.canGoBack()){
            mDx5WebView.goBack();
            return true;
        }
        return false;
    }
}
