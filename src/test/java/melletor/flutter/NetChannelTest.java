/*
 * Robolectric test of the "net" hybrid channel. initSDK first sets the host, timeout and public
 * headers. Later "net" calls go to the local test server, and their response body comes back as a
 * map under "data". Storing a cookie must not stop those calls, and a call without a url replies
 * with error 1.
 */
package melletor.flutter;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.hybrid.DartSide;
import app.hybrid.Program;

@RunWith(RobolectricTestRunner.class)
public class NetChannelTest {
    @Rule
    public final Program program = new Program();

    /**
     * Sends one method with its parameters on the "net" hybrid channel and returns the reply map.
     */
    private Map<?, ?> net(String method, Map<String, Object> params) throws InterruptedException {
        return DartSide.hybrid(program.engine(), "net", method, params);
    }

    @Test
    public void dartRequestsGoOutWithThePublicHeadersAndComeBackAsMaps() throws Exception {
        Map<String, Object> config = new HashMap<>();
        config.put("host", program.servers.url());
        config.put("timeout", 5000);
        Map<String, Object> headers = new HashMap<>();
        headers.put("x-app", "agent");
        // A numeric header value is sent as text: 12 arrives as "12".
        headers.put("x-build", 12);
        config.put("publicHeaders", headers);
        assertEquals("success", net("initSDK", config).get("data"));

        Map<String, Object> call = new HashMap<>();
        call.put("url", program.servers.url() + "/api/sdb/config-center/get?key=homepage");
        call.put("method", "get");
        call.put("timeout", 3000);
        Map<?, ?> answer = net("net", call);

        assertEquals(0, answer.get("error"));
        Map<?, ?> body = (Map<?, ?>) answer.get("data");
        assertEquals("homepage", body.get("key"));
        // lastRequests is keyed by path and records each header under a "header:" prefix.
        assertEquals("agent", program.servers.lastRequests.get("/api/sdb/config-center/get").get("header:x-app"));
        assertEquals("12", program.servers.lastRequests.get("/api/sdb/config-center/get").get("header:x-build"));

        // A stored cookie whose domain has "http" in its name, but no scheme, leaves requests working.
        Map<String, Object> cookie = new HashMap<>();
        // The domain contains "http" but has no scheme.
        cookie.put("domain", "httpdocs.example");
        cookie.put("expires", 4102444800000L);
        cookie.put("name", "sid");
        cookie.put("value", "1");
        Map<String, Object> cookies = new HashMap<>();
        cookies.put("cookies", List.of(cookie));
        assertEquals("success", net("setCookie", cookies).get("data"));
        assertEquals("homepage", ((Map<?, ?>) net("net", call).get("data")).get("key"));

        // With no url, the reply's error is 1 rather than the 0 of a successful call.
        Map<String, Object> broken = new HashMap<>();
        broken.put("method", "get");
        assertEquals(1, net("net", broken).get("error"));
    }
}
