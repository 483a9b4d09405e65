/*
 * Connects Flutter calls on the "login" channel to the phone-login SDK. Each register method
 * installs one ChannelRouter handler that reads its arguments, drives an SDK utility, and answers
 * through FlutterReply with 0 and a result (a user-info map or null) or -1 and a message. The
 * initSDK handler stores settings in shared fields that later handlers read, so Flutter has to
 * call it before the others. WeChat flows run in two stages: a handler stores a callback in
 * wxLoginHandle and starts WeChat authorization, and dispatchWxLoginResult later feeds the
 * returned code into that callback. The one shared instance also holds the plugin callback that
 * supplies the activity and the value sent as token.
 */
package app.login;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvotia.phonelogin.SDPhoneLoginSdk;
import com.zenvotia.phonelogin.api.SDLoginParamsInterceptor;
import com.zenvotia.phonelogin.api.SDLoginRefreshTokenCallback;
import com.zenvotia.phonelogin.api.SDLoginWXCallBack;
import com.zenvotia.phonelogin.api.SDPhoneLoginCallback;
import com.zenvotia.phonelogin.api.SDPhoneLoginPwdCallback;
import com.zenvotia.phonelogin.entity.SDLoginUserInfo;
import com.zenvotia.phonelogin.utils.SDLoginPwdUtils;
import com.zenvotia.phonelogin.utils.SDLoginRefreshTokenUtils;
import com.zenvotia.phonelogin.utils.SDLoginUtils;
import com.zenvotia.phonelogin.utils.SDLoginWXUtils;
import com.zenvotia.sd_flutter_login.login.SDLoginPluginCallback;
import com.zenvotia.sdhttp.bean.SDCookie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;

/**
 * Keeps one set of login settings and callbacks that every handler reads and that initSDK and the
 * WeChat requests overwrite.
 */
public class LoginBridge {

    /**
     * Set by getInstance on its first call.
     */
    public static LoginBridge instance;
    /**
     * Supplies the Activity for the verify-code and bind handlers and the scene name used by
     * readToken. It is set by setPluginCallback and cleared by unregisterAll, and the handlers
     * that call getActivity() throw NullPointerException while it is null.
     */
    public SDLoginPluginCallback pluginCallback;
    /**
     * Used only by toMap to turn SDK user objects into plain maps.
     */
    public Gson gson = new Gson();
    /**
     * 手机号登录环境变量
     */
    public String sdKey, bizType, bizEnum, thirdType, wechatThirdType, thorEnv;
    /**
     * Like the fields above, these are overwritten on every initSDK call. A key absent from the
     * arguments sets its field to null rather than keeping the previous value.
     */
    public String wechatAppId, platform, channel, oneLoginCategory, oneLoginKey, oneLoginAppId;
    /**
     * The single pending WeChat result handler. wechatLogin, wechatBind and wechatAuth each
     * replace it, so whichever ran last receives the next result passed to dispatchWxLoginResult.
     */
    public SDLoginPluginCallback.SDWxLoginHandle wxLoginHandle;
    /**
     * Read only inside initSDK when the cookie list is built; changing it afterwards does not
     * alter cookies already captured by the interceptor.
     */
    public String trafficLabel;

    /**
     * Returns the shared instance and creates it on the first call; the second null test inside
     * the lock stops a caller that waited on the lock from making another one.
     */
    public static LoginBridge getInstance() {
        if (instance == null) {
            synchronized (LoginBridge.class) {
                if (instance == null) {
                    instance = new LoginBridge();
                }
            }
        }
        return instance;
    }

