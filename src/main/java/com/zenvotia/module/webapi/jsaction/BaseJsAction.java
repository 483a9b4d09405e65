/*
 * Base for named handlers that script calls reach through the bridge. Subclasses override
 * handleSyn for synchronous calls, or handleAsyn to answer later through the CompletionHandler.
 * Both default to doing nothing.
 */
package com.zenvotia.module.webapi.jsaction;

import com.zenvotia.module.common.model.dsbridge.DSParams;
import com.zenvotia.module.webapi.dsbridge.CompletionHandler;

import app.ui.activity.PageManager;

public abstract class BaseJsAction {

    public String mMethodName;

    public BaseJsAction(String methodName) {
        this.mMethodName = methodName;
    }

    public String getMethodName() {
        return mMethodName;
    }

    /**
     * java 作为 同步的被调用方
     */
    public void handleSyn(DSParams dsParams, PageManager contextProxy){}

    /**
     * java 作为异步实现方
     */
    public void handleAsyn(DSParams dsParams, CompletionHandler<String> completionHandler, PageManager contextProxy) {}

}
