/*
 * Router action that registers a native method that JS can call synchronously. It is a
 * BaseJsAction for the "method" string, whose handleSyn passes the incoming DSParams, with the
 * calling page attached, to the caller's ParamsExecutor. The executor's return value is discarded,
 * so nothing is sent back to JS.
 */
package com.zenvotia.module.webapi.action;

import com.zenvotia.module.common.model.dsbridge.DSParams;
import com.zenvotia.module.webapi.jsaction.BaseJsAction;
import com.zenvotia.module.webapi.jsaction.JsActionHelper;

import app.ui.activity.PageManager;
import router.action.ActionHandler;
import router.call.ActionContext;
import router.call.ParamsExecutor;

/**
 * Native同步方法创建
 */
public class NativeSynCreateAction implements ActionHandler {

    @Override
    public Void action(ActionContext actionContext) {
        String method = actionContext.getString("method");
        final ParamsExecutor executor = actionContext.getExecutor();
        BaseJsAction action = new BaseJsAction(method) {
            @Override
            public void handleSyn(DSParams dsParams, PageManager context) {
                DSParams params = dsParams.copy().activityContext(context).build();
                executor.onExecute(params);
            }
        };
        JsActionHelper.getInstance().addJsAction(action);
        return null;
    }

}
