package app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenvotia.base.HostActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.flutter.channel.EnvConfigChannel;
import app.flutter.channel.FriendCircleChannel;
import app.flutter.channel.LoginCallbackChannel;
import app.flutter.channel.WebRefreshChannel;
import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterChannelPlugin;
import app.ui.activity.LaunchController;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import k.q.a.event.IntEvent;

@RunWith(RobolectricTestRunner.class)

public class FlutterBridgeTest {
    private FlutterEngine engine;
    private BinaryMessenger dart;

    /** The page container that the app's delegate names. */
    public static class Container extends FlutterBoostActivity {
    }

    @Before
    public void attachEngine() {
        LaunchController.getInstance().setLaunchState(1);
        ChannelRouter.getInstance().detach();
        engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new FlutterChannelPlugin());
        dart = engine.getDartExecutor().getDartMessenger();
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
        HostActivity page = Robolectric.buildActivity(HostActivity.class).setup().get();
        final List<String> refreshed = new ArrayList<>();
        LocalBroadcastManager.getInstance(page).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshed.add(intent.getStringExtra("h5Path"));
            }
        }, new IntentFilter("refreshWebView"));
        WebRefreshChannel.registerChannel();

        Map<String, Object> params = new HashMap<>();
        params.put("h5Path", "/policy/list");
        Map<String, Object> request = new HashMap<>();
        request.put("module", "webRefreshChannel");
        request.put("method", "methodWebRefresh");
        request.put("params", params);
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

    @Test
    public void aRouterAttachedAgainStillAnswersItsHandlers() {
        WebRefreshChannel.registerChannel();
        ChannelRouter.getInstance().detach();
        ChannelRouter.getInstance().detach();
        engine.getPlugins().add(new FlutterChannelPlugin());
        FlutterEngine second = new FlutterEngine(RuntimeEnvironment.getApplication());
        second.getPlugins().add(new FlutterChannelPlugin());
        dart = second.getDartExecutor().getDartMessenger();

        Map<String, Object> request = new HashMap<>();
        request.put("module", "webRefreshChannel");
        request.put("method", "methodWebRefresh");
        request.put("params", new HashMap<>());
        Map<?, ?> answer = (Map<?, ?>) callFromDart("sd_hybrid_channel_send", "send", request);
        assertEquals(0, ((Map<?, ?>) answer.get("result")).get("error"));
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
        new EnvConfigChannel(engine.getDartExecutor());
        new LoginCallbackChannel(engine.getDartExecutor());
        Map<String, Object> env = new HashMap<>();
        env.put("method", "thorenv");
        assertEquals("normal", ((Map<?, ?>) callFromDart("env_config", "invoke", env)).get("result"));

        CodeSubscriber subscriber = new CodeSubscriber();
        EventBus.getDefault().register(subscriber);
        Map<String, Object> login = new HashMap<>();
        login.put("method", "logincallback");
        Map<String, Object> params = new HashMap<>();
        params.put("isSuccess", false);
        login.put("params", params);
        Object answer = callFromDart("logincallback", "invoke", login);
        EventBus.getDefault().unregister(subscriber);
        assertEquals(List.of(1), subscriber.codes);
        assertNotNull(((Map<?, ?>) answer).get("result"));
    }

    @Test
    public void openingAFlutterUrlStartsItsContainer() {
        Application app = RuntimeEnvironment.getApplication();
        final List<RouteInfo> nativeRoutes = new ArrayList<>();
        HybridManager.getInstance().init(app, new HybridDelegate<Container>(Container.class) {
            @Override
            public Activity currentActivity() {
                return com.zenvotia.common.common.AppManager.currentActivity();
            }

            @Override
            public void pushRoute(RouteInfo routeInfo) {
                nativeRoutes.add(routeInfo);
            }

            @Override
            public boolean isOpaque() {
                return true;
            }
        });
        HostActivity page = Robolectric.buildActivity(HostActivity.class).setup().get();
        final Map<String, Object>[] result = new Map[1];

        Router.getInstance().openUrlWithCallback("agent://flutter/home?tab=2", new Router.ResultCallback() {
            @Override
            public void onResult(Map<String, Object> resultMap) {
                result[0] = resultMap;
            }
        });

        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Container.class.getName(), started.getComponent().getClassName());
        assertEquals("/home", started.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        Map<?, ?> params = (Map<?, ?>) started.getSerializableExtra(FlutterBoostActivity.EXTRA_URL_PARAM);
        assertEquals("2", params.get("tab"));
        assertEquals(false, params.get("flutter_clearTask"));
        String uniqueId = started.getStringExtra(FlutterBoostActivity.EXTRA_UNIQUE_ID);
        assertNull(result[0]);
        Router.getInstance().onResult(uniqueId, new HashMap<>());
        assertNotNull(result[0]);
        assertTrue(nativeRoutes.isEmpty());
        assertNotNull(FlutterBoost.instance().getEngine());
    }
}
