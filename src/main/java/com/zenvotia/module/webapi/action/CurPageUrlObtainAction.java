package com.zenvotia.module.webapi.action;

import com.zenvotia.module.webapi.helper.WebViewClientHelper;

import kit.shared.router.action.handler.ActionHandler;
import kit.shared.router.action.model.ActionContext;

/**
 * 获取当前页面url
 */
public class CurPageUrlObtainAction implements ActionHandler {

    @Override
    public String action(ActionContext actionContext) {
        return WebViewClientHelper.getInstance().getCurPageUrl();
    }
}
