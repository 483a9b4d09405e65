/*
 * Process-wide registry that holds two maps: bridge actions keyed by method name, and the
 * WebViewPresenter registered for each PageManager. Callers look up actions with getJsAction and
 * presenters with getWebViewPresenter. A page's entry stays until unRegister removes it.
 */
package com.zenvotia.module.webapi.jsaction;

import com.zenvotia.module.webapi.presenter.WebViewPresenter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.activity.PageManager;

public class JsActionHelper {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    public static volatile JsActionHelper mInstance = null;
    /**
     * A later addJsAction with the same method name replaces the earlier action; LinkedHashMap
     * keeps insertion order.
     */
    public Map<String, BaseJsAction> mMapAction = new LinkedHashMap<>();
    /**
     * Each entry holds its PageManager key and presenter until unRegister removes it; a lookup for
     * a page that is not registered returns null.
     */
    public Map<PageManager, WebViewPresenter> mWebViewPresenterMap = new HashMap<>();


    public static JsActionHelper getInstance() {
        if (mInstance == null){
            synchronized (JsActionHelper.class){
                if (mInstance == null){
                    mInstance = new JsActionHelper();
                }
            }
        }
        return mInstance;
    }


    public synchronized void addJsAction(BaseJsAction baseJsAction){
        mMapAction.put(baseJsAction.getMethodName(), baseJsAction);
    }

    public synchronized BaseJsAction getJsAction(String methodName){
        return mMapAction.get(methodName);
    }

    public WebViewPresenter getWebViewPresenter(PageManager contextProxy) {
        return mWebViewPresenterMap.get(contextProxy);
    }

    public void register(PageManager contextProxy, WebViewPresenter webViewPresenter) {
        mWebViewPresenterMap.put(contextProxy, webViewPresenter);
    }

    public void unRegister(PageManager contextProxy) {
        mWebViewPresenterMap.remove(contextProxy);
    }


}
