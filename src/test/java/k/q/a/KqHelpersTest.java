package k.q.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import k.q.a.cache.CacheManager;
import k.q.a.cache.CountdownTimer;
import k.q.a.cache.JsonFieldReader;
import k.q.a.cache.RouteUtils;
import k.q.a.event.IntEvent;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)

public class KqHelpersTest {

    @Test
    public void jsonReaderGivesDefaultsOnlyForMissingKeys() throws Exception {
        JSONObject json = new JSONObject("{\"a\":\"x\",\"n\":\"null\",\"i\":\"12\",\"b\":true}");
        assertEquals("x", JsonFieldReader.getString("a", json));
        assertEquals("", JsonFieldReader.getStringOrDefault("n", json, "d"));
        assertEquals("d", JsonFieldReader.getStringOrDefault("missing", json, "d"));
        assertEquals("", JsonFieldReader.getString("a", null));
        assertEquals(12, JsonFieldReader.getInt("i", json));
        assertEquals(-1, JsonFieldReader.getIntOrDefault("missing", json, -1));
        assertTrue(JsonFieldReader.getBooleanOrDefault("b", json, false));
        assertTrue(JsonFieldReader.isJsonObject("{}"));
        assertFalse(JsonFieldReader.isJsonObject("[1]"));
        assertTrue(JsonFieldReader.isJsonArray("[1]"));
    }

    @Test
    public void cacheKeepsValuesPerFileAndSkipsEmptyStrings() {
        CacheManager cache = CacheManager.getInstance().openCache("cache_config");
        cache.putBoolean2("is_installed", true).putString2("user_sharekey", "k1").putString2("user_sharekey", "");
        assertTrue(cache.getBoolean("is_installed", false));
        assertEquals("k1", cache.getString("user_sharekey", ""));

        cache.openCache("other");
        assertFalse(cache.getBoolean("is_installed", false));
        cache.openCache("cache_config").remove2("user_sharekey");
        assertEquals("none", cache.getString("user_sharekey", "none"));
    }

    @Test
    public void routeUtilsBuildsAndParsesFlutterUrls() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "7");
        assertEquals("agent://flutter/home?id=7&", RouteUtils.buildFlutterUrl("home", params));
        assertEquals("agent://flutter/home", RouteUtils.buildFlutterUrl("home", new HashMap<>()));
        assertEquals("Page", RouteUtils.getPageName("a.b.Page?x=1"));
    }

    @Test(expected = NullPointerException.class)
    public void routeUtilsRejectsAnEmptyPageName() {
        RouteUtils.buildFlutterUrl("", null);
    }

    @Test
    public void countdownFinishesOnceOrReportsItsCancel() {
        final List<String> calls = new ArrayList<>();
        CountdownTimer.TimerListener listener = new CountdownTimer.TimerListener() {
            @Override public void onFinish() { calls.add("finish"); }
            @Override public void onCancel() { calls.add("cancel"); }
        };
        CountdownTimer timer = new CountdownTimer(null);
        timer.setTimerListener(listener);
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(CountdownTimer.DURATION_MILLIS - 1, TimeUnit.MILLISECONDS);
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
        timer.cancel();
        timer.start();
        timer.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(CountdownTimer.DURATION_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(List.of("finish", "cancel"), calls);
    }

    public static class CodeSubscriber {
        public final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onCode(IntEvent event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void intEventReachesIntEventSubscribers() {
        CodeSubscriber subscriber = new CodeSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            IntEvent.postCode(3);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        assertEquals(List.of(3), subscriber.codes);
    }
}
