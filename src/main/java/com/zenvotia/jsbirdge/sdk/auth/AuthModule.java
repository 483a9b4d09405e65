/*
 * Exposes six login-related operations to the web page over the bridge under the "auth" module,
 * and leaves the actual work to a subclass through the AuthModuleCallback methods. Each handler
 * keeps its ResponseHandle and gives the subclass a callback object. The page gets an answer only
 * when the subclass invokes that callback, which may happen later. isLogin is the exception: it
 * answers at once from a boolean.
 */
package com.zenvotia.jsbirdge.sdk.auth;

import android.util.Log;

import com.zenvotia.jsbirdge.channel.JsBridge;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorCallback;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.sdk.CommonModule;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录相关的login实现
 */
public abstract class AuthModule extends CommonModule implements AuthModuleCallback {
    /**
     * All handlers are registered while the object is being constructed, so a subclass instance is
     * wired to the bridge as soon as super(jsBridge) returns.
     */
    public AuthModule(JsBridge jsBridge) {
        super(jsBridge);
        registLogin();
        registLogout();
        registIsLogin();
        registGetUserInfo();
        registBindMobile();
        registRefreshToken();
    }

    @Override
    public String getModule() {
        return "auth";
    }

    /**
     * 监听调用refreshToken方法
     */
    private void registRefreshToken(){
        // The handle is final so the anonymous UserInfoHandle can answer this particular request
        // whenever the subclass finishes refreshing; if onSetUserInfo is never called, the page
        // gets no reply.
        mJsBridge.receiveMessageFromH5(getModule(), "refreshToken", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                onRefreshToken(new UserInfoHandle() {
                    @Override
                    public void onSetUserInfo(HashMap<String, Object> userInfo) {
                        sendUserResponse(userInfo, handle);
                    }
                });
            }
        });
    }

    /**
     * 监听调用bindMobile方法
     */
    private void registBindMobile(){
        // Same pattern as refreshToken: the user map supplied by onBindMobile is sent back
        // unchanged as the success payload.
        mJsBridge.receiveMessageFromH5(getModule(), "bindMobile", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                onBindMobile(new UserInfoHandle() {
                    @Override
                    public void onSetUserInfo(HashMap<String, Object> userInfo) {
                        sendUserResponse(userInfo, handle);
                    }
                });
            }
        });
    }

    /**
     * 监听调用getUserInfo方法
     */
    private void registGetUserInfo(){
        mJsBridge.receiveMessageFromH5(getModule(), "getUserInfo", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                onGetUserInfo(new UserInfoHandle() {
                    @Override
                    public void onSetUserInfo(HashMap<String, Object> userInfo) {
                        sendUserResponse(userInfo, handle);
                    }
                });
            }
        });
    }

    /**
     * Shared by refreshToken, bindMobile and getUserInfo; it forwards the subclass's map as the
     * complete response without adding or checking keys.
     */
    private void sendUserResponse(HashMap<String, Object> userInfo, ResponseHandle handle){
        handle.doResponseComplete(userInfo);
    }

    /**
     * 监听调用isLogin方法
     */
    private void registIsLogin(){
        mJsBridge.receiveMessageFromH5(getModule(), "isLogin", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                Map<String,Object> data = new HashMap<>();
                // The boolean becomes a string flag, e.g. onIsLogin() returning true yields
                // {"isLogin":"1"} and false yields {"isLogin":"0"}.
                data.put("isLogin",onIsLogin()?"1":"0");
                handle.doResponseComplete(data);
            }
        });
    }

    /**
     * 监听调用logout方法
     */
    private void registLogout(){
        mJsBridge.receiveMessageFromH5(getModule(), "logout", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                onLogout(new UserLoginHandle() {
                    @Override
                    public void onLoginout(boolean success) {
                        Log.e("bridge_sdk","onLoginout 回调");
                        // Neither outcome carries data; the page tells success from failure only
                        // by whether the complete or the error path is taken.
                        if(success){
                            handle.doResponseComplete(null);
                        }else {
                            handle.doResponseError(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * 监听login调用
     */
    private void registLogin(){
        mJsBridge.receiveMessageFromH5(getModule(), "login", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                onLogin(new UserInfoHandle() {
                    @Override
                    public void onSetUserInfo(HashMap<String, Object> userInfo) {
                        Log.e("bridge_sdk","login 回调");
                        // Answers directly instead of through sendUserResponse, with the same
                        // result.
                        handle.doResponseComplete(userInfo);
                    }
                });
            }
        });
    }


}
