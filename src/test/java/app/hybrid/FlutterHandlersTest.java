package app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenvotia.sdcommon.utils.SDDeviceUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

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
import io.flutter.plugin.common.MethodChannel;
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
        final Object[] answer = new Object[1];
        new MethodChannel(engine.getDartExecutor().getDartMessenger(), channel).invokeMethod("invoke", arguments, new MethodChannel.Result() {
            @Override public void success(Object result) { answer[0] = result; }
            @Override public void error(String c, String m, Object d) { answer[0] = "error " + c; }
            @Override public void notImplemented() { answer[0] = "not implemented"; }
        });
        BooleanSupplier done = () -> answer[0] != null;
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
        return answer[0];
    }

    private Object hybrid(String module, String method, Object params) throws InterruptedException {
        Map<String, Object> request = new HashMap<>();
        request.put("module", module);
        request.put("method", method);
        request.put("params", params);
        return ((Map<?, ?>) ((Map<?, ?>) call("sd_hybrid_channel_send", request)).get("result")).get("data");
    }

    private static Map<String, Object> method(String name, Object params) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("method", name);
        arguments.put("params", params);
        return arguments;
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
        call("sd-user", method("saveUserInfo", user));

        Map<?, ?> read = (Map<?, ?>) ((Map<?, ?>) call("sd-user", method("getUserInfo", null))).get("result");
        assertEquals("tok-9", read.get("sdToken"));
    }

    @Test
    public void schemeLinksOpenInTheirApp() throws Exception {
        new SchemeChannelHandler(engine.getDartExecutor());
        call("sd-scheme", method("handleScheme", "weixin://dl/business"));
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
            Map<?, ?> result = (Map<?, ?>) ((Map<?, ?>) call("sd-net", method("request", params))).get("result");

            assertEquals(0, ((Number) result.get("code")).intValue());
            assertEquals("reg-dart", servers.lastRequests.get("/api/account/v2/app/device/reporting").get("registrationId"));
            assertEquals("dart", servers.lastRequests.get("/api/account/v2/app/device/reporting").get("header:x-from"));
        } finally {
            System.clearProperty(ServerHost.SETTING);
            servers.stop();
        }
    }
}
