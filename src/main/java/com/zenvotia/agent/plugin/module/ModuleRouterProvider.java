/*
 * Describes one app module to the module framework. It returns fixed identity values: the app id,
 * the module name and version 1. It looks up action handlers by name in an in-memory map, and it
 * runs one initialisation action when the app starts. The login, logout and exit hooks do nothing.
 */
package com.zenvotia.agent.plugin.module;

import com.zenvotia.module.core.facade.template.IModuleProvider;

import java.util.HashMap;
import java.util.Map;

import app.init.CosInitAction;
import router.action.ActionHandler;

public final class ModuleRouterProvider implements IModuleProvider {

    /**
     * Maps action names to handlers. It starts empty and nothing shown here fills it, so
     * findAction returns null until some caller puts entries into this public map.
     */
    public Map actions = new HashMap();

    public static final String APP_ID = "com.zenvotia.agent";

    public static final String MODULE_NAME = "main";

    public static final Integer VER_CODE = 1;

    @Override // com.zenvotia.module.core.facade.template.IModuleProvider
    public final void afterLogin() {
    }

    @Override // com.zenvotia.module.core.facade.template.IModuleProvider
    public final ActionHandler findAction(String actionName) {
        // A stored value that is not an ActionHandler makes the cast below throw
        // ClassCastException.
        Object value = this.actions.get(actionName);
        if (value == null) {
            return null;
        }
        return (ActionHandler) value;
    }

    @Override // com.zenvotia.module.core.facade.template.IModuleProvider
    public final String getAppId() {
        return APP_ID;
    }

    @Override // com.zenvotia.module.core.facade.template.IModuleProvider
    public final String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public final int getVersionCode() {
        return VER_CODE.intValue();
    }

    @Override // com.zenvotia.module.core.facade.template.IModuleProvider
    public final void onAppInit() {
        new CosInitAction().action(null);
    }

    @Override // com.zenvotia.module.core.facade.template.IModuleProvider
    public final void onExit() {
    }

    @Override // com.zenvotia.module.core.facade.template.IModuleProvider
    public final void onLogout() {
    }
}
