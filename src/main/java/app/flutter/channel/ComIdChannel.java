/*
 * Registers a handler for method "getComId" on channel "sdUat". It replies with code 0 and the
 * "com_id" string read from the analytics hub's MMKV store. If reading throws, the exception is
 * printed and no reply is sent.
 */
package app.flutter.channel;

import app.storage.AnalyticsHub;
import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;

public class ComIdChannel {
    public static void registerChannel() {
        ChannelRouter.getInstance().registerHandler("sdUat", "getComId", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object arg, FlutterReply reply) {
                try {
                    reply.onResult(0, AnalyticsHub.getInstance().getMmkvStore().getString("com_id"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
