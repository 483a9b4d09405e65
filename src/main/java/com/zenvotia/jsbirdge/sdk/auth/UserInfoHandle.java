/*
 * Carries user data back; AuthModule sends the map as the response.
 */
package com.zenvotia.jsbirdge.sdk.auth;

import java.util.HashMap;

public abstract class UserInfoHandle {
    public abstract void onSetUserInfo(HashMap<String, Object> userInfo);
}
