/*
 * Reads typed fields from org.json objects without throwing. A missing key or a null object gives
 * the caller's default, or an empty JSONObject or JSONArray for the nested getters. The is-checks
 * test whether a string parses as an object or an array. The nested getters use them to accept a
 * value stored either as a real JSON node or as a string holding JSON text.
 */
package k.q.a.cache;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFieldReader {

    /**
     * 判断是否为JsonObject
     *
     * @param str
     * @return
     */
    public static boolean isJsonObject(String str) {
        try {
            new JSONObject(str);
            return true;
        } catch (JSONException e) {
            return false;
        }
        catch (Throwable e) {
            return true;
        }
    }

    /**
     * 判断是否为JsonArray
     *
     * @param str
     * @return
     */
    public static boolean isJsonArray(String str) {
        try {
            new JSONArray(str);
            return true;
        } catch (JSONException e) {
            return false;
        }
        catch (Throwable e) {
            return true;
        }
    }

    /**
     * 判断key是否存在
     *
     * @param fieldName key
     * @param json      jsonObject
     * @return
     */
    public static boolean hasKey(String fieldName, JSONObject json) {
        // A null object is treated the same as a missing key.
        if (json == null)
            return false;
        if (!json.has(fieldName))
            return false;
        return true;
    }

    public static String getString(String fieldName, JSONObject json) {
        return getStringOrDefault(fieldName, json, "");
    }

    public static String getStringOrDefault(String fieldName,
                                            JSONObject json, String defaultValue) {
        // A missing key returns defaultValue, but a present value that is empty or the text "null"
        // returns "" rather than the default. For example, with key "a" absent and default "x",
        // the result is "x"; with "a" mapped to "", the result is "".
        if (!hasKey(fieldName, json))
            return defaultValue;
        String name = json.optString(fieldName, defaultValue);
        if (TextUtils.isEmpty(name) || "null".equals(name)) {
            return "";
        }
        return name;
    }

    public static int getInt(String fieldName, JSONObject json) {
        return getIntOrDefault(fieldName, json, 0);
    }

    public static int getIntOrDefault(String fieldName, JSONObject json, int defaultValue) {
        if (!hasKey(fieldName, json))
            return defaultValue;
        // optInt coerces numbers and numeric strings, so "12" gives 12, and a value that cannot be
        // read as a number gives defaultValue.
        return json.optInt(fieldName, defaultValue);
    }

    public static boolean getBoolean(String fieldName, JSONObject json) {
        return getBooleanOrDefault(fieldName, json, false);
    }

    public static boolean getBooleanOrDefault(String fieldName, JSONObject json, boolean defaultValue) {
        if (!hasKey(fieldName, json))
            return defaultValue;
        // optBoolean also accepts the strings "true" and "false", ignoring case; any other value
        // gives defaultValue.
        return json.optBoolean(fieldName, defaultValue);
    }

    public static JSONObject getJsonObject(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return new JSONObject();
        }
        if (!jsonObject.has(key)) {
            return new JSONObject();
        }
        // Accepts both a nested object and a string holding object text. For {"k":"{\"a\":1}"},
        // optJSONObject returns null because the value is a string, so the string is parsed and
        // yields {"a":1}.
        if (JsonFieldReader.isJsonObject(jsonObject.optString(key))) {
            JSONObject value = jsonObject.optJSONObject(key);
            if (value != null) {
                return value;
            }
            try {
                return new JSONObject(jsonObject.optString(key));
            } catch (JSONException e) {
                return new JSONObject();
            }
        }
        return new JSONObject();
    }

    public static JSONArray getJsonArray(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return new JSONArray();
        }
        if (!jsonObject.has(key)) {
            return new JSONArray();
        }
        // Same two-way handling as getJsonObject: a real array is returned, and a string holding
        // array text is parsed.
        if (JsonFieldReader.isJsonArray(jsonObject.optString(key))) {
            JSONArray value = jsonObject.optJSONArray(key);
            if (value != null) {
                return value;
            }
            try {
                return new JSONArray(jsonObject.optString(key));
            } catch (JSONException e) {
                return new JSONArray();
            }
        }
        return new JSONArray();
    }

}
