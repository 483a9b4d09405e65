/*
 * Connects a web page's JavaScript bridge to the app's native login, share, routing and title bar
 * handling. Call initJsBridge once with the Application before any page binds. Each page then
 * calls bindBridge with its web views, which registers this object with the bridge helper and with
 * the default EventBus, and calls unbindBridge when it is done. Login and bind-mobile requests
 * keep the page's UserInfoHandle in a field and open a native page. Later EventBus events answer
 * that handle with the cached user info.
 */
package app.jsbridge;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zenvotia.agent.MainActivity;
import com.zenvotia.agent.common.dialog.SdCrmShareBottomDialog;
import com.zenvotia.lanvotix.BuriedPointer;
import com.zenvotia.lanvotix.bean.LanvoTixBusssinesParams;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.jsbirdge.JsBridgeHelper;
import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.channel.jscallstatus.JSCallStausHelper;
import com.zenvotia.jsbirdge.channel.jscallstatus.OnJSCallStatusListener;
import com.zenvotia.jsbirdge.error.ErrorInfo;
import com.zenvotia.jsbirdge.error.ReportError;
import com.zenvotia.jsbirdge.sdk.SimpleJsBridge;
import com.zenvotia.jsbirdge.sdk.auth.UserInfoHandle;
import com.zenvotia.jsbirdge.sdk.auth.UserLoginHandle;
import com.zenvotia.jsbirdge.sdk.interfaces.SdBridgeCallback;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareInfo;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareMenuInfo;
import com.zenvotia.jsbirdge.sdk.share.bean.Web;
import com.zenvotia.phonelogin.api.SDLoginRefreshTokenCallback;
import com.zenvotia.phonelogin.entity.SDLoginUserInfo;
import com.zenvotia.phonelogin.utils.SDLoginRefreshTokenUtils;
import com.zenvotia.sdshare.data.WebData;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;
import com.zenvotia.titlebar.SdTitlebar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k.q.a.cache.JsCallRecorder;
import k.q.a.cache.JsonFieldReader;
import k.q.a.cache.RouteUtils;
import k.q.a.event.IntEvent;
import k.q.a.event.LoginEvent;
import app.tracking.UserInfoCache;
import app.tracking.UserLogout;
import app.activity.ActivityStack;
import crash.report.CrashReporter;
import app.share3.ShareDispatcher;
import app.share3.ShareManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Answers the bridge's native requests for one page and keeps that page's web views and its
 * pending login handles.
 */
public class AgentBridgeCallback extends SdBridgeCallback {

    public SdTitlebar titlebar;
    public SimpleJsBridge jsBridge;
    /**
     * Held from onLogin until a login event with code 0 answers it; it is then cleared.
     */
    public UserInfoHandle pendingLoginHandle;
    /**
     * Kept after each answer, so every later LoginEvent answers this same handle again.
     */
    public UserInfoHandle bindMobileHandle;
    public WebView webView;
    public com.tencent.smtt.sdk.WebView tencentWebView;

