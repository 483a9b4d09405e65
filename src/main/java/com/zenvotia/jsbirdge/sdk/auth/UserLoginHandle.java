/*
 * Reports logout success; AuthModule answers complete on true, error otherwise.
 */
package com.zenvotia.jsbirdge.sdk.auth;

public abstract class UserLoginHandle {
    public abstract void onLoginout(boolean success);
}
