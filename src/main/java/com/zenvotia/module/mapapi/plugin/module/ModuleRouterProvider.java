/*
 * Maps the mapapi module's five action names to action objects and returns them through
 * findAction. The other overrides return fixed identity values, and the lifecycle hooks have empty
 * bodies.
 */
package com.zenvotia.module.mapapi.plugin.module;

import com.zenvotia.module.core.facade.template.IModuleProvider;

import g.p.b.c.a_2;
import g.p.b.c.b_2;
import g.p.b.c.c_2;
import g.p.b.c.d_2;
import g.p.b.c.e_2;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public final class ModuleRouterProvider implements IModuleProvider {

    public static final String MODULE_NAME = "mapapi";
    public static final String APP_ID = "com.zenvotia.module.mapapi";
    public static final Integer VER_CODE = 1;


    /**
     * Filled once by the constructor and read by findAction; the names are case-sensitive, so
     * "getLng" and "getlng" are different keys.
     */
    public Map actions;

    public ModuleRouterProvider() {
        actions = new HashMap();
        // A throw from any constructor is printed and stops the rest of the puts; for example, a
        // failure at getLat leaves only getAddress and getLng.
        try {
            actions.put("getAddress", new a_2());
            actions.put("getLng", new d_2());
            actions.put("getLat", new c_2());
            actions.put("getCity", new b_2());
            actions.put("initLocation", new e_2());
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
        // Returns null for names that were never put or were lost to a constructor failure.
        Object action = actions.get(actionName);
        if (action != null) {
            return ((g.o.d.d.a.a_2)action);
        }
        return null;
    }
}
