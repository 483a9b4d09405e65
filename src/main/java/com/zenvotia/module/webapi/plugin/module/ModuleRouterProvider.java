/*
 * Entry point the router core uses for the webapi module. It reports the module's id, name and
 * version, and maps action names to handler instances created once in the constructor. On app
 * start it runs the module's init action. findAction returns the handler for a name, or null when
 * the name is not mapped. The login, logout and exit hooks do nothing here.
 */
package com.zenvotia.module.webapi.plugin.module;

import com.zenvotia.module.core.facade.template.IModuleProvider;
import com.zenvotia.module.webapi.action.CurPageUrlObtainAction;
import com.zenvotia.module.webapi.action.JsInvokeAsynCreateAction;
import com.zenvotia.module.webapi.action.JsInvokeCreateAction;
import com.zenvotia.module.webapi.action.NativeAsynCreateAction;
import com.zenvotia.module.webapi.action.NativeSynCreateAction;
import com.zenvotia.module.webapi.action.UserAgentInitAction;
import com.zenvotia.module.webapi.action.WebViewClientCallbackAction;
import com.zenvotia.module.webapi.action.WebViewReceivedTitleAction;
import com.zenvotia.module.webapi.action.WebapiInitAppAction;

import java.util.HashMap;
import java.util.Map;

import router.action.ActionHandler;

public final class ModuleRouterProvider implements IModuleProvider {

    //======= 模块应用相关定义 =========
    public final static String APP_ID = "com.zenvotia.module.webapi";
    public final static String MODULE_NAME = "webapi";
    public final static Integer VER_CODE = 1;
    //======= Action 映射列表 =========
    public Map<String, ActionHandler> actions = new HashMap<>();

    public ModuleRouterProvider() {
        // One try wraps all the registrations. If one action's constructor throws, the later
        // actions stay unregistered and only a stack trace is printed, but the provider is still
        // created.
        try {
            // Keys are the exact action names callers pass to findAction, so case matters, as in
            // getReceivedTitle.
            actions.put("cur_page_url", new CurPageUrlObtainAction());
            actions.put("url_load_callback", new WebViewClientCallbackAction());
            actions.put("js_syn", new JsInvokeCreateAction());
            actions.put("js_asyn", new JsInvokeAsynCreateAction());
            actions.put("user_agent", new UserAgentInitAction());
            actions.put("native_syn", new NativeSynCreateAction());
            actions.put("native_asyn", new NativeAsynCreateAction());
            actions.put("getReceivedTitle", new WebViewReceivedTitleAction());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public String getAppId() {
        return APP_ID;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public int getVersionCode() {
        // VER_CODE is an Integer that is auto-unboxed to the int return value here.
        return VER_CODE;
    }

    @Override
    public void onAppInit() {
        //应用初始化，为了软件启动快速响应，请不要在这进行阻塞操作，可以在这启动新线程进行操作
        new WebapiInitAppAction().action(null);
    }

    @Override
    public void afterLogin() {
        //用户登陆后 、切换账号，可以初始化用户数据

    }

    @Override
    public void onLogout() {
        //账号主动退出，请清空你的用户数据

    }

    @Override
    public void onExit() {
        //App退出

    }

    @Override
    public final ActionHandler findAction(String action) {
        // A HashMap lookup; an unmapped name or a null name yields null.
        ActionHandler v = actions.get(action);
        if (v == null) {
            return null;
        }
        return v;
    }

}
