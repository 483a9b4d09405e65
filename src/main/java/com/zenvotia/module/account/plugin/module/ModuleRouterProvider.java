/*
 * Maps the account module's action names to action objects and returns them through findAction.
 * The other overrides return the fixed module name, app id and version code. The lifecycle hooks
 * have empty bodies.
 */
package com.zenvotia.module.account.plugin.module;

import com.zenvotia.module.core.facade.template.IModuleProvider;

import g.o.d.a.a.a_2;
import g.o.d.a.a.b_2;
import g.o.d.a.a.c_2;
import g.o.d.a.a.d_2;
import g.o.d.a.a.e_2;
import g.o.d.a.a.f_2;
import g.o.d.a.a.g_2;
import g.o.d.a.a.h_2;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public final class ModuleRouterProvider implements IModuleProvider {

    public static final String MODULE_NAME = "account";
    public static final String APP_ID = "com.zenvotia.module.account";
    public static final Integer VER_CODE = 1;


    /**
     * Raw map filled only in the constructor; keys are action names and values are the objects
     * findAction casts and returns.
     */
    public Map actions;

    public ModuleRouterProvider() {
        actions = new HashMap();
        // If any action constructor throws, the trace is printed and every put after it is
        // skipped, so the map keeps only the earlier entries.
        try {
            actions.put("is_token_exist", new d_2());
            actions.put("verify_code_send", new h_2());
            actions.put("mobile_login", new b_2());
            actions.put("wx_login", new g_2());
            actions.put("wx_bind", new f_2());
            actions.put("mobile_bind", new a_2());
            actions.put("refresh_token", new c_2());
            actions.put("token", new e_2());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public final String getAppId() {
        return APP_ID;
    }

    @Override
    public final int getVersionCode() {
        // VER_CODE is an Integer, so it is unboxed here and returns 1.
        return VER_CODE;
    }

    @Override
    public final void onAppInit() {
        //TODO just do nothing
    }

    @Override
    public final void afterLogin() {
        //TODO just do nothing
        //此处是模块的登录调用
    }

    @Override
    public final void onLogout() {
        //TODO just do nothing
    }


    @Override
    public final void onExit() {
        //TODO just do nothing
        //此处是程序退出的最后一个执行点，在这里设计优雅地退出
    }

    @Override
    public final g.o.d.d.a.a_2 findAction(String actionName) {
        Object action = actions.get(actionName);
        // An unregistered name, or null, gives null rather than an exception, so callers must
        // check the result before using it.
        if (action != null) {
            return ((g.o.d.d.a.a_2)action);
        }
        return null;
    }
}
