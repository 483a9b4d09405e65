/*
 * Wraps one multi-process MMKV instance named sd_flutter_hybrid and maps the dataType text sent
 * from Flutter onto typed encode and decode calls. getValue and putValue dispatch on bool, double,
 * int and String, matched without regard to case. The int type is stored and read as a long. The
 * constructor initializes MMKV with the given context before opening the instance.
 */
package app.storage;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class MmkvStorage {

    public MMKV mmkv;

    public MmkvStorage (Context context) {
        MMKV.initialize(context);
        // Multi-process mode lets other processes of the app open the same file.
        mmkv = MMKV.mmkvWithID("sd_flutter_hybrid", MMKV.MULTI_PROCESS_MODE);
    }

    public Object getValue(String key, String dataType, Object defValue) {
        if ("bool".equalsIgnoreCase(dataType)) {
            return getBool(key, (Boolean) defValue);
        }else if ("double".equalsIgnoreCase(dataType)) {
            return getDouble(key, (Double) defValue);
        }else if ("int".equalsIgnoreCase(dataType)) {
            // The default may arrive as Integer or Long, so it goes through its text form; a
            // default of 5 becomes the string 5 and then 5L.
            return getLong(key, Long.parseLong(defValue.toString()));
        }else if ("String".equalsIgnoreCase(dataType)) {
            return getStringOr(key, (String) defValue);
        }
        // An unrecognized dataType returns null rather than the default.
        return null;
    }

    public boolean putValue(String key, String dataType, Object value) {
        if ("bool".equalsIgnoreCase(dataType)) {
            return putBool(key, (Boolean) value);
        }else if ("double".equalsIgnoreCase(dataType)) {
            return putDouble(key, (Double) value);
        }else if ("int".equalsIgnoreCase(dataType)) {
            // Flutter delivers small ints as Integer and large ones as Long
            return putLong(key, ((Number) value).longValue());
        }else if ("String".equalsIgnoreCase(dataType)) {
            return putString(key, (String) value);
        }

        return false;
    }

    public boolean removeKey(String key) {
        // Returns true without reporting whether the key existed.
        mmkv.remove(key).apply();
        return true;
    }

    public boolean putString(String key, String value) {
        return mmkv.encode(key, value);
    }
    /*
        getter
     */


    public double getDouble(String key, double defValue) {
        return mmkv.decodeDouble(key, defValue);
    }

    public boolean getBool(String key, boolean defValue) {
        return mmkv.decodeBool(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return mmkv.decodeLong(key, defValue);
    }

    /**
     * default: ""
     * @param key string key to locate
     * @return string value decoded, otherwise ""
     */
    public String getString(String key) {
        return getStringOr(key, "");
    }

    public String getStringOr(String key, String defValue) {
        return mmkv.decodeString(key, defValue);
    }

    /*
    putter
     */


    public boolean putDouble(String key, double value) {
        return mmkv.encode(key, value);
    }

    public boolean putBool(String key, boolean value) {
        return mmkv.encode(key, value);
    }

    public boolean putLong(String key, long value) {
        return mmkv.encode(key, value);
    }

}
