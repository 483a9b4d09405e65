/*
 * Tells the Flutter SDMineUnionbusinessPage to switch to the segment at the given index and
 * discards Flutter's answer.
 */
package app.flutter.channel;

import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterReply;

public class UnionBusinessChannel {

    /**
     * 将flutter切换到对应的tab
     */
    public static void notifySegmentIndex(int index) {
        ChannelRouter.getInstance().callFlutter("SDMineUnionbusinessPage", "changeSegmentIndex", index, new FlutterReply() {
            @Override
            public void onResult(int code, Object data) {

            }
        }
        );
    }


}
