/*
 * Sends one "refreshCustomerList" call from the native side to Flutter on channel
 * "SDRefreshCustomerList", with no arguments, and ignores the reply. Each call to registerChannel
 * therefore triggers one more refresh rather than registering anything.
 */
package app.flutter.channel;

import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterReply;

public class CustomerListRefreshChannel {
    public static void registerChannel() {
        ChannelRouter.getInstance().callFlutter(
                "SDRefreshCustomerList",
                "refreshCustomerList",
                null,
                new FlutterReply() {
                    @Override
                    public void onResult(int code, Object message) {
                    }
                });

    }
}
