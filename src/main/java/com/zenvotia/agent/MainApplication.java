package com.zenvotia.agent;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

import com.hjq.toast.ToastUtils;
import com.zenvotia.agent.splash.SplashAgreeDialog;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.lanvotix.BuriedPointer;
import com.zenvotia.lanvotix.BuriedPointerSimpleCallback;
import com.zenvotia.lanvotix.bean.LanvoTixBIZ;
import com.zenvotia.phonelogin.SDPhoneLoginSdk;
import com.zenvotia.sd_flutter_login.login.SDLoginPluginCallback;
import com.zenvotia.sdpersonal.SDPersonalSDK;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.zenvotia.sdpersonal.api.SDPersonalParamsInterceptor;
import com.zenvotia.sdpersonal.common.BusinessType;
import com.zenvotia.sdhttp.bean.SDCookie;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import app.channel.AppConstants;
import app.flutter.channel.FlutterChannels;
import app.hybrid.HybridBasePlugin;
import app.hybrid.HybridDelegate;
import app.hybrid.HybridManager;
import app.hybrid.RouteInfo;
import app.hybrid.bridge.FlutterChannelPlugin;
import app.jsbridge.AgentBridgeCallback;
import app.share.api.ShareHeaders;
import app.share.wechat.WxConfig;
import app.share3.ShareConfig;
import app.share3.ShareManager;
import app.login.LoginBridge;
import app.net.constant.ServerHost;
import app.login.plugin.LoginPlugin;
import app.router.UrlRouter;
import app.share2.SdFlutterSharePlugin;
import app.resources.util.AppUtil;
import app.storage.AnalyticsHub;
import app.storage.StoragePlugin;
import app.tracking.UserInfoCache;
import app.util.TimeState;
import crash.report.CrashReporter;
import io.flutter.embedding.engine.FlutterEngine;
import k.q.a.cache.CacheManager;
import lanvotix.LanvoTixPlugin;
import melletor.flutter.NetFlutterPlugin;
import router.core.ActionRegistry;

/**
 * The program's start: creates its parts and hands them what they need. MultiDex, the crash
 * handler and the activity tracker come from BaseApplication.
 */
public class MainApplication extends BaseApplication {
    public static final String SERVICE_HOST = "https://api.service.example";
    public static final String WECHAT_APP_ID = "YOUR_WX_APP_ID";
    /** The crash server (Sentry); its DSN puts the project key before the host and the project id after it. */
    public static final String CRASH_HOST = "https://crash.service.example";
    public static final String SENTRY_KEY = "agent";
    public static final String SENTRY_PROJECT = "1";
    /** Cleared by MainActivity once the main page has opened. */
    public static boolean enabled = true;

