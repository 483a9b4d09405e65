/*
 * Registers the "login_success_method" handler on "login_success_channel". Each call reports
 * device info and, when the argument map holds a non-empty "thirdPartyAccount", also reports that
 * account. It then replies code 0 with no data.
 */
package app.flutter.channel;

import android.text.TextUtils;

import java.util.Map;

import app.tracking.DeviceInfoReporter;
import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;

public class LoginSuccessChannel {
    public static void registerChannel() {
        ChannelRouter.getInstance().registerHandler(
                "login_success_channel",
                "login_success_method",
                new FlutterCallHandler() {
                    @Override
                    public void fromFlutterData(Object arg,
                                                FlutterReply reply) {
                        // The argument must be a map. Anything else throws ClassCastException
                        // before any report or reply.
                        Map<String, Object> data = (Map<String, Object>) arg;
                        String thirdPartyAccount = (String) data
                                .get("thirdPartyAccount");
                        // Device info is reported on every call, whether or not a third-party
                        // account is present.
                        DeviceInfoReporter.reportDeviceInfo();
                        if (!TextUtils.isEmpty(thirdPartyAccount)) {
                            DeviceInfoReporter
                                    .reportThirdPartyAccount(thirdPartyAccount);
                        }

                        reply.onResult(0, null);
                    }
                });
    }
}
