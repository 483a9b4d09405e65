/*
 * Opens a WeChat mini program through the WeChat open SDK, either from native code or when Flutter
 * calls wechat/jumpApplet with an appletId. launchMiniProgram creates an API object for the
 * current activity with the app's WeChat id and sends a launch request for the release version. If
 * WeChat is not installed, it shows a toast asking the user to install it.
 */
package app.flutter.channel;

import com.zenvotia.agent.MainApplication;
import com.zenvotia.common.common.AppManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;
import app.resources.ToastUtil;

public class WechatMiniProgram {

    /**
     * 跳转微信小程序
     */
    public static void openMiniProgram(String appletId) {
        launchMiniProgram(appletId);
    }

    public static void launchMiniProgram(String appletId) {
        // A new API object is built on every call, using whatever the current activity is at that
        // moment.
        IWXAPI api = WXAPIFactory.createWXAPI(AppManager.currentActivity(), MainApplication.WECHAT_APP_ID);
        boolean isWXAppInstalled = api.isWXAppInstalled(); //判断是否安装微信
        if (isWXAppInstalled) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = appletId; // 填小程序原始id
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else {
            ToastUtil.show("请先安装微信");
        }
    }

    /**
     * 注册微信小程序Channel
     */
    public static void registerWechatChannel() {

        ChannelRouter.getInstance().registerHandler("wechat", "jumpApplet", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object data, FlutterReply reply) {
                try {
                    // The success path replies code 0; an exception replies code 1.
                    String appletId = (String) ((Map) data).get("appletId");

                    // The reply is still 0 when WeChat is not installed or appletId is null,
                    // because launchMiniProgram does not throw in those cases.
                    openMiniProgram(appletId);
                    reply.onResult(0, null);

                } catch (Exception e) {
                    reply.onResult(1, null);
                    e.printStackTrace();
                }
            }
        });
    }


}
