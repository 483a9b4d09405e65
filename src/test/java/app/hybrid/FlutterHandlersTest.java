package app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenvotia.sdcommon.utils.SDDeviceUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.flutter.channel.DevEnvironmentChannel;
import app.flutter.channel.DeviceInfoChannel;
import app.flutter.channel.SchemeChannelHandler;
import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterChannelPlugin;
import app.net.constant.ServerHost;
import app.plugin.net.NetPlugin;
import app.plugin.user.UserHandler;
import io.flutter.embedding.engine.FlutterEngine;
import stubserver.AppServers;

@RunWith(RobolectricTestRunner.class)
public class FlutterHandlersTest {
    private FlutterEngine engine;

    @Before
    public void attach() {
        ChannelRouter.getInstance().detach();
        engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new FlutterChannelPlugin());
    }

    private Object call(String channel, Map<String, Object> arguments) throws InterruptedException {
        return DartSide.call(engine, channel, arguments);
    }

    private Object hybrid(String module, String method, Object params) throws InterruptedException {
        return DartSide.hybrid(engine, module, method, params).get("data");
    }


    @Test
    public void devEnvironmentSetsWhatTheDeviceChannelReports() throws Exception {
        DevEnvironmentChannel.register();
        DeviceInfoChannel.registerDeviceChannels();
        Map<String, Object> env = new HashMap<>();
        env.put("env", "test2");
        env.put("label", "blue");
        hybrid("devEnvironment", "configEnvironment", env);

        assertEquals("blue", hybrid("sdDevice", "trafficlabel", null));
        assertEquals(SDDeviceUtils.getDeviceId(), hybrid("sdDevice", "deviceId", null));
        assertEquals("3", hybrid("sdDevice", "platform", null));
    }

    @Test
    public void userInfoSavedFromDartIsReadBack() throws Exception {
        new UserHandler(engine.getDartExecutor());
        Map<String, Object> user = new HashMap<>();
        user.put("sdToken", "tok-9");
        user.put("mobile", "13500000009");
        call("sd-user", DartSide.method("saveUserInfo", user));

        Map<?, ?> read = (Map<?, ?>) ((Map<?, ?>) call("sd-user", DartSide.method("getUserInfo", null))).get("result");
        assertEquals("tok-9", read.get("sdToken"));
    }

    @Test
    public void schemeLinksOpenInTheirApp() throws Exception {
        new SchemeChannelHandler(engine.getDartExecutor());
        call("sd-scheme", DartSide.method("handleScheme", "weixin://dl/business"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("weixin://dl/business", opened.getDataString());
    }

    @Test
    public void netRequestsReachTheServerAndComeBackWithItsCode() throws Exception {
        AppServers servers = AppServers.start();
        System.setProperty(ServerHost.SETTING, servers.url());
        try {
            new NetPlugin(engine.getDartExecutor());
            Map<String, Object> params = new HashMap<>();
            params.put("url", servers.url() + "/api/account/v2/app/device/reporting");
            params.put("method", "POST");
            Map<String, String> form = new HashMap<>();
            form.put("registrationId", "reg-dart");
            params.put("params", form);
            Map<String, String> header = new HashMap<>();
            header.put("x-from", "dart");
            params.put("header", header);
            Map<?, ?> result = (Map<?, ?>) ((Map<?, ?>) call("sd-net", DartSide.method("request", params))).get("result");

            assertEquals(0, ((Number) result.get("code")).intValue());
            assertEquals("reg-dart", servers.lastRequests.get("/api/account/v2/app/device/reporting").get("registrationId"));
            assertEquals("dart", servers.lastRequests.get("/api/account/v2/app/device/reporting").get("header:x-from"));
        } finally {
            System.clearProperty(ServerHost.SETTING);
            servers.stop();
        }
    }
}
