/*
 * Router action that passes a synchronous JS call, given as DSParams under "ds_params", to a
 * page's WebViewPresenter through jsSyn. The page is the "act_context" extra when that is a
 * PageManager, otherwise the top page, and no result goes back to the caller.
 */
package com.zenvotia.module.webapi.action;

import com.zenvotia.module.common.model.dsbridge.DSParams;
import com.zenvotia.module.webapi.jsaction.JsActionHelper;
import com.zenvotia.module.webapi.presenter.WebViewPresenter;

import app.ui.activity.PageManager;
import app.activity.ActivityStack;
import router.action.ActionHandler;
import router.call.ActionContext;

/**
 * JS同步方法调用
 */
public class JsInvokeCreateAction implements ActionHandler {

    @Override
    public Void action(ActionContext actionContext) {
        final DSParams dsParams = (DSParams) actionContext.getParcelable("ds_params");
        Object obContext = actionContext.getExtra("act_context");
        PageManager activityContext = ActivityStack.getInstance().getTopPage();
        if (null != obContext && obContext instanceof PageManager) {
            activityContext = (PageManager) obContext;
        }
        WebViewPresenter presenter = JsActionHelper.getInstance().getWebViewPresenter(activityContext);
        // Nothing happens if no presenter is known for that page.
        if (presenter != null) {
            presenter.jsSyn(dsParams);
        }
        return null;
    }

}
