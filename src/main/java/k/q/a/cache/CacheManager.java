/*
 * Lazily created singleton over SharedPreferences files, one per cache name, kept in a map.
 * openCache selects the current file (an empty name selects cache_data) and opens it only once.
 * Reads, writes and removals then act on that current file. Reads return the default until the
 * file has been opened, but getEditor opens it on demand, so writes work without an earlier
 * openCache. Writes commit synchronously, with at most three attempts.
 */
package k.q.a.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenvotia.common.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

public class CacheManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile CacheManager instance;
    /**
     * The file every read and write uses. openCache changes it for all users of the singleton.
     */
    public String cacheName = "cache_data";
    /**
     * Opened files by name; each is opened once and kept for reuse.
     */
    public Map<String, SharedPreferences> prefsMap = new HashMap<>();

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }

        return instance;
    }

    /**
     * Returns value when the current file is not open yet or does not contain key.
     */
    public boolean getBoolean(String key, boolean value) {
        SharedPreferences prefs = prefsMap.get(cacheName);
        if (prefs == null) {
            return value;
        }
        if (prefs.contains(key)) {
            return prefs.getBoolean(key, value);
        }
        return value;
    }


    /**
     * synchronized, so only one thread at a time runs the open-on-demand step.
     */
    public final synchronized SharedPreferences.Editor getEditor() {
        SharedPreferences prefs = prefsMap.get(cacheName);
        if (prefs == null) {
            openCache(cacheName);
            prefs = prefsMap.get(cacheName);
        }
        return prefs.edit();
    }

    public String getString(String key, String defaultValue) {
        SharedPreferences prefs = prefsMap.get(cacheName);
        if (prefs == null) {
            return defaultValue;
        }
        if (prefs.contains(key)) {
            return prefs.getString(key, defaultValue);
        }
        return defaultValue;
    }

    public CacheManager openCache(String name) {
        if (TextUtils.isEmpty(name)) {
            cacheName = "cache_data";
        } else {
            cacheName = name;
        }
        if (!prefsMap.containsKey(cacheName)) {
            prefsMap.put(cacheName, BaseApplication.getInstance().getApplicationContext().getSharedPreferences(cacheName, Context.MODE_PRIVATE));
        }
        return this;
    }

    public CacheManager putString2(String key, String value) {
        // A null or empty value is skipped, so it never overwrites or clears a stored string.
        if (TextUtils.isEmpty(value)) {
            return this;
        }
        int err = 0;
        // Each attempt takes a fresh editor. After failed commits at err 1, 2 and 3 the loop
        // stops, and the value may not be saved.
        while (!getEditor().putString(key, value).commit()) {
            if (++err >= 3) {
                break;
            }
        }

        return this;
    }

    public CacheManager putBoolean2(String key, boolean value) {
        int err = 0;
        while (!getEditor().putBoolean(key, value).commit()) {
            if (++err >= 3) {
                break;
            }
        }
        return this;
    }

    /**
     * Returns without committing when the file is not open or does not contain the key.
     */
    public CacheManager remove2(String key) {
        SharedPreferences prefs = prefsMap.get(cacheName);
        if (prefs == null) {
            return this;
        }

        if (prefs.contains(key)) {
            int err = 0;
            while (!getEditor().remove(key).commit()) {
                if (++err >= 3) {
                    break;
                }

            }
        }

        return this;
    }
}
