/*
 * Reports password login, password change and code sending; only login success carries user data,
 * and each failure carries a message string.
 */
package com.zenvotia.phonelogin.api;

import com.zenvotia.phonelogin.entity.SDLoginUserInfo;

public interface SDPhoneLoginPwdCallback {

    void loginWithPwdSuccess(SDLoginUserInfo userInfo);

    void loginWithPwdFail(String s);

    void changePwdSuccess();

    void changePwdFail(String s);

    void sendVerifyCodeSuccess();

    void sendVerifyCodeFail(String s);
}