    /**
     * Converts user info to a map by a Gson round trip: it serializes to JSON, then parses back
     * into a HashMap, so nested objects become nested maps and numbers become Double (a field
     * holding 42 arrives as 42.0). A null argument, or any exception in the round trip, gives an
     * empty map because putAll runs only after parsing succeeds, so the result is never null.
     */
    public final Map<String, Object> toMap(SDLoginUserInfo userInfo) {
        Map<String, Object> map = new HashMap<>();
        if (userInfo != null) {
            try {
                String userInfo_str = gson.toJson(userInfo);
                HashMap userInfo_map = gson.fromJson(userInfo_str, HashMap.class);
                map.putAll(userInfo_map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return map;
    }

    /**
     * Forwards a WeChat result to the handle installed by the latest WeChat request. With no
     * handle, for example after unregisterAll, the result is dropped.
     */
    public void dispatchWxLoginResult(SDLoginPluginCallback.SDWxLoginHandle.SDWxLoginStatus status, String message) {
        if (wxLoginHandle != null) {
            wxLoginHandle.onLoginResult(status, message);
        }
    }

    // 从插件回调中读取token，取不到时返回空串
    public final String readToken() {
        // The returned value is pluginCallback.getSceneName(). A missing callback and a null scene
        // name both give the empty string, so the interceptor maps never hold null.
        String sceneName = null;
        if (pluginCallback != null) {
            sceneName = pluginCallback.getSceneName();
        }
        return sceneName == null ? "" : sceneName;
    }


    /**
     * 初始化sdk
     * @param context
     */
    public final void registerInitSdk(Context context) {
        // Stores the Flutter settings, builds the cookie list once, initializes the SDK with the
        // app package name and the WeChat app id, then installs an interceptor. It replies 0 with
        // no payload as soon as these steps return.
        ChannelRouter.getInstance().registerHandler("login", "initSDK", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object o, FlutterReply flutterReply) {
                // The argument must be a map of strings. A non-map argument fails on this cast,
                // and a non-String value fails at the assignment that reads it.
                Map<String, String> params = (Map<String, String>) o;
                sdKey = params.get("sdKey");
                bizType = params.get("bizType");
                bizEnum = params.get("bizEnum");
                thirdType = params.get("thirdType");
                wechatThirdType = params.get("wechatThirdType");
                wechatAppId = params.get("wechatAppId");
                platform = params.get("platform");
                channel = params.get("channel");
                oneLoginCategory = params.get("oneLoginCategory");
                oneLoginKey = params.get("oneLoginKey");
                oneLoginAppId = params.get("oneLoginAppId");
                // These two keys are lowercase, "thorenv" and "trafficlabel", unlike the camelCase
                // keys above.
                thorEnv = params.get("thorenv");
                trafficLabel = params.get("trafficlabel");
                // Captured by the cookie interceptor below; its contents are fixed when this
                // handler runs.
                final List<SDCookie> cookieList = new ArrayList<>();
                //如果不在灰度环境，并且trafficLabel不为空，则把trafficlabel信息加入cookie
                if (!"canary".equalsIgnoreCase(thorEnv) && !TextUtils.isEmpty(trafficLabel)) {
                    // Worked cases: with thorenv "CANARY" and trafficlabel "blue", the match
                    // ignores case, so only the two thor cookies are added. With thorenv absent
                    // and trafficlabel "blue", the null thorEnv fails the equality test and only
                    // the trafficlabel cookie is added.
                    cookieList.add(new SDCookie()
                            .setName("trafficlabel")
                            .setValue(trafficLabel)
                            .setDomain("https://api.service.example"));
                }
                // Any non-empty environment value, canary included, is sent twice on the same
                // domain, once as thor_fe and once as thor_api.
                if (!TextUtils.isEmpty(thorEnv)) {
                    cookieList.add(new SDCookie()
                            .setName("thor_fe")
                            .setValue(thorEnv)
                            .setDomain("https://api.service.example")
                    );
                    cookieList.add(new SDCookie()
                            .setName("thor_api")
                            .setValue(thorEnv)
                            .setDomain("https://api.service.example")
                    );
                }
                // The package name comes from the context given at registration, not from the
                // Flutter arguments.
                SDPhoneLoginSdk.getInstance().init(context, context.getPackageName(), wechatAppId);
                SDPhoneLoginSdk.getInstance().setPublicParams(new SDLoginParamsInterceptor() {
                    @Override
                    public Map<String, String> onParamsInterceptor() {
                        HashMap<String, String> publicParams = new HashMap<>();
                        // readToken runs each time the SDK asks for parameters, so the scene name
                        // current at that moment is used rather than the one from init time. Both
                        // keys carry the same value.
                        publicParams.put("token", readToken());
                        publicParams.put("AuthorizationV2", readToken());
                        return publicParams;
                    }

                    @Override
                    public Map<String, String> onHeaderInterceptor() {
                        // Headers get the same two entries as the parameters.
                        HashMap<String, String> publicHeaders = new HashMap<>();
                        publicHeaders.put("token", readToken());
                        publicHeaders.put("AuthorizationV2", readToken());
                        return publicHeaders;
                    }

                    @Override
                    public List<SDCookie> onCookieInterceptor(List<SDCookie> list) {
                        // The list the SDK passes in is ignored, and the captured cookieList is
                        // returned in its place.
                        return cookieList;
                    }
                });
                // The reply does not wait for any SDK network activity; success only means the
                // settings were stored and the SDK calls returned.
                flutterReply.onResult(0, null);
            }
        });
    }

    /**
     * Registers mobileVerifyCodeLogin, which logs in with a phone number and an SMS code. Apart
     * from those two call arguments, every value comes from the settings stored by initSDK.
     */
    public final void registerMobileVerifyCodeLogin(Context context) {
        ChannelRouter.getInstance().registerHandler("login", "mobileVerifyCodeLogin", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object jsonObjectMap, final FlutterReply reply) {
                Map<String, Object> params = (Map<String, Object>) jsonObjectMap;
                String mobile = (String) params.get("mobile");
                String verifyCode = (String) params.get("verifyCode");
                String key = sdKey;
                String thirdType = LoginBridge.this.thirdType;
                // The SDK's bizType argument receives the bizEnum field, not the bizType field.
                String bizType = bizEnum;
                String platform = LoginBridge.this.platform;
                String channel = LoginBridge.this.channel;
                // Needs pluginCallback to be set, because the utility is built on its activity.
                SDLoginUtils sdLoginUtils = new SDLoginUtils(pluginCallback.getActivity());
                // Only the two verify callbacks reply, and the send-code callbacks stay empty, so
                // the request answers once: 0 with the user map or -1 with the SDK message.
                sdLoginUtils.setPhoneLoginCallBack(new SDPhoneLoginCallback() {
                    @Override
                    public void sendVerifyCodeSuccess() {
                    }

                    @Override
                    public void sendVerifyCodeFail(String msg) {
                    }

                    @Override
                    public void verifyCodeSuccess(SDLoginUserInfo userInfo) {
                        reply.onResult(0, toMap(userInfo));
                    }

                    @Override
                    public void verifyCodeFail(String msg) {
                        reply.onResult(-1, msg);
                    }
                });
                sdLoginUtils.verifyLogin(mobile,key,thirdType,bizType,platform,channel,verifyCode);
            }
        });
    }

    /**
     * Registers mobileVerifyCode, which asks the SDK to send an SMS code to the given number under
     * the stored sdKey. Only the send callbacks reply, with 0 and no payload or with -1 and the
     * message.
     */
    public final void registerMobileVerifyCode(Context context) {
        ChannelRouter.getInstance().registerHandler("login", "mobileVerifyCode", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object jsonObjectMap, final FlutterReply reply) {
                Map<String, Object> params = (Map<String, Object>) jsonObjectMap;
                String mobile = (String) params.get("mobile");
                String key = sdKey;
                SDLoginUtils sdLoginUtils = new SDLoginUtils(pluginCallback.getActivity());
                sdLoginUtils.setPhoneLoginCallBack(new SDPhoneLoginCallback() {
                    @Override
                    public void sendVerifyCodeSuccess() {
                        reply.onResult(0, null);
                    }

                    @Override
                    public void sendVerifyCodeFail(String msg) {
                        reply.onResult(-1, msg);
                    }

                    @Override
                    public void verifyCodeSuccess(SDLoginUserInfo userInfo) {
                    }

                    @Override
                    public void verifyCodeFail(String msg) {
                    }
                });
                sdLoginUtils.sendVerifyCode(mobile,key);
            }
        });
    }

    /**
     * Every call replies -1 with a fixed message and starts no SDK work.
     */
    public final void registerVerifyCodeUseToken(Context context) {
        ChannelRouter.getInstance().registerHandler("login", "mobileVerifyCodeUseToken", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object jsonObjectMap, final FlutterReply reply) {
                reply.onResult(-1, "not implement");
            }
        });
    }

    /**
     * 手机号密码登录
     */
    public final void registerMobilePasswordLogin(Context context) {
        // Password login builds its utility on the registration context rather than the plugin
        // activity, so it does not depend on pluginCallback. Only thirdType comes from the stored
        // settings.
        ChannelRouter.getInstance().registerHandler("login", "mobilePasswordLogin", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object jsonObjectMap, final FlutterReply reply) {
                Map<String, Object> params = (Map<String, Object>) jsonObjectMap;
                String mobilePhone = (String) params.get("mobile");
                String password = (String) params.get("password");
                String thirdType = LoginBridge.this.thirdType;
                SDLoginPwdUtils sdLoginPwdUtils = new SDLoginPwdUtils(context);
                sdLoginPwdUtils.setSDPhoneLoginPwdCallback(new SDPhoneLoginPwdCallback() {
                    // Of the six callbacks, only the login pair replies.
                    @Override
                    public void sendVerifyCodeSuccess() {
                    }

                    @Override
                    public void sendVerifyCodeFail(String msg) {
                    }

                    @Override
                    public void changePwdSuccess() {
                    }

                    @Override
                    public void changePwdFail(String msg) {
                    }

                    @Override
                    public void loginWithPwdSuccess(SDLoginUserInfo sdLoginUserInfo) {
                        reply.onResult(0, toMap(sdLoginUserInfo));
                    }

                    @Override
                    public void loginWithPwdFail(String msg) {
                        reply.onResult(-1, msg);
                    }
                });
                sdLoginPwdUtils.loginWithPwd(mobilePhone,password,thirdType);
            }
        });
    }

    /**
     * 修改密码
     */
    public final void registerUpdatePassword(Context context) {
        // Sends the stored sdKey together with the new password and the code. Only the
        // change-password callbacks reply, with 0 and no payload on success or -1 and the message
        // on failure.
        ChannelRouter.getInstance().registerHandler("login", "updatePassword", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object jsonObjectMap, final FlutterReply reply) {
                Map<String, Object> params = (Map<String, Object>) jsonObjectMap;
                String password = (String) params.get("password");
                String verifyCode = (String) params.get("verifyCode");
                String key = sdKey;
                SDLoginPwdUtils sdLoginPwdUtils = new SDLoginPwdUtils(context);
                sdLoginPwdUtils.setSDPhoneLoginPwdCallback(new SDPhoneLoginPwdCallback() {
                    @Override
                    public void sendVerifyCodeSuccess() {
                    }

                    @Override
                    public void sendVerifyCodeFail(String msg) {
                    }

                    @Override
                    public void changePwdSuccess() {
                        reply.onResult(0, null);
                    }

                    @Override
                    public void changePwdFail(String msg) {
                        reply.onResult(-1, msg);
                    }

                    @Override
                    public void loginWithPwdSuccess(SDLoginUserInfo sdLoginUserInfo) {
                    }

                    @Override
                    public void loginWithPwdFail(String msg) {
                    }
                });
                sdLoginPwdUtils.changePassWord(key,password,verifyCode);
            }
        });
    }

    /**
     * Unlike the other handlers, this one takes its key from the call arguments instead of the
     * sdKey field.
     */
    public final void registerModifyPwdSendCode(Context context) {
        ChannelRouter.getInstance().registerHandler("login", "mobile_pwd_modifypwd_sendveriftycode", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object jsonObjectMap, final FlutterReply reply) {
                Map<String, Object> params = (Map<String, Object>) jsonObjectMap;
                String key = (String) params.get("key");
                SDLoginPwdUtils sdLoginPwdUtils = new SDLoginPwdUtils(context);
                sdLoginPwdUtils.setSDPhoneLoginPwdCallback(new SDPhoneLoginPwdCallback() {
                    @Override
                    public void sendVerifyCodeSuccess() {
                        // Both outcomes send an empty map from toMap(null), so only the code, 0 or
                        // -1, tells them apart.
                        reply.onResult(0, toMap(null));
                    }

                    @Override
                    public void sendVerifyCodeFail(String msg) {
                        reply.onResult(-1, toMap(null));
                    }

                    @Override
                    public void changePwdSuccess() {
                    }

                    @Override
                    public void changePwdFail(String msg) {
                    }

                    @Override
                    public void loginWithPwdSuccess(SDLoginUserInfo sdLoginUserInfo) {
                    }

                    @Override
                    public void loginWithPwdFail(String msg) {
                    }
                });
                sdLoginPwdUtils.sendVerifyCode(key);
            }
        });
    }

    /**
     * Binds a phone number through verifyBind. It uses the same settings as mobileVerifyCodeLogin
     * minus channel, and here bizEnum is passed in its own slot.
     */
    public final void registerMobileBind(Context context) {
        ChannelRouter.getInstance().registerHandler("login", "mobileBind", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object jsonObjectMap, final FlutterReply reply) {
                Map<String, Object> params = (Map<String, Object>) jsonObjectMap;
                String key = sdKey;
                String mobile = (String) params.get("mobile");
                String verifyCode = (String) params.get("verifyCode");
                String thirdType = LoginBridge.this.thirdType;
                String bizEnum = LoginBridge.this.bizEnum;
                String platForm = LoginBridge.this.platform;
                // Like the login handler, this needs pluginCallback for its activity.
                SDLoginUtils sdLoginUtils = new SDLoginUtils(pluginCallback.getActivity());
                sdLoginUtils.setPhoneLoginCallBack(new SDPhoneLoginCallback() {
                    @Override
                    public void sendVerifyCodeSuccess() {
                    }

                    @Override
                    public void sendVerifyCodeFail(String msg) {
                    }

                    @Override
                    public void verifyCodeSuccess(SDLoginUserInfo userInfo) {
                        reply.onResult(0, toMap(userInfo));
                    }

                    @Override
                    public void verifyCodeFail(String msg) {
                        reply.onResult(-1, msg);
                    }
                });
                sdLoginUtils.verifyBind(mobile,key,thirdType,bizEnum,platForm,verifyCode);
            }
        });
    }

    /**
     * 微信登录
     * @param context
     */
    public final void registerWechatLogin(final Context context) {
        // WeChat login runs in two stages. loginToWx starts authorization, and when
        // dispatchWxLoginResult later delivers a code, the handle installed here exchanges it with
        // loginWithWx using wechatThirdType; the SDLoginWXCallBack then answers the Flutter call.
        ChannelRouter.getInstance().registerHandler("login", "wechatLogin", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object jsonObjectMap, final FlutterReply reply) {
                // The status argument is ignored, and the code is passed on whatever the status
                // is.
                wxLoginHandle = new SDLoginPluginCallback.SDWxLoginHandle() {
                    @Override
                    public void onLoginResult(SDLoginPluginCallback.SDWxLoginHandle.SDWxLoginStatus status, String code) {
                        SDLoginWXUtils.getInstance().loginWithWx(code, wechatThirdType);
                    }
                };
                SDLoginWXUtils sdLoginWXUtils = SDLoginWXUtils.getInstance();
                // The bind callbacks stay empty, so only a login outcome replies.
                sdLoginWXUtils.setSDLoginWXCallBack(new SDLoginWXCallBack() {
                    @Override
                    public void onWxLoginSuccess(SDLoginUserInfo sdLoginUserInfo) {
                        reply.onResult(0, toMap(sdLoginUserInfo));
                    }

                    @Override
                    public void onWxLoginFail(String s) {
                        reply.onResult(-1, s);
                    }

                    @Override
                    public void onWxBindSuccess() {
                        //不处理bind情况
                    }

                    @Override
                    public void onWxBindFail(String errorMsg) {
                        //不处理bind情况
                    }
                });
                // Started last, after both the handle and the WX callback have been set.
                sdLoginWXUtils.loginToWx();
            }
        });
    }

    /**
     * 微信绑定
     * @param context
     */
    public final void registerWechatBind(final Context context) {
        // Follows the same two stages as wechatLogin, but the code goes to bindWithWx and only the
        // bind callbacks reply.
        ChannelRouter.getInstance().registerHandler("login", "wechatBind", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object obj, final FlutterReply flutterReply) {

                wxLoginHandle = new SDLoginPluginCallback.SDWxLoginHandle() {
                    @Override
                    public void onLoginResult(SDLoginPluginCallback.SDWxLoginHandle.SDWxLoginStatus status, String code) {
                        SDLoginWXUtils.getInstance().bindWithWx(code, wechatThirdType);
                    }
                };
                SDLoginWXUtils.getInstance().setSDLoginWXCallBack(new SDLoginWXCallBack() {
                    @Override
                    public void onWxLoginSuccess(SDLoginUserInfo sdLoginUserInfo) {
                        //不处理login情况
                    }

                    @Override
                    public void onWxLoginFail(String s) {
                        //不处理login情况
                    }

                    @Override
                    public void onWxBindSuccess() {
                        flutterReply.onResult(0, null);
                    }

                    @Override
                    public void onWxBindFail(String errorMsg) {
                        flutterReply.onResult(-1, errorMsg);
                    }
                });
                SDLoginWXUtils.getInstance().loginToWx();
            }
        });
    }

    /**
     * 刷新token
     *
     * @param context
     */
    public final void registerRefreshToken(Context context) {
        // Refreshes the session with the token pair from the call arguments. The reply carries the
        // refreshed user info as a map or the failure message.
        ChannelRouter.getInstance().registerHandler("login", "refreshToken", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object jsonObject, final FlutterReply callback) {
                Map<String, String> params = (Map<String, String>) jsonObject;
                String token = params.get("token");
                String refreshToken = params.get("refreshToken");
                // Called with the refresh endpoint's path on every request, before the refresh
                // starts.
                SDPhoneLoginSdk.getInstance().timeoutRestoreDefault("/api/account/v2/refreshToken");
                SDLoginRefreshTokenUtils sdLoginRefreshTokenUtils = new SDLoginRefreshTokenUtils(context);
                sdLoginRefreshTokenUtils.setSDLoginRefreshTokenUtils(new SDLoginRefreshTokenCallback() {
                    /**
                     * 刷新失败
                     * @param msg
                     */
                    @Override
                    public void refreshFail(String msg) {
                        callback.onResult(-1, msg);
                    }

                    /**
                     * 刷新成功
                     * @param sdLoginUserInfo
                     */
                    @Override
                    public void refreshSuccess(SDLoginUserInfo sdLoginUserInfo) {
                        callback.onResult(0, toMap(sdLoginUserInfo));
                    }
                });
                sdLoginRefreshTokenUtils.refreshToken(token, refreshToken);
            }
        });
    }

    /**
     * Only fetches a WeChat code. The handle replies 0 with the raw code for any status, and this
     * handler does not exchange the code for a login or a bind.
     */
    public final void registerWechatAuth() {
        ChannelRouter.getInstance().registerHandler("login", "wechatAuth", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object o, final FlutterReply flutterReply) {
                wxLoginHandle = new SDLoginPluginCallback.SDWxLoginHandle() {
                    @Override
                    public void onLoginResult(SDLoginPluginCallback.SDWxLoginHandle.SDWxLoginStatus status, String code) {
                        flutterReply.onResult(0, code);
                    }
                };
                SDLoginWXUtils.getInstance().loginToWx();
            }
        });
    }

    /**
     * Completes a login with a code Flutter already holds, such as one returned by wechatAuth. The
     * argument itself is that code as a String, not a map.
     */
    public final void registerWechatLoginRequest() {
        ChannelRouter.getInstance().registerHandler("login", "wechatLoginRequest", new FlutterCallHandler() {

            @Override
            public void fromFlutterData(Object obj, final FlutterReply flutterReply) {
                SDLoginWXUtils.getInstance().setSDLoginWXCallBack(new SDLoginWXCallBack() {
                    @Override
                    public void onWxLoginSuccess(SDLoginUserInfo sdLoginUserInfo) {
                        flutterReply.onResult(0, toMap(sdLoginUserInfo));
                    }

                    @Override
                    public void onWxLoginFail(String s) {
                        flutterReply.onResult(-1, s);
                    }

                    @Override
                    public void onWxBindSuccess() {
                        //不处理bind情况
                    }

                    @Override
                    public void onWxBindFail(String errorMsg) {
                        //不处理bind情况
                    }
                });
                // A non-String argument throws ClassCastException before the SDK is called.
                SDLoginWXUtils.getInstance().loginWithWx((String) obj, wechatThirdType);
            }
        });
    }

    /**
     * Bind counterpart of wechatLoginRequest: the String argument is the code, and only the bind
     * callbacks reply.
     */
    public final void registerWechatBindRequest() {
        ChannelRouter.getInstance().registerHandler("login", "wechatBindRequest", new FlutterCallHandler() {

            @Override
            public void fromFlutterData(Object obj, final FlutterReply flutterReply) {
                SDLoginWXUtils.getInstance().setSDLoginWXCallBack(new SDLoginWXCallBack() {
                    @Override
                    public void onWxLoginSuccess(SDLoginUserInfo sdLoginUserInfo) {
                        //不处理login情况
                    }

                    @Override
                    public void onWxLoginFail(String s) {
                        //不处理login情况
                    }

                    @Override
                    public void onWxBindSuccess() {
                        flutterReply.onResult(0, null);
                    }

                    @Override
                    public void onWxBindFail(String errorMsg) {
                        flutterReply.onResult(-1, errorMsg);
                    }
                });
                SDLoginWXUtils.getInstance().bindWithWx((String) obj, wechatThirdType);
            }
        });
    }

    /**
     * Installs fourteen handlers on the "login" channel. Registration order does not matter, but
     * at call time initSDK has to come first, because the other handlers read its settings.
     */
    public void registerAll(Context context) {
        registerInitSdk(context);
        registerMobileVerifyCodeLogin(context);
        registerMobileVerifyCode(context);
        registerVerifyCodeUseToken(context);
        registerMobilePasswordLogin(context);
        registerUpdatePassword(context);
        registerModifyPwdSendCode(context);
        registerMobileBind(context);
        registerWechatLogin(context);
        registerWechatBind(context);
        registerRefreshToken(context);
        registerWechatAuth();
        registerWechatLoginRequest();
        registerWechatBindRequest();
    }


    /**
     * Returns this so calls can be chained, as in
     * getInstance().setPluginCallback(cb).registerAll(context). Set it before Flutter calls the
     * handlers that need an activity.
     */
    public LoginBridge setPluginCallback(SDLoginPluginCallback pluginCallback) {
        this.pluginCallback = pluginCallback;
        return this;
    }

    /**
     * Removes handlers by channel and method name, then clears the WeChat handle and the plugin
     * callback. Afterwards dispatchWxLoginResult does nothing and readToken returns the empty
     * string, while the settings stored by initSDK stay in their fields.
     */
    public void unregisterAll() {
        ChannelRouter.getInstance().removeHandler("login", "initSDK");
        ChannelRouter.getInstance().removeHandler("login", "onelogin");
        ChannelRouter.getInstance().removeHandler("login", "mobileVerifyCodeLogin");
        ChannelRouter.getInstance().removeHandler("login", "mobileVerifyCode");
        ChannelRouter.getInstance().removeHandler("login", "mobilePasswordLogin");
        ChannelRouter.getInstance().removeHandler("login", "updatePassword");
        ChannelRouter.getInstance().removeHandler("login", "mobile_pwd_modifypwd_sendveriftycode");
        ChannelRouter.getInstance().removeHandler("login", "wechatLogin");
        ChannelRouter.getInstance().removeHandler("login", "mobileBind");
        ChannelRouter.getInstance().removeHandler("login", "wechatAuth");
        ChannelRouter.getInstance().removeHandler("login", "wechatLoginRequest");
        ChannelRouter.getInstance().removeHandler("login", "wechatBindRequest");
        wxLoginHandle = null;
        this.pluginCallback = null;
    }


}
