package k.q.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import k.q.a.cache.CacheManager;
import k.q.a.cache.RouteUtils;

@RunWith(RobolectricTestRunner.class)

public class KqHelpersTest {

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

}
