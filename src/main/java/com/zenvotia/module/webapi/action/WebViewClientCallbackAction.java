/*
 * Router action that registers the caller's subscriber as the WebView client callback of the
 * current top page in WebViewClientHelper. It replaces any callback already held for that page,
 * and later callback() calls for that page reach this subscriber.
 */
package com.zenvotia.module.webapi.action;

import com.zenvotia.module.webapi.helper.WebViewClientHelper;

import app.activity.ActivityStack;
import router.action.ActionHandler;
import router.call.ActionCallback;
import router.call.ActionContext;

/**
 * WebView客户端回调
 */
public class WebViewClientCallbackAction implements ActionHandler {

    @Override
    public Void action(ActionContext actionContext) {
        ActionCallback callback = actionContext.getSubscriber();
        WebViewClientHelper.getInstance().register(ActivityStack.getInstance().getTopPage(), callback);
        return null;
    }
}
