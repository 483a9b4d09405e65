/*
 * Router action that prepares the web module in three steps. It starts X5 kernel setup unless
 * WebSettingHelper disables it, then registers the built-in native JS methods, and then
 * initialises the resource cache.
 */
package com.zenvotia.module.webapi.action;

import com.zenvotia.module.webapi.helper.JsNativeActionHelper;
import com.zenvotia.module.webapi.helper.WebSettingHelper;
import com.zenvotia.module.webapi.helper.X5WebViewHelper;
import com.zenvotia.module.webapi.helper.rescache.ResCacheHelper;

import router.action.ActionHandler;
import router.call.ActionContext;

/**
 * WebView初始化
 */
public class WebapiInitAppAction implements ActionHandler {

    @Override
    public Void action(ActionContext actionContext) {
        //初始化X5WebView
        if (WebSettingHelper.getInstance().isAutoInitX5WebView()) {
            // Call setAutoInitX5WebView(false) before this action runs to skip X5 setup here.
            X5WebViewHelper.initX5Web();
        }
        //初始化JS 动作配置
        JsNativeActionHelper.init();
        //初始化缓存
        ResCacheHelper.init();
        return null;
    }
}
