/*
 * Router action that stores the "user_agent" string from the call in the WebSettingHelper
 * singleton, replacing any value stored before.
 */
package com.zenvotia.module.webapi.action;

import com.zenvotia.module.webapi.helper.WebSettingHelper;

import router.action.ActionHandler;
import router.call.ActionContext;

/**
 * 设置UserAgent
 */
public class UserAgentInitAction implements ActionHandler {

    @Override
    public Void action(ActionContext actionContext) {
        String userAgent = actionContext.getString("user_agent");
        WebSettingHelper.getInstance().setUserAgent(userAgent);
        return null;
    }
}
