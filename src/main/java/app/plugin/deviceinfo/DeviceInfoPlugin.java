/*
 * Answers calls on the "sd-device-info" channel. Each call reads the app's package info through
 * the current activity, and for "getAppVersion" puts the version name under "result" in the
 * argument map before handing that map back through the callback.
 */
package app.plugin.deviceinfo;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.zenvotia.common.common.AppManager;

import java.util.Map;

import app.flutter.handler.BaseMethodHandler;
import io.flutter.plugin.common.BinaryMessenger;

public class DeviceInfoPlugin extends BaseMethodHandler {
    public String versionName;

    public DeviceInfoPlugin(BinaryMessenger messenger) {
        super(messenger, "sd-device-info");
    }

    @Override
    public void handleCall(Map<String, Object> map, ResultCallback resultCallback) {

        Activity activity = AppManager.currentActivity();
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // If the lookup throws (for example when there is no current activity), the exception
            // is caught and versionName keeps its value from an earlier call, or stays null on the
            // first one.
            versionName = info.versionName;
            int versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // methodName is the inherited handler field; any other method name still gets its map
        // returned, just without a "result" entry.
        if (TextUtils.equals(methodName, "getAppVersion")) {
            map.put("result", versionName);
        }
        resultCallback.onResult(map);
    }
}
