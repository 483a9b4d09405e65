/*
 * Drives the hybrid channel layer from the Dart side against the engine that the main page leaves
 * running. The rule launches the app and agrees to the terms before each test. Each test then
 * sends requests over named channels and checks their effects on the Android side. The refresh
 * test needs a loaded web page first: it routes a link, starts the page that link asks for, and
 * reports the page's visited history to the web client before Dart asks for a refresh by path.
 */
package app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.zenvotia.agent.web.WebActiviy;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.router.UrlRouter;

/** The channel layer between Dart and the app on the program's engine, from its main page. */
@RunWith(RobolectricTestRunner.class)
public class FlutterBridgeTest {
    @Rule
    public final Program program = new Program();

    @Before
    public void openTheMainPage() throws Exception {
        // main() launches the app, taps the consent dialog's OK, lets a second of main-thread time
        // pass, then starts the page the launch asked for.
        program.main();
    }

    @Test
    public void dartsRefreshReloadsTheOpenWebPageOfThatPathAndAnUnknownModuleIsAnsweredNotImplemented() throws Exception {
        UrlRouter.openUrl("https://pages.example/policy/list?id=2");
        // The router only queues an intent; follow() idles the main thread, starts the queued page
        // and idles again.
        WebActiviy page = (WebActiviy) program.follow();
        // Runs the work the new page posted on the main thread before its web view is read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = page.findViewById(com.zenvotia.module.webapi.R.id.webapi_web_view);
        // The web engine tells the page's client what it shows, as it does once the page loads.
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, shadowOf(web).getLastLoadedUrl(), false);

        Map<String, Object> params = new HashMap<>();
        params.put("h5Path", "/policy/list");
        Map<String, Object> request = DartSide.request("webRefreshChannel", "methodWebRefresh", params);
        // The first element of the returned array holds what the Android side answered to the
        // channel's send call.
        Map<?, ?> answer = (Map<?, ?>) DartSide.send(program.engine(), "sd_hybrid_channel_send", "send", request)[0];

        // The reload runs on the main thread, so that thread must idle before reloads are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertEquals("webRefreshChannel", answer.get("module"));
        assertEquals(0, ((Map<?, ?>) answer.get("result")).get("error"));

        // Only the module name changes, so dispatch goes by module; an unknown one gets a plain
        // string rather than a map.
        request.put("module", "nobody");
        assertEquals("not implemented", DartSide.send(program.engine(), "sd_hybrid_channel_send", "send", request)[0]);
    }

    @Test
    public void methodHandlersAnswerTheEnvironment() {
        // The env_config channel's thorenv method reports the environment, 'normal' on a freshly
        // started app.
        assertEquals("normal", ((Map<?, ?>) DartSide.send(program.engine(), "env_config", "invoke", DartSide.method("thorenv", null))[0]).get("result"));
    }
}
