package crash.report;

import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.plugin.exceptionreport.ExceptionReportHandler;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.sentry.Sentry;
import stubserver.AppServers;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    private AppServers servers;

    @Before
    public void start() throws Exception {
        servers = AppServers.start();
        String dsn = servers.url().replace("http://", "http://publickey@") + "/42";
        CrashReporter.initWithConfig(RuntimeEnvironment.getApplication(), dsn, "", null);
    }

    @After
    public void stop() {
        Sentry.close();
        servers.stop();
    }

    @Test
    public void aDartErrorReachesTheCrashServerWithTheDeviceInfo() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        new ExceptionReportHandler(engine.getDartExecutor());
        Map<String, Object> error = new HashMap<>();
        error.put("error", "FlutterError");
        error.put("stackTrace", "#0 main (package:agent/main.dart:12)");
        Map<String, Object> call = new HashMap<>();
        call.put("method", "report");
        call.put("params", error);
        new MethodChannel(engine.getDartExecutor().getDartMessenger(), "sd-exceptionreport").invokeMethod("invoke", call);

        Sentry.flush(5000);
        Map<String, String> envelope = servers.lastRequests.get("/api/42/envelope/");
        assertTrue(String.valueOf(servers.lastRequests.keySet()), envelope != null);
        String body = envelope.get("body");
        assertTrue(body, body.contains("main.dart:12"));
        assertTrue(body, body.contains("OSVersion"));
    }
}
