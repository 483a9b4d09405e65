package melletor.flutter;

import static org.junit.Assert.assertEquals;



import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.hybrid.DartSide;
import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterChannelPlugin;
import io.flutter.embedding.engine.FlutterEngine;
import stubserver.AppServers;

@RunWith(RobolectricTestRunner.class)

public class NetChannelTest {
    private AppServers servers;
    private FlutterEngine engine;

    @Before
    public void attach() throws Exception {
        servers = AppServers.start();
        ChannelRouter.getInstance().detach();
        engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new FlutterChannelPlugin());
        engine.getPlugins().add(new NetFlutterPlugin());
    }

    @After
    public void stop() {
        servers.stop();
    }

    private Map<?, ?> net(String method, Map<String, Object> params) throws InterruptedException {
        return DartSide.hybrid(engine, "net", method, params);
    }

    @Test
    public void dartRequestsGoOutWithThePublicHeadersAndComeBackAsMaps() throws Exception {
        Map<String, Object> config = new HashMap<>();
        config.put("host", servers.url());
        config.put("timeout", 5000);
        Map<String, Object> headers = new HashMap<>();
        headers.put("x-app", "agent");
        config.put("publicHeaders", headers);
        assertEquals("success", net("initSDK", config).get("data"));

        Map<String, Object> call = new HashMap<>();
        call.put("url", servers.url() + "/api/sdb/cms/app/user-device/first-list");
        call.put("method", "get");
        call.put("timeout", 3000);
        Map<?, ?> answer = net("net", call);

        assertEquals(0, answer.get("error"));
        Map<?, ?> body = (Map<?, ?>) answer.get("data");
        assertEquals(3, ((List<?>) ((Map<?, ?>) body.get("data")).get("list")).size());
        assertEquals("agent", servers.lastRequests.get("/api/sdb/cms/app/user-device/first-list").get("header:x-app"));

        Map<String, Object> broken = new HashMap<>();
        broken.put("method", "get");
        assertEquals(1, net("net", broken).get("error"));
    }
}
