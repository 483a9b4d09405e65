/*
 * Registers "main" on channel "pageStack". When an activity is in the foreground, it reopens the
 * Flutter "main" route and clears the task.
 */
package app.flutter.channel;

import com.zenvotia.agent.MainActivity;
import com.zenvotia.common.common.AppManager;

import k.q.a.cache.RouteUtils;
import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;

public class PageStackChannel {
    public static void registerChannel() {
        ChannelRouter.getInstance().registerHandler("pageStack", "main",
                new FlutterCallHandler() {
                    @Override
                    public void fromFlutterData(Object arg, FlutterReply reply) {
                        // Without a foreground activity nothing is opened, yet the reply below
                        // still reports true.
                        if (AppManager.currentActivity() != null) {
                            MainActivity.openUrlClearingTask(
                                    AppManager.currentActivity(),
                                    RouteUtils.buildFlutterUrl("main", null), true);
                        }

                        reply.onResult(0, true);
                    }
                });
    }
}
