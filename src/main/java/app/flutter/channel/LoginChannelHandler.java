/*
 * Serves the "sd-login" method channel. It sends verification codes, logs in or binds by code, and
 * refreshes tokens through the phone-login SDK. handleCall picks a branch by the inherited
 * methodName, builds a per-call SDK helper on the foreground activity, registers a callback and
 * starts the asynchronous request. The callback later writes "result", "errorMsg" and, on success,
 * "userInfo" into the same map that handleCall received, then hands it to the ResultCallback. The
 * static reply* methods each forward to one instance reply method, so the anonymous callbacks can
 * pass LoginChannelHandler.this explicitly.
 */
package app.flutter.channel;

import android.app.Activity;

import com.google.gson.Gson;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.phonelogin.SDPhoneLoginSdk;
import com.zenvotia.phonelogin.api.SDLoginRefreshTokenCallback;
import com.zenvotia.phonelogin.api.SDPhoneLoginCallback;
import com.zenvotia.phonelogin.entity.SDLoginUserInfo;
import com.zenvotia.phonelogin.utils.SDLoginRefreshTokenUtils;
import com.zenvotia.phonelogin.utils.SDLoginUtils;

import java.util.Map;

import app.flutter.handler.BaseMethodHandler;
import io.flutter.plugin.common.BinaryMessenger;

public class LoginChannelHandler extends BaseMethodHandler {

    /**
     * The base class binds this handler to the given messenger under the channel name "sd-login",
     * which Flutter must use to reach it.
     */
    public LoginChannelHandler(BinaryMessenger messenger) {
        super(messenger, "sd-login");
    }

    /**
     * Every branch answers exactly once through callback. The answer comes either at once (no
     * activity, unknown method) or later from the SDK callback, so the map and callback are kept
     * final for the inner classes.
     */
    @Override
    public void handleCall(final Map<String, Object> map, final ResultCallback callback) {
        final Activity topActivity = AppManager.currentActivity();
        // The SDK helpers need an Activity. Without a foreground one, the map goes back unchanged,
        // with no "result" key.
        if (topActivity == null) {
            callback.onResult(map);
            return;
        }

        // "login" reads "mobile" and "verifyCode" from the parsed params map. Only the two verify
        // callbacks reply; the send-code callbacks are left empty because this branch never sends
        // a code.
        if ("login".equals(methodName)) {
            final String mobile = (String) params.get("mobile");
            String verifyCode = (String) params.get("verifyCode");

            // A fresh helper is created for each request and destroyed inside whichever terminal
            // callback fires, after the reply is written.
            final SDLoginUtils loginUtils = new SDLoginUtils(topActivity);
            loginUtils.setPhoneLoginCallBack(new SDPhoneLoginCallback() {
                @Override
                public void sendVerifyCodeSuccess() {

                }

                @Override
                public void sendVerifyCodeFail(String s) {

                }

                @Override
                public void verifyCodeSuccess(SDLoginUserInfo sdLoginUserInfo) {
                    // A success callback carrying null user info is reported as a failure with the
                    // message "userInfo is null", so Flutter never gets result=true without a
                    // userInfo entry.
                    if (sdLoginUserInfo == null) {
                        replyVerifyFailure(LoginChannelHandler.this, "userInfo is null", map, callback);
                    } else {
                        replyLoginSuccess(LoginChannelHandler.this, sdLoginUserInfo, map, callback);
                    }

                    loginUtils.onDestroy();
                }

                @Override
                public void verifyCodeFail(String s) {
                    replyVerifyFailure(LoginChannelHandler.this, s, map, callback);
                    loginUtils.onDestroy();
                }
            });
            // The fixed string arguments are passed through unchanged alongside the caller's
            // mobile and code.
            loginUtils.verifyLogin(mobile, "REG-CCAWUYCT", "456", "SDB_APP", "3", "app_android", verifyCode);
        } else if ("sendVerifyCode".equals(methodName)) {
            // Unlike the other branches, "sendVerifyCode" expects the whole raw argument to be the
            // mobile string, not a map. A map argument here would make the cast throw.
            final String mobile = (String) rawParams;
            final SDLoginUtils loginUtils = new SDLoginUtils(topActivity);

            // Only the send-code callbacks reply in this branch. A verify callback firing here
            // would leave the request unanswered and the helper undestroyed.
            loginUtils.setPhoneLoginCallBack(new SDPhoneLoginCallback() {
                @Override
                public void sendVerifyCodeSuccess() {
                    replySendCodeSuccess(LoginChannelHandler.this, map, callback);
                    loginUtils.onDestroy();
                }

                @Override
                public void sendVerifyCodeFail(String s) {
                    replySendCodeFailure(LoginChannelHandler.this, s, map, callback);
                    loginUtils.onDestroy();
                }

                @Override
                public void verifyCodeSuccess(SDLoginUserInfo sdLoginUserInfo) {

                }

                @Override
                public void verifyCodeFail(String s) {
                }
            });

            loginUtils.sendVerifyCode(mobile, "REG-CCAWUYCT");
        } else if ("bindMobile".equals(methodName)) {
            // "bindMobile" mirrors "login": same params keys and same success and null handling.
            // It calls verifyBind, which takes one fewer fixed argument than verifyLogin.
            final String mobile = (String) params.get("mobile");
            String verifyCode = (String) params.get("verifyCode");
            final SDLoginUtils loginUtils = new SDLoginUtils(topActivity);
            loginUtils.setPhoneLoginCallBack(new SDPhoneLoginCallback() {
                @Override
                public void sendVerifyCodeSuccess() {

                }

                @Override
                public void sendVerifyCodeFail(String s) {

                }

                @Override
                public void verifyCodeSuccess(SDLoginUserInfo sdLoginUserInfo) {
                    if (sdLoginUserInfo == null) {
                        replyVerifyFailure(LoginChannelHandler.this, "userInfo is null", map, callback);
                    } else {
                        replyLoginSuccess(LoginChannelHandler.this, sdLoginUserInfo, map, callback);
                    }

                    loginUtils.onDestroy();
                }

                @Override
                public void verifyCodeFail(String s) {
                    replyVerifyFailure(LoginChannelHandler.this, s, map, callback);
                    loginUtils.onDestroy();
                }
            });
            loginUtils.verifyBind(mobile, "REG-CCAWUYCT", "456", "SDB_APP", "3", verifyCode);
        } else if ("refreshToken".equals(methodName)) {
            // timeoutRestoreDefault is called for the refresh path before the request is built.
            SDPhoneLoginSdk.getInstance().timeoutRestoreDefault("/api/account/v2/refreshToken");
            String token = (String) params.get("token");
            // The value under key "refreshToken" is passed to the SDK as its second argument,
            // alongside the access token under "token".
            String uuid = (String) params.get("refreshToken");

            // Unlike the login helpers, this refresh helper is not destroyed after its callback.
            SDLoginRefreshTokenUtils refreshTokenUtils = new SDLoginRefreshTokenUtils(topActivity);
            refreshTokenUtils.setSDLoginRefreshTokenUtils(new SDLoginRefreshTokenCallback() {
                @Override
                public void refreshSuccess(SDLoginUserInfo sdLoginUserInfo) {
                    replyRefreshSuccess(LoginChannelHandler.this, sdLoginUserInfo, map, callback);
                }

                @Override
                public void refreshFail(String s) {
                    replyRefreshFailure(LoginChannelHandler.this, s, map, callback);
                }
            });
            refreshTokenUtils.refreshToken(token, uuid);
        } else {
            // Unknown method names get the map back as received, with no "result" or "errorMsg"
            // added.
            callback.onResult(map);
        }
    }

