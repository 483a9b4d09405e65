package com.zenvotia.sd_flutter_login.userinfo;

import com.zenvotia.phonelogin.utils.SDLoginUserManager;

/**
 * The login SDK's user part: init loads the signed-in user that the device keeps.
 */
public final class SDUserInfoPlugin {
    /**
     * Made when the class loads, so instance() never returns null.
     */
    private static final SDUserInfoPlugin INSTANCE = new SDUserInfoPlugin();

    private SDUserInfoPlugin() {
    }

    public static SDUserInfoPlugin instance() {
        return INSTANCE;
    }

    public void init() {
        SDLoginUserManager.getInstance();
    }
}
