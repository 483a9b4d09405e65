/*
 * Receives Wx login and bind results: login success carries user data, bind success nothing, each
 * failure a message.
 */
package com.zenvotia.phonelogin.api;

import com.zenvotia.phonelogin.entity.SDLoginUserInfo;

public interface SDLoginWXCallBack {

    //微信登录回调
    void onWxLoginSuccess(SDLoginUserInfo userInfo);

    void onWxBindSuccess();

    void onWxLoginFail(String s);

    void onWxBindFail(String s);
}
