package com.zenvotia.agent;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.phonelogin.SDPhoneLoginSdk;
import com.zenvotia.sd_flutter_login.login.SDLoginPluginCallback;
import com.zenvotia.sdpersonal.SDPersonalSDK;
import com.zenvotia.sdpersonal.common.BusinessType;

import app.channel.AppConstants;
import app.login.LoginBridge;
import app.resources.util.AppUtil;
import app.storage.AnalyticsHub;
import app.util.TimeState;
import router.core.ActionRegistry;

/**
 * The program's start: creates its parts and hands them what they need. MultiDex, the crash
 * handler and the activity tracker come from BaseApplication.
 */
public class MainApplication extends BaseApplication {
    public static final String SERVICE_HOST = "https://api.service.example";
    public static final String WECHAT_APP_ID = "YOUR_WX_APP_ID";
    /** Cleared by MainActivity once the main page has opened. */
    public static boolean enabled = true;

    @Override
    public void onCreate() {
        TimeState.startTime = System.currentTimeMillis();
        super.onCreate();
        AppUtil.init(this);
        ToastUtils.init(this);
        AppConstants.loadAppInfo(this);
        AnalyticsHub.getInstance().init(this);

        ActionRegistry.init(this);
        ActionRegistry registry = ActionRegistry.getInstance();
        registry.loadModule("com.zenvotia.agent");
        registry.loadModule("com.zenvotia.module.webapi");
        registry.loadModule("com.zenvotia.module.cosapi");
        registry.loadModule("com.zenvotia.module.common");
        registry.notifyAppInit();

        SDPhoneLoginSdk.getInstance().init(this, getPackageName(), WECHAT_APP_ID);
        SDPhoneLoginSdk.getInstance().setHost(SERVICE_HOST);
        SDPersonalSDK.getInstance().init(this, BusinessType.TYPE_SD_INSURER);
        SDPersonalSDK.getInstance().setHost(SERVICE_HOST);
        LoginBridge.getInstance().setPluginCallback(new SDLoginPluginCallback() {
            @Override
            public Activity getActivity() {
                return AppManager.currentActivity();
            }
        });
    }
}
