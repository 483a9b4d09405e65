/*
 * Lists the auth hooks AuthModule calls for each bridge request. All but onIsLogin reply through a
 * callback object, so implementations may finish asynchronously, and each may throw
 * MethodNotImplementationException, which AuthModule's handlers do not catch.
 */
package com.zenvotia.jsbirdge.sdk.auth;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;

public interface AuthModuleCallback {
    /**
     * 是否已经登录
     */
    boolean onIsLogin() throws MethodNotImplementationException;
    /**
     * 已经成功登录后获取用户信息
     */
    void onGetUserInfo( UserInfoHandle callback ) throws MethodNotImplementationException;
    /**
     * 登录接口，登录成功后返回用户信息
     */
    void onLogin(UserInfoHandle callback) throws MethodNotImplementationException;
    /**
     * 刷新token
     */
    void onRefreshToken(UserInfoHandle callback) throws MethodNotImplementationException;
    /**
     * 退出登录
     */
    void onLogout(UserLoginHandle callback) throws MethodNotImplementationException;
    /**
     * 绑定手机号
     */
    void onBindMobile(UserInfoHandle callback) throws MethodNotImplementationException;
}
