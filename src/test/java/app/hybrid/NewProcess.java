package app.hybrid;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.Map;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import app.activity.ActivityStack;
import app.hybrid.bridge.ChannelRouter;
import app.net.ServiceLocator;
import app.net.constant.ServerHost;
import app.tracking.ClickThrottle;
import app.ui.activity.LaunchController;
import app.util2.PreferencesHelper;
import com.fendetor.flutterbase.flutter.util.media.MediaHelper;
import com.zenvotia.jsbirdge.sdk.utils.Tools;
import com.zenvotia.lanvotix.BuriedPointer;
import com.zenvotia.lanvotix.report.api.Api;
import com.zenvotia.lanvotix.store.LanvoTixDataManager;
import com.zenvotia.lanvotix.utils.ParamsManager;
import com.zenvotia.lanvotix.utils.applifecycler.AppLifeCycleHelper;
import com.zenvotia.module.common.permission.PermissionHelper;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdpersonal.SDPersonalSDK;
import com.zenvotia.sdpersonal.utils.SDPersonalDataUtils;
import k.q.a.cache.CacheManager;
import stubserver.AppServers;

/**
 * Robolectric runs every test's app in one process, where the app's statics outlive it. Before the
 * host creates each test's MainApplication, the statics that the program fills start as in a new
 * process (no singletons, clients or flags from an earlier app), and the app's servers are a new
 * stand-in that the agent.server setting points at, from the app's start on.
 */
public final class NewProcess implements TestEnvironmentLifecyclePlugin {
    /** The stand-in servers of the app being set up. */
    public static AppServers servers;

    @Override
    public void onSetupApplicationState() {
        // Stops the previous test's servers first. servers is null only before the first test in
        // the process.
        if (servers != null) {
            servers.stop();
        }
        try {
            servers = AppServers.start();
        } catch (IOException e) {
            // This callback cannot throw checked exceptions, so the failure is rethrown unchecked
            // and the run fails.
            throw new UncheckedIOException(e);
        }
        // Set before the app is created, because the program reads the setting from its start on.
        System.setProperty(ServerHost.SETTING, servers.url());
        // With the singletons cleared, each is made again for the new app and servers rather than
        // reused from the last one.
        ChannelRouter.instance = null;
        ActivityStack.instance = null;
        PermissionHelper.instance = null;
        MediaHelper.instance = null;
        PreferencesHelper.instance = null;
        CacheManager.instance = null;
        LaunchController.instance = null;
        SDHttpClient.mSDHttpClient = null;
        SDPersonalSDK.mSDPersonalSDK = null;
        SDPersonalDataUtils.mSDPersonalDataUtils = null;
        ServiceLocator.accountClient = null;
        ServiceLocator.cosClient = null;
        // Flags and counters return to their start values, false and 0.
        BuriedPointer.sIsInit = false;
        Api.sReportApiImp = null;
        LanvoTixDataManager.sLanvoTixDataManager = null;
        ParamsManager.sCheckParamsHelper = null;
        AppLifeCycleHelper.visiablePageCount = 0;
        ClickThrottle.lastClickTime = 0;
        Tools.appCount = 0;
        Tools.release();
        try {
            // androidx's FileProvider keeps each authority's folders; each test's app has its own.
            Field folders = FileProvider.class.getDeclaredField("sCache");
            // The field is private. If it is ever renamed, setup fails with IllegalStateException
            // instead of going on with stale folders.
            folders.setAccessible(true);
            ((Map<?, ?>) folders.get(null)).clear();
            // ARouter starts once per process, with the app that the program's start hands it.
            for (Class<?> router : new Class<?>[] {ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
                // The facade and its inner class each keep their own hasInit. Clearing only one
                // would leave the new app's start skipping init.
                Field started = router.getDeclaredField("hasInit");
                started.setAccessible(true);
                started.set(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
