package app.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.idlefish.flutterboost.FlutterBoost;
import com.zenvotia.agent.setting.PermissionActivity;
import com.zenvotia.agent.web.WebActiviy;
import com.zenvotia.base.HostActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.hybrid.DartSide;
import app.net.constant.ServerHost;
import app.tracking.UserInfoCache;
import app.ui.activity.LaunchController;
import io.flutter.embedding.engine.FlutterEngine;
import stubserver.AppServers;

/** The program's own engine, as MainApplication sets it up, answers the channels the hub registers. */
@RunWith(RobolectricTestRunner.class)
public class FlutterHubTest {
    private AppServers servers;
    private FlutterEngine engine;

    @Before
    public void start() throws Exception {
        servers = AppServers.start();
        System.setProperty(ServerHost.SETTING, servers.url());
        LaunchController.getInstance().setLaunchState(1);
        Robolectric.buildActivity(HostActivity.class).setup();
        engine = FlutterBoost.instance().getEngine();
    }

    @After
    public void stop() {
        System.clearProperty(ServerHost.SETTING);
        servers.stop();
    }


    @Test
    public void theHubRegistersTheNativeHandlersOnTheProgramsEngine() throws Exception {
        Map<String, Object> user = new HashMap<>();
        user.put("sdToken", "tok-hub");
        DartSide.call(engine, "sd-user", DartSide.method("saveUserInfo", user));
        Map<?, ?> read = (Map<?, ?>) ((Map<?, ?>) DartSide.call(engine, "sd-user", DartSide.method("getUserInfo", null))).get("result");
        assertEquals("tok-hub", read.get("sdToken"));
    }

    @Test
    public void anUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        servers.storedObjects.put("/releases/agent.apk", new byte[] {80, 75, 3, 4});
        Map<String, Object> update = new HashMap<>();
        update.put("url", servers.url() + "/releases/agent.apk");
        Map<?, ?> answer = (Map<?, ?>) DartSide.call(engine, "sd-update", DartSide.method("update", update));

        File apk = new File((String) answer.get("result"));
        assertEquals(4, apk.length());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getType().contains("android.package-archive"));
    }

    @Test
    public void dartKeepsASettingAndReadsItBack() throws Exception {
        Map<String, Object> set = new HashMap<>();
        set.put("key", "theme");
        set.put("type", "string");
        set.put("value", "dark");
        DartSide.call(engine, "sd-sp", DartSide.method("set", set));
        Map<String, Object> get = new HashMap<>();
        get.put("key", "theme");
        get.put("type", "string");
        assertEquals("dark", ((Map<?, ?>) DartSide.call(engine, "sd-sp", DartSide.method("get", get))).get("result"));
    }

    @Test
    public void dartShowsAToast() throws Exception {
        Map<String, Object> toast = new HashMap<>();
        toast.put("content", "已复制");
        DartSide.call(engine, "sd-toast", DartSide.method("showShort", toast));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dartClearsTheWebCookies() throws Exception {
        android.webkit.CookieManager.getInstance().setCookie("https://pages.example", "session=abc");
        assertEquals("session=abc", android.webkit.CookieManager.getInstance().getCookie("https://pages.example"));
        DartSide.call(engine, "sd-cookiedelete", DartSide.method("cookiedelete", new HashMap<>()));
        assertEquals(null, android.webkit.CookieManager.getInstance().getCookie("https://pages.example"));
    }

    @Test
    public void dartOpensAWebPageAndThePermissionSettings() throws Exception {
        router.RouterApp.useCurrentApplication();
        Map<String, Object> page = new HashMap<>();
        page.put("url", "https://pages.example/plan?x5Enable=false");
        page.put("title", "计划书");
        DartSide.call(engine, "sd-opennative", DartSide.method("openWebView", page));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActiviy.class.getName(), web.getComponent().getClassName());
        assertEquals("https://pages.example/plan?x5Enable=false", web.getStringExtra("url"));
        assertEquals("计划书", web.getStringExtra("title"));

        DartSide.call(engine, "sd-opennative", DartSide.method("permissionSetting", new HashMap<>()));
        assertEquals(PermissionActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dartUploadsAFileAndGetsWhereItNowIs() throws Exception {
        // Another test's upload may have made the credential client against its own, stopped server.
        app.net.ServiceLocator.cosClient = null;
        servers.tokens.put("token-up", "13600000002");
        Map<String, Object> user = new HashMap<>();
        user.put("sdToken", "token-up");
        UserInfoCache.saveUserInfo(user);
        File scan = new File(RuntimeEnvironment.getApplication().getCacheDir(), "claim.jpg");
        try (FileOutputStream out = new FileOutputStream(scan)) {
            out.write("claim scan".getBytes());
        }
        Map<String, Object> file = new HashMap<>();
        file.put("filePath", scan.getPath());
        file.put("type", "image-sdbao");
        Map<?, ?> answer = (Map<?, ?>) DartSide.call(engine, "sd-opennative", DartSide.method("uploadFile", List.of(file)));

        Map<?, ?> uploaded = (Map<?, ?>) ((List<?>) answer.get("result")).get(0);
        assertEquals(scan.getPath(), uploaded.get("filePath"));
        try (InputStream in = new URL((String) uploaded.get("url")).openStream()) {
            assertEquals("claim scan", new String(in.readAllBytes()));
        }
    }

    @Test
    public void dartInstallsADownloadedPackageOnceTheUserAllowsInstalls() throws Exception {
        com.zenvotia.agent.web.WebBridgeTest.forgetFileProviderFolders();
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "agent.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[] {80, 75, 3, 4});
        }
        Map<String, Object> install = new HashMap<>();
        install.put("apkPath", apk.getPath());
        DartSide.call(engine, "sd-opennative", DartSide.method("installApk", install));
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        DartSide.call(engine, "sd-opennative", DartSide.method("installApk", install));
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }
}
