/*
 * Bridge object whose methods the page's JavaScript calls. Each method takes a value from the
 * page, finds a BaseJsAction by method name through JsActionHelper, and hands it the request and
 * the page context. hasNativeMethod only reports whether such an action exists. invokeAsyn also
 * passes a CompletionHandler for a later reply, while invokeSyn returns nothing to the caller.
 */
package com.zenvotia.module.webapi;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.zenvotia.module.common.model.dsbridge.DSParams;
import com.zenvotia.module.webapi.dsbridge.CompletionHandler;
import com.zenvotia.module.webapi.jsaction.BaseJsAction;
import com.zenvotia.module.webapi.jsaction.JsActionHelper;

import app.ui.activity.PageManager;
import app.resources.ToastUtil;
import app.util2.Logger;

public class InvokeJsApi {
    public PageManager mActivityContext;
    public Gson mGson = new Gson();


    public InvokeJsApi(PageManager mActivityContext) {
        this.mActivityContext = mActivityContext;
    }

    @JavascriptInterface
    public boolean hasNativeMethod(Object name) throws Exception {
        // A null name shows a toast and answers false instead of throwing.
        if (null == name) {
            ToastUtil.show("方法名为空");
            return false;
        }
        String jsonValue = name.toString();
        BaseJsAction jsAction = JsActionHelper.getInstance().getJsAction(jsonValue);
        return null != jsAction;
    }

    @JavascriptInterface
    public void invokeAsyn(Object params, CompletionHandler handler) throws Exception {
        if (null == params) {
            ToastUtil.show("方法名为空");
            return;
        }
        String jsonValue = params.toString();
        // Gson fills DSParams from the JSON text; malformed JSON throws JsonSyntaxException, which
        // leaves this method under its throws clause.
        DSParams dsParams = mGson.fromJson(jsonValue, DSParams.class);

        BaseJsAction jsAction = JsActionHelper.getInstance().getJsAction(dsParams.getMethod());
        // An unknown method name is ignored without a log entry, so the handler is never called.
        if (null != jsAction) {
            Logger.logDebug(WebTag.TAG, "=native=invoke Asyn=" + jsonValue);
            jsAction.handleAsyn(dsParams, handler, mActivityContext);
        }
    }

    @JavascriptInterface
    public void invokeSyn(Object params) throws Exception {
        if (null == params) {
            ToastUtil.show("方法名为空");
            return;
        }
        String jsonValue = params.toString();

        DSParams dsParams = mGson.fromJson(jsonValue, DSParams.class);

        BaseJsAction jsAction = JsActionHelper.getInstance().getJsAction(dsParams.getMethod());
        if (null != jsAction) {
            Logger.logDebug(WebTag.TAG, "=native=invoke Syn=" + jsonValue);
            // The sync path gets no handler, so any result has to come back through the action
            // itself.
            jsAction.handleSyn(dsParams, mActivityContext);
        }
    }


}
