/*
 * Reports both code-login steps: sending the verification code, then verifying it to obtain user
 * data.
 */
package com.zenvotia.phonelogin.api;

import com.zenvotia.phonelogin.entity.SDLoginUserInfo;

public interface SDPhoneLoginCallback {

    void sendVerifyCodeSuccess();

    void sendVerifyCodeFail(String s);

    void verifyCodeSuccess(SDLoginUserInfo userInfo);

    void verifyCodeFail(String s);
}
