/*
 * Describes the cosapi module by its app id, module name and version, and maps two action names to
 * handler objects built once in the constructor. findAction looks a handler up by its exact name.
 * The login, logout, exit and init hooks have empty bodies.
 */
package com.zenvotia.module.cosapi.plugin.module;

import com.zenvotia.module.core.facade.template.IModuleProvider;

import java.util.HashMap;
import java.util.Map;

import cos.action.CheckBucketAction;
import cos.action.CosUploadAction;
import router.action.ActionHandler;

public final class ModuleRouterProvider implements IModuleProvider {
    public static final String APP_ID = "com.zenvotia.module.cosapi";
    public static final String MODULE_NAME = "cosapi";
    public static final Integer VER_CODE = 1;

    /**
     * Keys are the exact action strings file_upload and config_init, and lookups are
     * case-sensitive.
     */
    public Map<String, ActionHandler> actions = new HashMap<>();

    public ModuleRouterProvider(){
        // If creating one handler throws, the stack trace is printed and any entries already added
        // stay, so the map can end up holding only part of the handlers.
        try {
            actions.put("file_upload", new CosUploadAction());
            actions.put("config_init", new CheckBucketAction());
        } catch (Exception e) {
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
        // VER_CODE is an Integer and is unboxed to int here.
        return VER_CODE;
    }

    @Override
    public void onLogout() {
    }

    @Override
    public void afterLogin() {
    }

    @Override
    public void onExit() {
    }

    @Override
    public ActionHandler findAction(String actionName) {
        // A name that is not in the map, null included, gives null.
        ActionHandler action = actions.get(actionName);
        return action == null ? null : action;
    }

    @Override
    public void onAppInit() {
    }
}
