package app.base.module.common.action;

import app.tracking.AccountCache;
import app.tracking.UserInfoCache;
import router.action.ActionHandler;
import router.call.ActionContext;

/**
 * The common module's part of a logout: the signed-in user and account it keeps are dropped.
 */
public class LogoutAction implements ActionHandler {
    /**
     * Result type is Void, so null is the only value to return.
     */
    @Override
    public Void action(ActionContext context) {
        // Both caches are cleared on every call, even when nobody is signed in.
        UserInfoCache.clearUserInfo();
        AccountCache.clearAccountInfo();
        return null;
    }
}
