package app.flutter.channel;

import sdk.bridge.ChannelRouter;
import sdk.bridge.FlutterReply;

/**
 * Despite its name, this does not register a handler. Each call pushes a one-off refresh message
 * to Flutter and ignores the reply.
 */
public class CustomerListRefreshChannel {
    public static void registerChannel() {
        ChannelRouter.getInstance().sendToFlutter(
                "SDRefreshCustomerList",
                "refreshCustomerList",
                null,
                new FlutterReply() {
                    @Override
                    public void reply(int code, Object message) {
                    }
                });

    }
}
