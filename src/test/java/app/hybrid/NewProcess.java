package app.hybrid;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import app.hybrid.bridge.ChannelRouter;
import app.net.ServiceLocator;
import app.tracking.ClickThrottle;
import app.ui.activity.LaunchController;
import app.util2.PreferencesHelper;
import com.zenvotia.lanvotix.BuriedPointer;
import com.zenvotia.lanvotix.report.api.Api;
import com.zenvotia.lanvotix.utils.ParamsManager;
import com.zenvotia.lanvotix.utils.applifecycler.AppLifeCycleHelper;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdpersonal.SDPersonalSDK;
import com.zenvotia.sdpersonal.utils.SDPersonalDataUtils;
import k.q.a.cache.CacheManager;

/**
 * Robolectric runs every test's app in one process, where the app's statics outlive it. Before the
 * host creates each test's MainApplication, the statics that the program fills start as in a new
 * process: no singletons, clients or flags from an earlier app.
 */
public final class NewProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ChannelRouter.instance = null;
        PreferencesHelper.instance = null;
        CacheManager.instance = null;
        LaunchController.instance = null;
        SDHttpClient.mSDHttpClient = null;
        SDPersonalSDK.mSDPersonalSDK = null;
        SDPersonalDataUtils.mSDPersonalDataUtils = null;
        ServiceLocator.accountClient = null;
        ServiceLocator.cosClient = null;
        BuriedPointer.sIsInit = false;
        Api.sReportApiImp = null;
        ParamsManager.sCheckParamsHelper = null;
        AppLifeCycleHelper.visiablePageCount = 0;
        ClickThrottle.lastClickTime = 0;
    }
}
