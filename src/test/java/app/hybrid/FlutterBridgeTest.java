package app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.flutter.channel.FriendCircleChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import k.q.a.event.IntEvent;

/** The channel layer between Dart and the app on the program's engine, from its main page. */
@RunWith(RobolectricTestRunner.class)
public class FlutterBridgeTest {
    @Rule
    public final Program program = new Program();
    private BinaryMessenger dart;

    @Before
    public void openTheMainPage() throws Exception {
        program.main();
        dart = program.engine().getDartExecutor().getDartMessenger();
    }

    /** Calls a method as the Dart side does and returns what it answers. */
    private Object callFromDart(String channel, String method, Object arguments) {
        final Object[] answer = {"no answer"};
        new MethodChannel(dart, channel).invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer[0] = "error " + errorCode;
            }

            @Override
            public void notImplemented() {
                answer[0] = "not implemented";
            }
        });
        return answer[0];
    }

    @Test
    public void hybridSendReachesTheModuleHandlerAndAnswers() {
        final List<String> refreshed = new ArrayList<>();
        LocalBroadcastManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshed.add(intent.getStringExtra("h5Path"));
            }
        }, new IntentFilter("refreshWebView"));

        Map<String, Object> params = new HashMap<>();
        params.put("h5Path", "/policy/list");
        Map<String, Object> request = DartSide.request("webRefreshChannel", "methodWebRefresh", params);
        Map<?, ?> answer = (Map<?, ?>) callFromDart("sd_hybrid_channel_send", "send", request);

        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of("/policy/list"), refreshed);
        assertEquals("webRefreshChannel", answer.get("module"));
        assertEquals(0, ((Map<?, ?>) answer.get("result")).get("error"));

        request.put("module", "nobody");
        assertEquals("no answer", callFromDart("sd_hybrid_channel_send", "send", request));
    }

    @Test
    public void noticesReachDartOnTheReceiveChannel() {
        final List<Map<?, ?>> received = new ArrayList<>();
        new BasicMessageChannel<Object>(dart, "sd_hybrid_channel_receive", StandardMessageCodec.INSTANCE)
                .setMessageHandler((message, reply) -> received.add((Map<?, ?>) message));
        HashMap<String, Object> data = new HashMap<>();
        data.put("url", "https://example.invalid/qr.png");

        FriendCircleChannel.notifyShareQRCodeUpdated(data);

        assertEquals(1, received.size());
        assertEquals("friendCircle", received.get(0).get("module"));
        assertEquals("shareQRCodeDidUpdate", received.get(0).get("method"));
        assertEquals(data, received.get(0).get("params"));
    }

    public static class CodeSubscriber {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onCode(IntEvent event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void methodHandlersAnswerEnvAndLoginCallbacks() {
        assertEquals("normal", ((Map<?, ?>) callFromDart("env_config", "invoke", DartSide.method("thorenv", null))).get("result"));

        CodeSubscriber subscriber = new CodeSubscriber();
        EventBus.getDefault().register(subscriber);
        Map<String, Object> params = new HashMap<>();
        params.put("isSuccess", false);
        Object answer = callFromDart("logincallback", "invoke", DartSide.method("logincallback", params));
        EventBus.getDefault().unregister(subscriber);
        assertEquals(List.of(1), subscriber.codes);
        assertNotNull(((Map<?, ?>) answer).get("result"));
    }
}
