/*
 * Handles the "logout" channel. The "logout" method runs UserLogout.logout() and only then
 * replies.
 */
package app.flutter.channel;

import java.util.Map;

import app.flutter.handler.BaseMethodHandler;
import app.tracking.UserLogout;
import io.flutter.plugin.common.BinaryMessenger;

public class LogoutChannelHandler extends BaseMethodHandler {
    public LogoutChannelHandler(BinaryMessenger messenger) {
        super(messenger, "logout");
    }

    @Override
    public void handleCall(final Map<String, Object> map, final ResultCallback callback) {
        // For "logout" result=true is sent through the callback. Unknown methods get
        // result=false back.
        if ("logout".equals(methodName)) {
            // The logout runs before the reply, so Flutter sees result=true only after it returns.
            UserLogout.logout();
            map.put("result", true);
            callback.onResult(map);
        } else {
            map.put("result", false);
            callback.onResult(map);
        }
    }
}
