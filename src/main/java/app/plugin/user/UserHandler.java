/*
 * Serves "getUserInfo" and "saveUserInfo" on the "sd-user" channel, saving the params map to
 * UserInfoCache and returning the cached data as a map.
 */
package app.plugin.user;

import android.text.TextUtils;

import java.util.Map;

import app.flutter.handler.BaseMethodHandler;
import app.flutter.reflect.ReflectHelper;
import app.tracking.UserInfoCache;

import io.flutter.plugin.common.BinaryMessenger;

public class UserHandler extends BaseMethodHandler {
    public UserHandler(BinaryMessenger messenger) {
        super(messenger, "sd-user");
    }

    @Override
    public void handleCall(Map<String, Object> arguments, ResultCallback callback) {
        String methodName = this.methodName;
        if (TextUtils.equals(methodName, "getUserInfo")) {
            // String.valueOf turns the cached value into text, so a null cache passes the string
            // "null" to jsonToMap.
            arguments.put("result", ReflectHelper.jsonToMap(String.valueOf(UserInfoCache.getUserInfo())));
        } else if (TextUtils.equals(methodName, "saveUserInfo")) {
            UserInfoCache.saveUserInfo(this.params);
            arguments.put("result", true);
        }
        callback.onResult(arguments);
    }
}
