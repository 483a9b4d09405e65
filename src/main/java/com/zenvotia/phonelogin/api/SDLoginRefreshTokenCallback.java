/*
 * Receives a token refresh outcome: new user data, or a failure message.
 */
package com.zenvotia.phonelogin.api;

import com.zenvotia.phonelogin.entity.SDLoginUserInfo;

public interface SDLoginRefreshTokenCallback {


    void refreshSuccess(SDLoginUserInfo userInfo);

    void refreshFail(String s);
}
