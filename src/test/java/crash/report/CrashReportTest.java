/*
 * Checks, under Robolectric with the Program rule, that once privacy consent is stored the app
 * sends three kinds of events to the crash events that program.servers records: its launch
 * timings, Dart errors reported over the sd-exceptionreport channel, and uncaught Java thread
 * exceptions. Each check polls those events through DartSide.await until one contains the expected
 * text. The second test writes the preferences XML files before the app is created, so that launch
 * counts as a later one.
 */
package crash.report;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import app.hybrid.DartSide;
import app.hybrid.Program;
import app.util2.PreferencesHelper;
import io.flutter.plugin.common.MethodChannel;
import io.sentry.Sentry;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    @Rule
    public final Program program = new Program();

    @After
    public void closeReporting() {
        // Closes the Sentry SDK after each test, so the next launch starts without the client of
        // the previous one.
        Sentry.close();
    }

    private boolean reported(String text) {
        // True once any recorded crash event contains the text; callers poll it through
        // DartSide.await rather than checking it once.
        return program.servers.crashEvents.stream().anyMatch(event -> event.contains(text));
    }

    @Test
    public void afterConsentTheLaunchTimesDartErrorsAndCrashesReachTheCrashServer() throws Exception {
        // Consent was given on an earlier launch, before this version recorded its install.
        PreferencesHelper.getInstance().useSpName("cache").putBoolean3("agree", true);
        program.launch();
        // Advances the main looper by a second, so work the launch posted runs before the wait for
        // the timing events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DartSide.await(() -> reported("duration = ") && reported("launchElapsed = "));

        // These are the arguments the Dart side's report call carries: the error text and a stack
        // trace whose frame main.dart:12 the check below looks for.
        Map<String, Object> error = new HashMap<>();
        error.put("error", "FlutterError");
        error.put("stackTrace", "#0 main (package:agent/main.dart:12)");
        // The handler answers nothing: Dart reports and does not wait.
        new MethodChannel(program.engine().getDartExecutor().getDartMessenger(), "sd-exceptionreport")
                .invokeMethod("invoke", DartSide.method("report", error));
        // Both the stack frame and the version line must appear in the reported events.
        DartSide.await(() -> reported("main.dart:12") && reported("APP版本：1.0"));

        // The exception escapes the thread, so it goes to the default uncaught-exception handler;
        // join waits for the thread to end before the polling starts.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        });
        worker.start();
        worker.join();
        DartSide.await(() -> reported("worker failed"));
        // The crash time is read from the preferences opened with a null name, and any positive
        // value passes.
        assertTrue(PreferencesHelper.getInstance().useSpName(null).getLong("occur_crash_time", 0) > 0);
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    public void aLaterLaunchSendsItsTimingsToo() throws Exception {
        // What earlier launches left on the device before the host creates the app: consent and the install.
        Path prefs = Files.createDirectories(RuntimeEnvironment.getTempDirectory().createIfNotExists("com.zenvotia.agent-dataDir").resolve("shared_prefs"));
        // In cache.xml, agree=true is the stored consent; in cache_config.xml, is_installed=true
        // marks an earlier install, so this launch is not the first.
        Files.writeString(prefs.resolve("cache.xml"), "<map><boolean name=\"agree\" value=\"true\" /></map>");
        Files.writeString(prefs.resolve("cache_config.xml"), "<map><boolean name=\"is_installed\" value=\"true\" /></map>");
        program.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only the launchElapsed line is awaited here, while the first test also waits for a
        // duration line.
        DartSide.await(() -> reported("launchElapsed = "));
    }
}
