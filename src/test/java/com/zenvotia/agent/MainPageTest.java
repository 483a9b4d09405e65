package com.zenvotia.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenvotia.agent.dialog.CommissionRateDialog;
import com.zenvotia.agent.setting.PermissionActivity;
import com.zenvotia.jsbirdge.channel.jscallstatus.JSCallStausHelper;
import com.zenvotia.jsbirdge.channel.jscallstatus.OnJSCallStatusListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.flutter.channel.LogoutChannelHandler;
import app.flutter.channel.ProductCommissionChannel;
import app.hybrid.DartSide;
import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterChannelPlugin;
import app.hybrid.RouteInfo;
import app.net.constant.ServerHost;
import app.router.UrlRouter;
import app.tracking.UserInfoCache;
import app.share2.WeChatShareTest;
import app.ui.activity.LaunchController;
import com.zenvotia.module.common.model.dsbridge.DSParams;

import io.flutter.embedding.engine.FlutterEngine;
import io.reactivex.Observable;
import router.call.ActionContext;
import router.call.ParamsExecutor;
import router.core.ActionRegistry;
import io.flutter.plugin.common.MethodChannel;
import stubserver.AppServers;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    private AppServers servers;
    private FlutterEngine engine;
    private ActivityController<MainActivity> page;
    private MainActivity main;

    @Before
    public void open() throws Exception {
        servers = AppServers.start();
        System.setProperty(ServerHost.SETTING, servers.url());
        LaunchController.getInstance().setLaunchState(1);
        ChannelRouter.getInstance().detach();
        engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new FlutterChannelPlugin());
        page = Robolectric.buildActivity(MainActivity.class).setup();
        main = page.get();
    }

    @After
    public void stop() {
        // The app's activity stack outlives the test's app: leave nothing on it for the next test.
        page.pause().stop().destroy();
        System.clearProperty(ServerHost.SETTING);
        servers.stop();
    }

    /** What the page's script does: posts a message to the bridge that the app added to its web view. */
    private static void postFromPage(ShadowWebView page, JSONObject message) throws Exception {
        Object bridge = page.getJavascriptInterface("SDNativeBridge");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.invoke(bridge, message.toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Dart asks the main page for the commission page, as its product page does. */
    private CommissionRateDialog openCommissionPage() {
        ProductCommissionChannel.registerChannel();
        Map<String, Object> page = new HashMap<>();
        page.put("title", "佣金设置");
        page.put("url", "https://pages.example/commission");
        // The channel answers nothing: Dart sends and does not wait.
        new MethodChannel(engine.getDartExecutor().getDartMessenger(), "sd_hybrid_channel_send")
                .invokeMethod("send", DartSide.request("product_commission_module", "product_commission_method", page));
        shadowOf(Looper.getMainLooper()).idle();
        return (CommissionRateDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void dartOpensTheCommissionPageWhoseWebPageSharesToWeChat() throws Exception {
        CommissionRateDialog dialog = openCommissionPage();
        assertTrue(dialog.isShowing());
        assertEquals("佣金设置", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        ShadowWebView web = shadowOf(dialog.webView);
        assertEquals("https://pages.example/commission", web.getLastLoadedUrl());

        WeChatShareTest.installWeChat();
        JSONObject link = new JSONObject().put("title", "Plan").put("url", "https://pages.example/plan");
        JSONObject share = new JSONObject().put("platform", "wxChat").put("type", "web").put("ext", link.toString());
        postFromPage(web, new JSONObject().put("id", "7").put("from", "0")
                .put("params", new JSONObject().put("module", "share").put("method", "share").put("data", share)));

        SendMessageToWX.Req req = WeChatShareTest.sentToWeChat();
        assertEquals("https://pages.example/plan", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertTrue(web.getLastEvaluatedJavascript().contains("nativeCallJS"));
    }

    @Test
    public void aPermissionRequestFromThePageGetsOneAnswer() throws Exception {
        ShadowWebView web = shadowOf(openCommissionPage().webView);
        final List<String> answers = new ArrayList<>();
        JSCallStausHelper.setOnJSCallStatusListener(new OnJSCallStatusListener() {
            @Override public void OnJSCallSuccess(String url, String message) { answers.add(message); }
        });

        postFromPage(web, new JSONObject().put("id", "9").put("from", "0").put("params", new JSONObject()
                .put("module", "base").put("method", "permissionRequest").put("data", new JSONObject().put("name", "camera"))));

        assertEquals(1, answers.size());
        assertTrue(answers.get(0).contains("\"granted\":\"0\""));
    }

    @Test
    public void thePageCallsANativeMethodThroughDsBridgeAndGetsItsAnswer() throws Exception {
        ActionContext registration = ActionRegistry.getInstance().newCall("webapi/native_asyn");
        registration.putString("method", "echo");
        registration.executeWith(new ParamsExecutor<Observable<String>, DSParams>() {
            @Override
            public Observable<String> onExecute(DSParams params) {
                return Observable.just("echo:" + params.getParams().get("text"));
            }
        });
        ShadowWebView web = shadowOf(openCommissionPage().webView);

        Object dsBridge = web.getJavascriptInterface("_dsbridge");
        Method call = dsBridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        JSONObject invoke = new JSONObject().put("method", "echo").put("params", new JSONObject().put("text", "hi"));
        String sync = (String) call.invoke(dsBridge, "invokeAsyn",
                new JSONObject().put("data", invoke).put("_dscbstub", "dscb1").toString());
        assertEquals(0, new JSONObject(sync).getInt("code"));
        DartSide.await(() -> String.valueOf(web.getLastEvaluatedJavascript()).contains("echo:hi"));
        assertTrue(web.getLastEvaluatedJavascript().startsWith("try{dscb1("));

        String missing = (String) call.invoke(dsBridge, "noSuchMethod", "{}");
        assertEquals(-1, new JSONObject(missing).getInt("code"));
    }

    @Test
    public void theLoginPageOpensAsAFlutterPageInTheMainContainer() {
        MainActivity.openLoginPage(main);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/login", started.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        Map<?, ?> params = (Map<?, ?>) started.getSerializableExtra(FlutterBoostActivity.EXTRA_URL_PARAM);
        assertEquals("normal", params.get("thorenv"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void dartLogsOutClearingTheUserAndOpeningLogin() {
        Map<String, Object> user = new HashMap<>();
        user.put("sdToken", "tok-out");
        UserInfoCache.saveUserInfo(user);
        new LogoutChannelHandler(engine.getDartExecutor());
        Map<String, Object> logout = new HashMap<>();
        logout.put("method", "logout");
        // The handler answers nothing for "logout": Dart sends and does not wait.
        new MethodChannel(engine.getDartExecutor().getDartMessenger(), "logout").invokeMethod("invoke", logout);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(UserInfoCache.getUserInfo());
        assertEquals("/login", shadowOf(main).getNextStartedActivity().getStringExtra(FlutterBoostActivity.EXTRA_URL));
    }

    @Test
    public void thePermissionRouteOpensSwitchesThatShowWhatIsGranted() {
        UrlRouter.navigate(new RouteInfo("agent://native/page/permissionSetting", 0, null, null));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionActivity page = Robolectric.buildActivity(PermissionActivity.class, started).setup().get();
        assertTrue(page.tv_switch1.isSelected());
        assertFalse(page.tv_switch4.isSelected());
        page.tv_switch4.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
    }
}
