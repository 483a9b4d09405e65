/*
 * Describes the "common" module to a module framework through IModuleProvider: a fixed app id,
 * module name and version code, lifecycle hooks, and action lookup by key. On logout it runs
 * LogoutAction, and on app init it runs InitChannelAction, each with a null argument. The login
 * and exit hooks do nothing.
 */
package com.zenvotia.module.common.plugin.module;

import com.zenvotia.module.core.facade.template.IModuleProvider;

import java.util.HashMap;
import java.util.Map;

import app.action.InitChannelAction;
import app.base.module.common.action.LogoutAction;
import router.action.ActionHandler;

public final class ModuleRouterProvider implements IModuleProvider {

    public static final String APP_ID = "com.zenvotia.module.common";

    public static final String MODULE_NAME = "common";

    public static final Integer VER_CODE = 1;

    /**
     * Raw map from action key to handler; it starts empty, and this class never adds to it.
     */
    public Map actions = new HashMap();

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
        // The Integer 1 is auto-unboxed to int.
        return VER_CODE;
    }

    @Override
    public final void afterLogin() {

    }

    @Override
    public final void onLogout() {
        (new LogoutAction()).action(null);
    }

    @Override
    public final void onExit() {

    }

    @Override
    public final void onAppInit() {
        (new InitChannelAction()).action(null);
    }

    @Override
    public final ActionHandler findAction(String kAction) {
        // A value that is not an ActionHandler would make the cast below throw ClassCastException.
        Object action = this.actions.get(kAction);
        // An unknown or null key returns null.
        if (action == null) {
            return null;
        }
        return (ActionHandler) action;
    }
}
