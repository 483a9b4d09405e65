package com.zenvotia.sd_flutter_login.login;

import android.app.Activity;

/**
 * What the login bridge asks of the app: the page a login starts from, and the signed-in user's token
 * that its requests carry.
 */
public interface SDLoginPluginCallback {
    Activity getActivity();

    String getSceneName();

    /** Receives the outcome of a WeChat authorization. */
    interface SDWxLoginHandle {
        /**
         * Constant names are lower case, so name() gives "success", "cancel" or "denied".
         */
        enum SDWxLoginStatus {
            success, cancel, denied
        }

        void onLoginResult(SDWxLoginStatus status, String code);
    }
}
