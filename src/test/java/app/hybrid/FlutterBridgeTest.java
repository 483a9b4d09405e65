package app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
        Map<?, ?> answer = (Map<?, ?>) DartSide.send(program.engine(), "sd_hybrid_channel_send", "send", request)[0];

        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of("/policy/list"), refreshed);
        assertEquals("webRefreshChannel", answer.get("module"));
        assertEquals(0, ((Map<?, ?>) answer.get("result")).get("error"));

        request.put("module", "nobody");
        assertNull(DartSide.send(program.engine(), "sd_hybrid_channel_send", "send", request)[0]);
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
        assertEquals("normal", ((Map<?, ?>) DartSide.send(program.engine(), "env_config", "invoke", DartSide.method("thorenv", null))[0]).get("result"));

        CodeSubscriber subscriber = new CodeSubscriber();
        EventBus.getDefault().register(subscriber);
        Map<String, Object> params = new HashMap<>();
        params.put("isSuccess", false);
        Object answer = DartSide.send(program.engine(), "logincallback", "invoke", DartSide.method("logincallback", params))[0];
        EventBus.getDefault().unregister(subscriber);
        assertEquals(List.of(1), subscriber.codes);
        assertNotNull(((Map<?, ?>) answer).get("result"));
    }
}
