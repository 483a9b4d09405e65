/*
 * Declares the Retrofit endpoints for password login, password change, Wx bind and registration,
 * token refresh, verification codes, captcha checks, mobile binding and one-step login. Each
 * method returns an Observable of the server's SDResult wrapper, which can be run through
 * SDLoginHttpUtils.sendRequest. The v3 endpoints send their map as the request body through the
 * configured converter, while the v2 endpoints are form-encoded with one field per map entry.
 * Every path starts with a slash, so Retrofit resolves it against the root of the base URL and
 * drops any path the base URL carries.
 */
package com.zenvotia.phonelogin.api;

import com.zenvotia.phonelogin.entity.SDLoginUserInfo;
import com.zenvotia.sdhttp.bean.SDResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SDLoginApiService {

    //密码登录
    @POST("/api/account/v3/login-with-password")
    Observable<SDResult<SDLoginUserInfo>> loginWithPwd(@Body HashMap<String, String> options);


    //修改密码
    @POST("/api/account/v3/change-pwd")
    Observable<SDResult<Object>> changePwd(@Body HashMap<String, String> resetPasswordBeanIn);

    /**
     * Form-encoded: each map entry becomes one field, and Retrofit rejects a null key or null
     * value in a FieldMap with an IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("/api/account/v2/app-bind-wx")
    Observable<SDResult<Object>> bindWX(@FieldMap HashMap<String, Object> options);

    @FormUrlEncoded
    @POST("/api/account/v2/refreshToken")
    Observable<SDResult<SDLoginUserInfo>> refreshToken(@FieldMap HashMap<String, String> refreshTokenIn);

    @FormUrlEncoded
    @POST("/api/account/v2/regWithWx")
    Observable<SDResult<SDLoginUserInfo>> regWithWx(@FieldMap HashMap<String, Object> options);

    //获取验证码
    @POST("/api/account/v3/verify-code-send")
    Observable<SDResult<Object>> sendVerifyCode(@Body HashMap<String, String> options);

    //获取验证码 登录用
    @POST("/api/account/v3/verify-code-send-with-login")
    Observable<SDResult<Object>> sendVerifyCodeWithLogin(@Body HashMap<String, String> options);

    //绑定手机号前置验证
    @POST("/api/account/v3/start-captcha")
    Observable<SDResult<String>> startCaptcha(@Body HashMap<String, String> map);

    //登录前置验证
    @POST("/api/account/v3/start-captcha-with-login")
    Observable<SDResult<String>> startCaptchaWithLogin(@Body HashMap<String, String> map);

    //绑定手机号 二次认证
    @POST("/api/account/v3/verify-captcha")
    Observable<SDResult<Object>> verifyCaptcha(@Body HashMap<String, String> map);

    //登录 二次认证
    @POST("/api/account/v3/verify-captcha-with-login")
    Observable<SDResult<Object>> verifyCaptchaWithLogin(@Body HashMap<String, String> map);

    //绑定手机号 验证码校验
    @POST("/api/account/v3/bind-mobile")
    Observable<SDResult<SDLoginUserInfo>> verifyBind(@Body Map<String, Object> map);

    //登录 验证码校验
    @POST("/api/account/v3/reg-mobile")
    Observable<SDResult<SDLoginUserInfo>> verifyLogin(@Body Map<String, Object> map);

    /**
     * Takes String-only form fields, unlike bindWX and regWithWx, whose Object values Retrofit
     * converts to text.
     */
    @FormUrlEncoded
    @POST("/api/account/v2/oneLogin")
    Observable<SDResult<SDLoginUserInfo>> registerWithOneLogin(@FieldMap HashMap<String, String> options);

    @FormUrlEncoded
    @POST("/api/account/v2/bindMobileWithOneLogin")
    Observable<SDResult<SDLoginUserInfo>> registerWithOneBind(@FieldMap HashMap<String, String> options);

}
