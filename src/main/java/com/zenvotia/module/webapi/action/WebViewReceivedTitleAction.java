/*
 * Router action that returns the shared Observable through which WebViewClientHelper publishes
 * received page titles as maps holding "title" and "tag". The "tag" extra is passed to
 * getReceivedTitleObservable.
 */
package com.zenvotia.module.webapi.action;

import com.zenvotia.module.webapi.helper.WebViewClientHelper;

import java.util.Map;

import router.action.ActionHandler;
import router.call.ActionContext;

import io.reactivex.Observable;

/**
 * 获取WebView标题
 */
public class WebViewReceivedTitleAction implements ActionHandler {

    @Override
    public Observable<Map<String, Object>> action(ActionContext actionContext) {
        Object tag = actionContext.getExtra("tag");
        return WebViewClientHelper.getInstance().getReceivedTitleObservable(tag);
    }
}