    /**
     * Static and shared by all pages: it sets up the bridge helper, then installs one error
     * reporter and one call-status listener.
     */
    public static void initJsBridge(Application context) {
        JsBridgeHelper.init(context);
        JsBridgeHelper.setReportError(new ReportError() {
            @Override
            public void onReportError(ErrorInfo errorInfo) {
                String module = errorInfo.getModule();
                String method = errorInfo.getMethod();
                String code = errorInfo.getCode();
                String msg = errorInfo.getMsg();
                String ext = errorInfo.getExt();

                // Joins the error fields with ":::" separators, e.g. module "share", method
                // "doShare", code "1" gives "jsbridge: share:::doShare:::code = 1:::msg =
                // ...:::ext = ...".
                String msgContent = "jsbridge: " + module + ":::" + method + ":::code = " + code + ":::msg = " + msg + ":::ext = " + ext;
                Exception e = new Exception(msgContent);
                CrashReporter.reportException(e);
            }
        });

        JSCallStausHelper.setOnJSCallStatusListener(new OnJSCallStatusListener() {
            @Override
            public void OnJSCallFailure(String callback,String params) {
                // Expects params shaped like {"params":{"module":...,"method":...}}. Without a
                // "params" key nothing is recorded, and malformed JSON is only printed.
                try {
                    JSONObject rootObject = new JSONObject(params);
                    if (rootObject.has("params")) {
                        JSONObject paramsObject = JsonFieldReader.getJsonObject(rootObject, "params");
                        String module = JsonFieldReader.getString("module", paramsObject);
                        String method = JsonFieldReader.getString("method", paramsObject);
                        // Only module and method are kept, so the rest of the call's arguments are
                        // not stored with the failure.
                        JSONObject object = new JSONObject();
                        object.put("module", module);
                        object.put("method", method);
                        JsCallRecorder.getInstance().recordFailure(callback, object.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnJSCallStart(String callback,String params) {
                // Same parsing as OnJSCallFailure, but the module and method pair is recorded as a
                // start for this callback id.
                try {
                    JSONObject rootObject = new JSONObject(params);
                    if (rootObject.has("params")) {
                        JSONObject paramsObject = JsonFieldReader.getJsonObject(rootObject, "params");
                        String module = JsonFieldReader.getString("module", paramsObject);
                        String method = JsonFieldReader.getString("method", paramsObject);

                        JSONObject object = new JSONObject();
                        object.put("module", module);
                        object.put("method", method);
                        JsCallRecorder.getInstance().recordStart(callback, object.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public SimpleJsBridge getJsBridge() {
        return jsBridge;
    }

    public void bindBridge(WebView androidWebView, com.tencent.smtt.sdk.WebView tencentX5WebView) {
        webView = androidWebView;
        tencentWebView = tencentX5WebView;
        jsBridge = JsBridgeHelper.registSdBridge(androidWebView, tencentX5WebView, this);
        EventBus.getDefault().register(this);
    }

    /**
     * Returns this so the title bar can be set in the same expression that creates the callback.
     */
    public AgentBridgeCallback setTitlebar(SdTitlebar titlebar) {
        this.titlebar = titlebar;
        return this;
    }

    /**
     * Uses the web views saved by bindBridge, so it only works after bindBridge has run.
     */
    public void unbindBridge() {
        JsBridgeHelper.unregistSdBridge(webView, tencentWebView);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public SdTitlebar getTitlebar() throws MethodNotImplementationException {
        return titlebar;
    }

    /**
     * Saves the handle first, so that the LoginEvent raised after binding can answer it. If there
     * is no current activity, no page opens and the handle waits.
     */
    @Override
    public void onBindMobile(UserInfoHandle userInfoHandle) {
        bindMobileHandle = userInfoHandle;
        Activity activity = AppManager.currentActivity();
        if (activity != null) {
            MainActivity.openUrl(activity, RouteUtils.buildFlutterUrl("login/bindmobilepage", null));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindMobileEvent(LoginEvent event) {
        if (bindMobileHandle != null) {
            HashMap<String, Object> userInfoMap = null;
            // A LoginEvent that is not logged in answers with a null map rather than an empty one.
            if (event.isLoggedIn()) {
                userInfoMap = getUserInfoMap();
            }
            bindMobileHandle.onSetUserInfo(userInfoMap);
        }
    }

    /**
     * Builds share data only for the "web" type on the wxChat or wxCircle platforms. Any other
     * platform or type is ignored without a reply.
     */
    @Override
    public void onDoShare(ShareInfo shareInfo) {
        String platform = shareInfo.getPlatform();
        String shareType = shareInfo.getType();
        if ("wxChat".equals(platform)) {
            // 微信好友
            if ("web".equals(shareType)) {
                // The cast assumes getInfo returns a Web whenever the type is "web".
                Web web = (Web) shareInfo.getInfo();
                ShareDispatcher dispatcher = ShareManager.getInstance();
                WebData webData = new WebData(web.getTitle(), web.getDesc());
                webData.setImageUrl(web.getThumlogo());
                webData.setWebpageUrl(web.getUrl());
                dispatcher.setupPlatform(new WXChartPlatform(webData));
            }
        } else if ("wxCircle".equals(platform)) {
            // 微信朋友圈
            if ("web".equals(shareType)) {
                Web web = (Web) shareInfo.getInfo();
                ShareDispatcher dispatcher = ShareManager.getInstance();
                WebData webData = new WebData(web.getTitle(), web.getDesc());
                webData.setImageUrl(web.getThumlogo());
                webData.setWebpageUrl(web.getUrl());
                dispatcher.setupPlatform(new WXCirclePlatform(webData));
            }
        }
    }

    @Override
    public void doBackPress() {
    }

    @Override
    public boolean onOpenPage(SdRouter sdRouter) {
        // Each of the four known primary routes returns true even when no activity is available to
        // open it. Any other route returns false.
        if ("zenvotia://shuidiagent/page/home".equals(sdRouter.getPrimary())) {
            Activity activity = AppManager.currentActivity();
            if (activity != null) {
                // The home route opens the "main" page with task clearing set to true. The other
                // named routes pass false.
                MainActivity.openUrlClearingTask(activity, RouteUtils.buildFlutterUrl("main", null), true);
            }
            return true;
        } else if ("zenvotia://shuidiagent/page/clientmanager".equals(sdRouter.getPrimary())) {
            HashMap<String, String> params = new HashMap<>();
            // The parameter is copied as a String and may be null if the page did not send it.
            params.put("customerNo", (String) sdRouter.getParam("customerNo"));

            Activity activity = AppManager.currentActivity();
            if (activity != null) {
                MainActivity.openUrlClearingTask(activity, RouteUtils.buildFlutterUrl("clientmanager", params), false);
            }
            return true;
        } else if ("zenvotia://shuidiagent/page/posterSharePage".equals(sdRouter.getPrimary())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("posterId", (String) sdRouter.getParam("posterId"));

            Activity activity = AppManager.currentActivity();
            if (activity != null) {
                MainActivity.openUrlClearingTask(activity, RouteUtils.buildFlutterUrl("postersharepage", params), false);
            }
            return true;
        } else if ("zenvotia://shuidiagent/page/flutter".equals(sdRouter.getPrimary())) {
            String flutterUrl = (String) sdRouter.getParam("flutterPath");
            boolean clearTask = false;
            // "1" clears the task, and "0" or any other value leaves it false.
            if (sdRouter.getParam("clearTask") != null) {
                if (sdRouter.getParam("clearTask").equals("1")) {
                    clearTask = true;
                } else if (sdRouter.getParam("clearTask").equals("0")) {
                    clearTask = false;
                }
            }
            Activity activity = AppManager.currentActivity();
            if (activity != null && flutterUrl != null) {
                MainActivity.openUrlClearingTask(activity, flutterUrl.replace("flutter://", "agent://flutter/"), clearTask);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onIsLogin() {
        // A non-null cached user info counts as logged in, whatever fields it holds.
        JSONObject userInfo = UserInfoCache.getUserInfo();
        boolean loginStatus = userInfo != null;
        return loginStatus;
    }

    @Override
    public void onLogin(UserInfoHandle userInfoHandle) {
        // Saves the handle before opening the login page, because the answer comes later through
        // onLoginResultEvent.
        pendingLoginHandle = userInfoHandle;
        Activity activity = AppManager.currentActivity();
        if (activity != null) {
            MainActivity.openUrl(activity, RouteUtils.buildFlutterUrl("login", null));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginResultEvent(IntEvent event) {
        boolean success = false;
        // Only code 0 counts as success. On any other code the handle stays pending for a later
        // event.
        if (event.getCode() == 0) {
            success = true;
        }
        if (success && pendingLoginHandle != null) {
            pendingLoginHandle.onSetUserInfo(getUserInfoMap());
            pendingLoginHandle = null;
        }
    }

    @Override
    public void onGetUserInfo(UserInfoHandle userInfoHandle) {
        userInfoHandle.onSetUserInfo(getUserInfoMap());
    }

    /**
     * Reads the cached user info and returns it as a map, or an empty map when nothing is cached.
     * It reports one tracking event either way.
     */
    public final HashMap<String, Object> getUserInfoMap() {
        JSONObject userInfo = UserInfoCache.getUserInfo();
        if (userInfo != null) {
            // Copies sdToken under the key "token" in the cached JSON object before it is
            // serialized.
            if (userInfo.has("sdToken")) {
                String sdToken = JsonFieldReader.getString("sdToken", userInfo);
                try {
                    userInfo.put("token", sdToken);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String jsonUserInfo = userInfo.toString();
            if (!TextUtils.isEmpty(jsonUserInfo)) {
                Map<String, String> params = new HashMap<>();
                params.put("userInfo", "userInfo不为空");
                BuriedPointer.report(LanvoTixEvent.EVENT_API, "127819", buildBuriedParams(params));
                // The map comes from parsing the JSON with Gson, so JSON numbers come back as
                // Double values.
                return new Gson().fromJson(jsonUserInfo, HashMap.class);
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("userInfo", "userInfo为空");
        BuriedPointer.report(LanvoTixEvent.EVENT_API, "127819", buildBuriedParams(params));
        return new HashMap<>();
    }

    /**
     * Wraps the string pairs in the tracking parameter type. A null map gives null.
     */
    public final LanvoTixBusssinesParams buildBuriedParams(Map<String, String> params) {
        if (params != null) {
            LanvoTixBusssinesParams params1 = new LanvoTixBusssinesParams();
            params1.putAll(params);
            return params1;
        }
        return null;
    }

    @Override
    public void onLogout(UserLoginHandle userLoginHandle) {
        // Logs out first, then always reports true to the page.
        UserLogout.logout();
        userLoginHandle.onLoginout(true);
    }

    @Override
    public boolean onSwitchTab(String s) throws MethodNotImplementationException {
        // Tab switching is not supported here, so this throws before the return is reached.
        throwNotImplementationException();
        return false;
    }

    @Override
    public void onShareMenu(ShareMenuInfo shareMenuInfo) {
        // Builds the dialog on the top page of the activity stack before it knows whether there is
        // anything to share.
        SdCrmShareBottomDialog shareBottomDialog = new SdCrmShareBottomDialog(ActivityStack.getInstance().getTopPage());
        String title = null;
        String desc = null;
        String thumlogo = null;
        String shareUrl = null;
        List<ShareInfo> shareArray = shareMenuInfo.getShareArray();
        if (shareArray != null && shareArray.size() > 0) {
            // Later matching entries overwrite the title, description, image and URL of earlier
            // ones, so the last "web" entry wins. Each matching entry adds its channel.
            for (ShareInfo shareInfo : shareArray) {
                String platform = shareInfo.getPlatform();
                String shareType = shareInfo.getType();
                if ("wxChat".equals(platform)) {
                    // 微信好友
                    if ("web".equals(shareType)) {
                        Web web = (Web) shareInfo.getInfo();
                        title = web.getTitle();
                        desc = web.getDesc();
                        thumlogo = web.getThumlogo();
                        shareUrl = web.getUrl();

                        shareBottomDialog.addChannel("wx_chat");
                    }
                } else if ("wxCircle".equals(platform)) {
                    // 微信朋友圈
                    if ("web".equals(shareType)) {
                        Web web = (Web) shareInfo.getInfo();
                        title = web.getTitle();
                        desc = web.getDesc();
                        thumlogo = web.getThumlogo();
                        shareUrl = web.getUrl();

                        shareBottomDialog.addChannel("wx_circle");
                    }
                }
            }
        }
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }
        // With no share URL the dialog is never shown. An empty title or description is only
        // replaced with "".
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        shareBottomDialog.setTitle(title);
        shareBottomDialog.setContent(desc);
        shareBottomDialog.setLinkUrl(shareUrl);
        // Falls back to a fixed logo image when no thumbnail was given.
        shareBottomDialog.setImageUrl(TextUtils.isEmpty(thumlogo) ? "https://static.example/agent/images/common/share_logoV3.png" : thumlogo);
        shareBottomDialog.show();
    }

    @Override
    public void onRefreshToken(UserInfoHandle userInfoHandle) {
        // Without a current activity the refresh cannot run, so the user is logged out and the
        // handle gets no answer.
        Activity activity = AppManager.currentActivity();
        if (activity != null) {

            JSONObject userInfo = UserInfoCache.getUserInfo();
            if (userInfo == null) {
                UserLogout.logout();
            } else {
                // optString returns an empty string for a missing key, so the refresh is still
                // attempted with empty tokens.
                String sdToken = userInfo.optString("sdToken");
                String refreshToken = userInfo.optString("refreshToken");

                SDLoginRefreshTokenUtils sdLoginRefreshTokenUtils = new SDLoginRefreshTokenUtils(activity);
                sdLoginRefreshTokenUtils.setSDLoginRefreshTokenUtils(new SDLoginRefreshTokenCallback() {
                    @Override
                    public void refreshSuccess(SDLoginUserInfo sdLoginUserInfoResp) {
                        Gson gson = new Gson();
                        // Converts the response to a map by writing it to JSON and parsing it
                        // back. The same map is saved to the cache and passed to the page.
                        String json = gson.toJson(sdLoginUserInfoResp);
                        HashMap<String, Object> hashMap = gson.fromJson(json, HashMap.class);
                        UserInfoCache.saveUserInfo(hashMap);
                        userInfoHandle.onSetUserInfo(hashMap);
                    }

                    @Override
                    public void refreshFail(String msg) {
                        UserLogout.logout();
                    }
                });
                sdLoginRefreshTokenUtils.refreshToken(sdToken, refreshToken);
            }
        } else {
            UserLogout.logout();
        }
    }
}
