/*
 * Serves "set" and "get" on the "sd-sp" channel against the "FlutterSharedPreferences" file of the
 * current Activity. Each call is driven by a "key" and a "type" of "int", "string" or "bool".
 */
package app.plugin.sharedprefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zenvotia.common.common.AppManager;

import java.util.Map;

import app.flutter.handler.BaseMethodHandler;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * 读写Flutter SharedPreferences插件使用的"FlutterSharedPreferences"存储
 */
public class SharedPrefsHandler extends BaseMethodHandler {

    public SharedPrefsHandler(BinaryMessenger messenger) {
        super(messenger, "sd-sp");
    }

    @Override
    public void handleCall(Map<String, Object> arguments, ResultCallback callback) {
        String key = (String) params.get("key");
        String type = (String) params.get("type");
        // currentActivity() must return an Activity here, or both branches throw
        // NullPointerException.
        Activity activity = AppManager.currentActivity();
        if ("set".equals(methodName)) {
            Object value = params.get("value");
            SharedPreferences.Editor editor = activity.getSharedPreferences("FlutterSharedPreferences",
                    Context.MODE_PRIVATE).edit();
            if ("int".equals(type)) {
                // The casts need the value to be an Integer, String or Boolean matching type; any
                // other object throws ClassCastException.
                editor.putInt(key, (int) value);
            } else if ("string".equals(type)) {
                editor.putString(key, (String) value);
            } else if ("bool".equals(type)) {
                editor.putBoolean(key, (boolean) value);
            }
            // An unknown type still applies an empty edit and replies true.
            editor.apply();
            arguments.put("result", true);
            callback.onResult(arguments);
        } else if ("get".equals(methodName)) {
            SharedPreferences sharedPref = activity.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
            // "get" reads only "string" and "bool", with "" and false for missing keys; an "int"
            // or unknown type replies without a "result" entry.
            if ("string".equals(type)) {
                String value = sharedPref.getString(key, "");
                arguments.put("result", value);
            } else if ("bool".equals(type)) {
                boolean value = sharedPref.getBoolean(key, false);
                arguments.put("result", value);
            }
            callback.onResult(arguments);
        }
    }
}
