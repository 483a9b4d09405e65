package com.zenvotia.module.core.facade.template;

import router.action.ActionHandler;

/**
 * A module of the app as the action registry sees it: who it is, the app events it hears, and the
 * actions it answers by name.
 */
public interface IModuleProvider {
    String getAppId();

    String getModuleName();

    int getVersionCode();

    /**
     * Hooks called at app events, each with no arguments and no result.
     */
    void onAppInit();

    void afterLogin();

    void onLogout();

    void onExit();

    /** The handler for an action of this module, or null when it has none by that name. */
    ActionHandler findAction(String actionName);
}
