/*
 * Maps the wxapi module's seven action names to action objects and returns them through
 * findAction. The other overrides return fixed identity values, and the lifecycle hooks have empty
 * bodies.
 */
package com.zenvotia.module.wxapi.plugin.module;

import com.zenvotia.module.core.facade.template.IModuleProvider;

import g.o.d.g.d.a_2;
import g.o.d.g.d.b_2;
import g.o.d.g.d.c_2;
import g.o.d.g.d.d_2;
import g.o.d.g.d.e_2;
import g.o.d.g.d.f_2;
import g.o.d.g.d.g_2;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public final class ModuleRouterProvider implements IModuleProvider {

    public static final String MODULE_NAME = "wxapi";
    public static final String APP_ID = "com.zenvotia.module.wxapi";
    public static final Integer VER_CODE = 1;


    /**
     * Holds the name-to-action entries built in the constructor; nothing else in the class writes
     * to it.
     */
    public Map actions;

    public ModuleRouterProvider() {
        actions = new HashMap();
        // The puts run in order inside one try, so an exception from one constructor drops that
        // entry and every later one; for example, a failure at web_share keeps only auth,
        // applet_share and template_impl.
        try {
            actions.put("auth", new a_2());
            actions.put("applet_share", new b_2());
            actions.put("template_impl", new g_2());
            actions.put("web_share", new e_2());
            actions.put("share_id_init", new f_2());
            actions.put("picture_share", new c_2());
            actions.put("text_share", new d_2());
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
        // Unboxes the Integer constant, so this returns 1.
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
        // A missing key gives null, so callers must check the result before using the action.
        if (action != null) {
            return ((g.o.d.d.a.a_2)action);
        }
        return null;
    }
}
