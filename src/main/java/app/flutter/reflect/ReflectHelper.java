package app.flutter.reflect;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns JSON into the plain maps, lists, strings, numbers and booleans that a channel carries.
 */
public final class ReflectHelper {
    /**
     * Gson instances are thread-safe, so one shared instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    private ReflectHelper() {
    }

    /** The JSON object as a map; an empty map for anything else. */
    public static Map<String, Object> jsonToMap(String json) {
        // Gson reads JSON numbers into Double here, so 1 comes back as 1.0, and nested objects
        // come back as maps.
        Map<String, Object> map = null;
        try {
            map = GSON.fromJson(json, new TypeToken<Map<String, Object>>() { }.getType());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Null or empty input makes Gson return null, and malformed or non-object JSON throws;
        // both end as an empty map.
        return map == null ? new HashMap<>() : map;
    }
}
