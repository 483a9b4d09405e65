/*
 * Answers a router call with the page URL last stored in the WebViewClientHelper singleton; it is
 * null until setCurPageUrl has been called.
 */
package com.zenvotia.module.webapi.action;

import com.zenvotia.module.webapi.helper.WebViewClientHelper;

import router.action.ActionHandler;
import router.call.ActionContext;

/**
 * 获取当前页面url
 */
public class CurPageUrlObtainAction implements ActionHandler {

    @Override
    public String action(ActionContext actionContext) {
        return WebViewClientHelper.getInstance().getCurPageUrl();
    }
}