    @Override
    public void onCreate() {
        // Taken before super.onCreate, so the start time also covers BaseApplication's setup.
        TimeState.startTime = System.currentTimeMillis();
        super.onCreate();
        // Set before any other part starts, because ToastUtil, DeviceInfo and the SDK hooks below
        // reach the application through AppUtil.
        AppUtil.init(this);
        ToastUtils.init(this);
        AppConstants.loadAppInfo(this);
        AnalyticsHub.getInstance().init(this);

        ActionRegistry.init(this);
        // Every module is loaded before notifyAppInit, so each of them receives the init notice.
        ActionRegistry registry = ActionRegistry.getInstance();
        registry.loadModule("com.zenvotia.agent");
        registry.loadModule("com.zenvotia.module.webapi");
        registry.loadModule("com.zenvotia.module.cosapi");
        registry.loadModule("com.zenvotia.module.common");
        registry.notifyAppInit();

        // Each SDK is initialised before its host is set.
        SDPhoneLoginSdk.getInstance().init(this, getPackageName(), WECHAT_APP_ID);
        SDPhoneLoginSdk.getInstance().setHost(SERVICE_HOST);
        SDPersonalSDK.getInstance().init(this, BusinessType.TYPE_SD_INSURER);
        SDPersonalSDK.getInstance().setHost(SERVICE_HOST);
        SDPersonalSDK.getInstance().setPublicParams(new SDPersonalParamsInterceptor() {
            @Override
            public List<SDCookie> onCookieInterceptor(List<SDCookie> cookies) {
                // Cookies are passed through unchanged.
                return cookies;
            }

            @Override
            public Map<String, String> onHeaderInterceptor() {
                // Called whenever the SDK asks, so the headers reflect the current state rather
                // than the state at start-up.
                return ShareHeaders.buildHeaders();
            }

            @Override
            public Map<String, String> onParamsInterceptor() {
                return ShareHeaders.buildChannelParams();
            }
        });
        AgentBridgeCallback.initJsBridge(this);
        // Web pages and dialogs share before any Flutter page sets WeChat up.
        WxConfig wxConfig = new WxConfig();
        wxConfig.setAppId(WECHAT_APP_ID);
        ShareManager.getInstance().initialize(this, new ShareConfig().withEngineConfig(wxConfig));
        LoginBridge.getInstance().setPluginCallback(new SDLoginPluginCallback() {
            @Override
            public Activity getActivity() {
                // Resolved on each call, so it is always the page in front when the call arrives.
                return AppManager.currentActivity();
            }

            @Override
            public String getSceneName() {
                // Read on each call, so signing in or out later is reflected here.
                return signedInToken();
            }
        });
        // The delegate's methods run when the hybrid layer calls them, not during onCreate.
        HybridManager.getInstance().init(this, new HybridDelegate<MainActivity>(MainActivity.class) {
            @Override
            public Activity currentActivity() {
                return AppManager.currentActivity();
            }

            @Override
            public void onEngineCreated(FlutterEngine engine) {
                // Runs for each engine created, so every engine gets its own plugin instances.
                engine.getPlugins().add(new HybridBasePlugin());
                engine.getPlugins().add(new FlutterChannelPlugin());
                engine.getPlugins().add(new StoragePlugin());
                engine.getPlugins().add(new SdFlutterSharePlugin());
                engine.getPlugins().add(new LoginPlugin());
                engine.getPlugins().add(new NetFlutterPlugin());
                engine.getPlugins().add(new LanvoTixPlugin());
                FlutterChannels.register(engine);
            }

            @Override
            public void pushRoute(RouteInfo routeInfo) {
                UrlRouter.navigate(routeInfo);
            }

            @Override
            public boolean isOpaque() {
                return true;
            }
        });
        // Consent given on an earlier launch: the parts that wait for it start now, so the splash's
        // launch timings reach the crash server. An install not yet recorded starts them as the
        // splash would at its first launch.
        if (SplashAgreeDialog.isAgreed()) {
            // No "is_installed" record counts as a first launch, so both arguments are then true.
            boolean installed = CacheManager.getInstance().openCache("cache_config").getBoolean("is_installed", false);
            initSdks(!installed, !installed);
        }
    }

    /**
     * The parts that wait for the user's consent: the app's create calls this when consent is on
     * record, the splash screen once consent is given on the first launch, and MainActivity on every
     * create, so only the first call acts.
     */
    public void initSdks(boolean firstLaunch, boolean forceRemoveCache) {
        if (sdksStarted) {
            return;
        }
        // Set before the SDKs start, so a nested or repeated call returns at once.
        sdksStarted = true;
        JPushInterface.init(this);
        CrashReporter.init(this, ServerHost.of(CRASH_HOST).replace("://", "://" + SENTRY_KEY + "@") + "/" + SENTRY_PROJECT, "", null);
        BuriedPointer.init(this, LanvoTixBIZ.BIZ_SDB, "agent", AppConstants.channel, SDDeviceUtils.getDeviceId(),
                null, false, forceRemoveCache, new BuriedPointerSimpleCallback() {
                    @Override
                    public String getOaId() {
                        // An empty OAID is passed.
                        return "";
                    }

                    @Override
                    public String getAuthorization() {
                        // Read on each call, so each report carries the token current at that
                        // moment.
                        return signedInToken();
                    }
                });
    }

    /**
     * Instance field of the single application object, so the guard holds for the whole process.
     */
    private boolean sdksStarted;

    /** The signed-in user's token, "" when nobody is signed in. */
    static String signedInToken() {
        JSONObject userInfo = UserInfoCache.getUserInfo();
        // optString gives "" when the token key is missing, and a missing user also gives "", so
        // callers never get null.
        return userInfo == null ? "" : userInfo.optString("sdToken");
    }
}
