/*
 * Sends Flutter the friendCircle/shareQRCodeDidUpdate call with the given map and ignores whatever
 * code and data come back.
 */
package app.flutter.channel;

import java.util.HashMap;

import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterReply;

public class FriendCircleChannel {

    /**
     * native -> flutter 好友圈通知flutter我的小程序码已经更新，
     * flutter需要刷新分享海报中的二维码
     */
    public static void notifyShareQRCodeUpdated(HashMap data) {
        ChannelRouter.getInstance().callFlutter("friendCircle", "shareQRCodeDidUpdate", data, new FlutterReply() {
            @Override
            public void onResult(int code, Object data) {

            }
        });
    }

}
