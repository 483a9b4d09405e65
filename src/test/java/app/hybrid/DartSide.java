package app.hybrid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/** Speaks on the engine's channels as the Dart code does, and waits for the app's answers. */
public final class DartSide {
    private DartSide() {
    }

    /** Lets the io threads answer and the main thread deliver, until done or 10 s pass. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms make the 10 s limit. done is checked before each sleep, so an answer
        // that has already arrived costs no wait.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Replies are posted to the main looper, which Robolectric runs only when idled.
            // Without this the holder never fills.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Calls a method of the channel as Dart does and hands back the answer's holder, which fills when
     * the app replies: the result ("done" for none), "error <code>" or "not implemented".
     */
    public static Object[] send(FlutterEngine engine, String channel, String method, Object arguments) {
        // A one-slot array lets the callback fill it. It stays null until the reply is delivered,
        // so read it only after the main looper has run.
        final Object[] answer = new Object[1];
        new MethodChannel(engine.getDartExecutor().getDartMessenger(), channel).invokeMethod(method, arguments, new MethodChannel.Result() {
            // A null result becomes "done" so that null in the holder only ever means no answer
            // yet, which the wait in call relies on.
            @Override public void success(Object result) { answer[0] = result == null ? "done" : result; }
            @Override public void error(String c, String m, Object d) { answer[0] = "error " + c; }
            @Override public void notImplemented() { answer[0] = "not implemented"; }
        });
        return answer;
    }

    /** Calls the channel's "invoke" as Dart does and waits for the answer. */
    public static Object call(FlutterEngine engine, String channel, Object arguments) throws InterruptedException {
        Object[] answer = send(engine, channel, "invoke", arguments);
        await(() -> answer[0] != null);
        return answer[0];
    }

    /** Calls a module's method over sd_hybrid_channel_send and returns its result {error, data}. */
    public static Map<?, ?> hybrid(FlutterEngine engine, String module, String method, Object params) throws InterruptedException {
        // The reply is a map whose "result" entry holds the module's error and data.
        return (Map<?, ?>) ((Map<?, ?>) call(engine, "sd_hybrid_channel_send", request(module, method, params))).get("result");
    }

    /** The arguments a Dart call on sd_hybrid_channel_send carries: the module, its method and the params. */
    public static Map<String, Object> request(String module, String method, Object params) {
        // method hands back a new mutable map, so the module can be added to it.
        Map<String, Object> request = method(method, params);
        request.put("module", module);
        return request;
    }

    /** The arguments a Dart call on a native handler's channel carries: the method and its params. */
    public static Map<String, Object> method(String name, Object params) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("method", name);
        arguments.put("params", params);
        return arguments;
    }
}