    /**
     * The message is stored as given, so a null from the SDK reaches Flutter as null.
     * replyRefreshError and replySendError substitute "" instead.
     */
    public final void replyError(String message, Map<String, Object> map, ResultCallback callback) {
        map.put("result", false);
        map.put("errorMsg", message);
        callback.onResult(map);
    }

    /**
     * Gson converts the user info object to JSON and back into a plain Map so the channel codec
     * can carry it. Numeric fields come back as Double, so an int field with value 3 arrives in
     * Flutter as 3.0.
     */
    public final void replyUserInfo(SDLoginUserInfo sdLoginUserInfo, Map<String, Object> map, ResultCallback callback) {

        final Gson gson = new Gson();
        Map userMap = gson.fromJson(gson.toJson(sdLoginUserInfo), Map.class);
        map.put("userInfo", userMap);
        map.put("result", true);
        map.put("errorMsg", "");
        callback.onResult(map);
    }

    public final void replyRefreshError(String message, Map<String, Object> map, ResultCallback callback) {
        map.put("result", false);
        map.put("errorMsg", message == null ? "" : message);
        callback.onResult(map);
    }

    /**
     * Produces exactly the same map contents as replyUserInfo; it is kept separate only as the
     * refresh path's entry point.
     */
    public final void replyRefreshUserInfo(SDLoginUserInfo sdLoginUserInfo, Map<String, Object> map, ResultCallback callback) {
        final Gson gson = new Gson();
        Map userMap = gson.fromJson(gson.toJson(sdLoginUserInfo), Map.class);
        map.put("userInfo", userMap);
        map.put("result", true);
        map.put("errorMsg", "");
        callback.onResult(map);
    }

    public final void replySendError(String message, Map<String, Object> map, ResultCallback callback) {
        map.put("result", false);
        map.put("errorMsg", message == null ? "" : message);
        callback.onResult(map);
    }

    /**
     * Success for send-code carries no payload beyond result=true and an empty errorMsg.
     */
    public final void replySuccess(Map<String, Object> map, ResultCallback callback) {
        map.put("result", true);
        map.put("errorMsg", "");
        callback.onResult(map);
    }

    /**
     * Static wrappers: each one delegates straight to one instance reply method on the handler
     * passed in.
     */
    public static void replySendCodeSuccess(LoginChannelHandler handler, Map<String, Object> map, ResultCallback callback) {
        handler.replySuccess(map, callback);
    }

    public static void replySendCodeFailure(LoginChannelHandler handler, String message, Map<String, Object> map, ResultCallback callback) {
        handler.replySendError(message, map, callback);
    }

    public static void replyLoginSuccess(LoginChannelHandler handler, SDLoginUserInfo sdLoginUserInfo, Map<String, Object> map, ResultCallback callback) {
        handler.replyUserInfo(sdLoginUserInfo, map, callback);
    }

    public static void replyVerifyFailure(LoginChannelHandler handler, String message, Map<String, Object> map, ResultCallback callback) {
        handler.replyError(message, map, callback);
    }

    public static void replyRefreshSuccess(LoginChannelHandler handler, SDLoginUserInfo sdLoginUserInfo, Map<String, Object> map, ResultCallback callback) {
        handler.replyRefreshUserInfo(sdLoginUserInfo, map, callback);
    }

    public static void replyRefreshFailure(LoginChannelHandler handler, String message, Map<String, Object> map, ResultCallback callback) {
        handler.replyRefreshError(message, map, callback);
    }
}
