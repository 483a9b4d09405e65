/*
 * Router action that passes an asynchronous JS call, given as DSParams under "ds_params", to a
 * page's WebViewPresenter and sends the page's reply to the caller's subscriber. The page is the
 * "act_context" extra when that is a PageManager, otherwise the top page of the activity stack.
 * The action returns null at once, and the value arrives later through the subscriber.
 */
package com.zenvotia.module.webapi.action;

import com.zenvotia.module.common.model.dsbridge.DSParams;
import com.zenvotia.module.webapi.dsbridge.OnReturnValue;
import com.zenvotia.module.webapi.jsaction.JsActionHelper;
import com.zenvotia.module.webapi.presenter.WebViewPresenter;

import app.ui.activity.PageManager;
import app.activity.ActivityStack;
import router.action.ActionHandler;
import router.call.ActionCallback;
import router.call.ActionContext;

/**
 * JS异步方法调用
 */
public class JsInvokeAsynCreateAction implements ActionHandler {

    @Override
    public Void action(ActionContext actionContext) {
        final DSParams dsParams = (DSParams) actionContext.getParcelable("ds_params");
        final ActionCallback subscriberOb = actionContext.getSubscriber();
        Object obContext = actionContext.getExtra("act_context");
        PageManager activityContext = ActivityStack.getInstance().getTopPage();
        if (null != obContext && obContext instanceof PageManager) {
            activityContext = (PageManager) obContext;
        }
        OnReturnValue onValue = new OnReturnValue<String>() {
            @Override
            public void onValue(String value) {
                subscriberOb.onSubscriber(value);
            }
        };
        WebViewPresenter presenter = JsActionHelper.getInstance().getWebViewPresenter(activityContext);
        // If no presenter is known for the page, nothing is sent and the subscriber is never
        // called.
        if (presenter != null) {
            presenter.jsAsyn(dsParams, onValue);
        }
        return null;
    }

}
