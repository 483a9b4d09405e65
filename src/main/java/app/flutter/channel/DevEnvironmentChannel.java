/*
 * Registers a Flutter handler for devEnvironment/configEnvironment. It stores the given env and
 * label strings in the MMKV store under thorenv and trafficlabel, and the sdDevice trafficlabel
 * handler reads the label back from there.
 */
package app.flutter.channel;

import java.util.Map;

import app.storage.AnalyticsHub;
import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;

public class DevEnvironmentChannel {


    public static void register() {
        ChannelRouter.getInstance().registerHandler("devEnvironment", "configEnvironment", new FlutterCallHandler() {

            @Override
            public void fromFlutterData(Object data, FlutterReply reply) {
                try {
                    // If the payload is not a Map or its values are not Strings, the call throws
                    // into the catch, which only prints, and Flutter then gets no reply.
                    String env = (String) ((Map) data).get("env");
                    String label = (String) ((Map) data).get("label");
                    //修改App运行的环境参数和流量标签
                    AnalyticsHub.getInstance().getMmkvStore().putString("thorenv", env);
                    AnalyticsHub.getInstance().getMmkvStore().putString("trafficlabel", label);


                    reply.onResult(0, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


}
