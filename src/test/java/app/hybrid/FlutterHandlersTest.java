/*
 * Calls handlers that the app registers on the Flutter engine the way Dart would, once the main
 * page is open. Two helpers wrap the two call styles: call invokes a method on a named channel,
 * and hybrid goes through the module and method envelope and returns only its data field. The
 * tests check three things: an environment set through one module is read back through another, a
 * scheme link becomes a view intent, and a network request reaches the test servers with its form
 * fields and headers.
 */
package app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenvotia.sdcommon.utils.SDDeviceUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.flutter.embedding.engine.FlutterEngine;

/** Handlers that the hub registers on the program's engine, called from its main page as Dart calls them. */
@RunWith(RobolectricTestRunner.class)
public class FlutterHandlersTest {
    @Rule
    public final Program program = new Program();
    /**
     * Read once the main page is open, so every call in a test reaches the same engine.
     */
    private FlutterEngine engine;

    @Before
    public void openTheMainPage() throws Exception {
        program.main();
        engine = program.engine();
    }

    private Object call(String channel, Map<String, Object> arguments) throws InterruptedException {
        return DartSide.call(engine, channel, arguments);
    }

    private Object hybrid(String module, String method, Object params) throws InterruptedException {
        // Only the data part of the hybrid answer comes back, so these tests do not check the
        // error code.
        return DartSide.hybrid(engine, module, method, params).get("data");
    }

    @Test
    public void devEnvironmentSetsWhatTheDeviceChannelReports() throws Exception {
        Map<String, Object> env = new HashMap<>();
        env.put("env", "test2");
        env.put("label", "blue");
        // The label set here is what sdDevice's trafficlabel method returns next; the env value is
        // not read back in this test.
        hybrid("devEnvironment", "configEnvironment", env);

        assertEquals("blue", hybrid("sdDevice", "trafficlabel", null));
        assertEquals(SDDeviceUtils.getDeviceId(), hybrid("sdDevice", "deviceId", null));
        // The platform value '3' is the same one the broker client sends in its platform header.
        assertEquals("3", hybrid("sdDevice", "platform", null));
    }

    @Test
    public void schemeLinksOpenInTheirApp() throws Exception {
        call("sd-scheme", DartSide.method("handleScheme", "weixin://dl/business"));
        // The scheme handler starts an activity rather than returning data, so the test reads the
        // application's next started intent.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("weixin://dl/business", opened.getDataString());
    }

    @Test
    public void netRequestsReachTheServerAndComeBackWithItsCode() throws Exception {
        Map<String, Object> params = new HashMap<>();
        // The URL points at the test servers, which record the last request on each path.
        params.put("url", program.servers.url() + "/api/account/v2/app/device/reporting");
        params.put("method", "POST");
        Map<String, String> form = new HashMap<>();
        form.put("registrationId", "reg-dart");
        params.put("params", form);
        Map<String, String> header = new HashMap<>();
        header.put("x-from", "dart");
        params.put("header", header);
        // The channel answers with a map whose result holds the server's parsed reply; a code of 0
        // means the server accepted the report.
        Map<?, ?> result = (Map<?, ?>) ((Map<?, ?>) call("sd-net", DartSide.method("request", params))).get("result");

        assertEquals(0, ((Number) result.get("code")).intValue());
        // The server records form fields by name and headers under a 'header:' prefix, so one map
        // shows both.
        assertEquals("reg-dart", program.servers.lastRequests.get("/api/account/v2/app/device/reporting").get("registrationId"));
        assertEquals("dart", program.servers.lastRequests.get("/api/account/v2/app/device/reporting").get("header:x-from"));
    }
}
