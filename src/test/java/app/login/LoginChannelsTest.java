package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvotia.agent.wxapi.WXEntryActivity;
import com.zenvotia.sd_flutter_login.login.SDLoginPluginCallback;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.hybrid.DartSide;
import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterChannelPlugin;
import app.login.plugin.LoginPlugin;
import app.net.constant.ServerHost;
import app.ui.activity.LaunchController;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import stubserver.AppServers;

@RunWith(RobolectricTestRunner.class)

public class LoginChannelsTest {
    private AppServers servers;
    private FlutterEngine engine;

    @Before
    public void attach() throws Exception {
        servers = AppServers.start();
        System.setProperty(ServerHost.SETTING, servers.url());
        LaunchController.getInstance().setLaunchState(1);
        final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelRouter.getInstance().detach();
        engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new FlutterChannelPlugin());
        engine.getPlugins().add(new LoginPlugin());
        LoginBridge.getInstance().setPluginCallback(new SDLoginPluginCallback() {
            @Override public Activity getActivity() { return page; }
        });
    }

    @After
    public void stop() {
        System.clearProperty(ServerHost.SETTING);
        servers.stop();
    }

    private Map<?, ?> login(String method, Map<String, Object> params) throws InterruptedException {
        return DartSide.hybrid(engine, "login", method, params);
    }

    private Map<String, Object> init() throws InterruptedException {
        Map<String, Object> config = new HashMap<>();
        config.put("sdKey", "SDKEY-0001");
        config.put("wechatAppId", "wx0001");
        config.put("wechatThirdType", "wx");
        config.put("platform", "android");
        assertEquals(0, login("initSDK", config).get("error"));
        return config;
    }

    @Test
    public void dartSignsInWithAnSmsCode() throws Exception {
        init();
        Map<String, Object> mobile = new HashMap<>();
        mobile.put("mobile", "13900000001");
        assertEquals(0, login("mobileVerifyCode", mobile).get("error"));

        mobile.put("verifyCode", servers.smsCodes.get("13900000001"));
        Map<?, ?> signedIn = login("mobileVerifyCodeLogin", mobile);
        assertEquals(0, signedIn.get("error"));
        String token = (String) ((Map<?, ?>) signedIn.get("data")).get("sdToken");
        assertEquals("13900000001", servers.tokens.get(token));

        // Later login requests carry the signed-in user's token as their public parameter.
        login("mobileVerifyCode", mobile);
        assertEquals(token, servers.lastRequests.get("/api/account/v3/verify-code-send").get("token"));
    }

    @Test
    public void weChatAuthorizationReachesTheServerThroughTheEntryPage() throws Exception {
        init();
        final Map<?, ?>[] answer = new Map[1];
        Map<String, Object> request = new HashMap<>();
        request.put("module", "login");
        request.put("method", "wechatLogin");
        request.put("params", new HashMap<>());
        new MethodChannel(engine.getDartExecutor().getDartMessenger(), "sd_hybrid_channel_send").invokeMethod("send", request, new MethodChannel.Result() {
            @Override public void success(Object result) { answer[0] = (Map<?, ?>) ((Map<?, ?>) result).get("result"); }
            @Override public void error(String c, String m, Object d) { }
            @Override public void notImplemented() { }
        });

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-7";
        entry.onResp(resp);
        DartSide.await(() -> answer[0] != null);

        assertEquals(0, answer[0].get("error"));
        assertEquals("wx-code-7", servers.lastRequests.get("/api/account/v2/regWithWx").get("thirdCode"));
        assertNotNull(servers.tokens.get((String) ((Map<?, ?>) answer[0].get("data")).get("sdToken")));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void dartChangesThePasswordSignsInWithItAndRefreshesTheToken() throws Exception {
        init();
        Map<String, Object> mobile = new HashMap<>();
        mobile.put("mobile", "13900000002");
        assertEquals(0, login("mobileVerifyCode", mobile).get("error"));
        mobile.put("verifyCode", servers.smsCodes.get("13900000002"));
        assertEquals(0, login("mobileBind", mobile).get("error"));

        Map<String, Object> key = new HashMap<>();
        key.put("key", "SDKEY-0001");
        assertEquals(0, login("mobile_pwd_modifypwd_sendveriftycode", key).get("error"));
        Map<String, Object> change = new HashMap<>();
        change.put("password", "n3w-pass");
        change.put("verifyCode", servers.smsCodes.get("13900000002"));
        assertEquals(0, login("updatePassword", change).get("error"));

        Map<String, Object> credentials = new HashMap<>();
        credentials.put("mobile", "13900000002");
        credentials.put("password", "n3w-pass");
        Map<?, ?> user = (Map<?, ?>) login("mobilePasswordLogin", credentials).get("data");

        Map<String, Object> tokens = new HashMap<>();
        tokens.put("token", user.get("sdToken"));
        tokens.put("refreshToken", user.get("refreshToken"));
        Map<?, ?> refreshed = login("refreshToken", tokens);
        assertEquals(0, refreshed.get("error"));
        assertNotNull(servers.tokens.get((String) ((Map<?, ?>) refreshed.get("data")).get("sdToken")));
        assertEquals(-1, login("refreshToken", tokens).get("error"));
    }
}
