/*
 * Checks three things about CacheManager: values live in the file chosen by openCache, putString2
 * with an empty string leaves the stored value unchanged, and remove2 deletes a key so the
 * caller's default comes back.
 */
package k.q.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import k.q.a.cache.CacheManager;

@RunWith(RobolectricTestRunner.class)

public class KqHelpersTest {

    @Test
    public void cacheKeepsValuesPerFileAndSkipsEmptyStrings() {
        CacheManager cache = CacheManager.getInstance().openCache("cache_config");
        cache.putBoolean2("is_installed", true).putString2("user_sharekey", "k1").putString2("user_sharekey", "");
        assertTrue(cache.getBoolean("is_installed", false));
        assertEquals("k1", cache.getString("user_sharekey", ""));

        // openCache switches the file that this same instance reads, so is_installed from
        // cache_config is no longer seen.
        cache.openCache("other");
        assertFalse(cache.getBoolean("is_installed", false));
        cache.openCache("cache_config").remove2("user_sharekey");
        assertEquals("none", cache.getString("user_sharekey", "none"));
    }

}
