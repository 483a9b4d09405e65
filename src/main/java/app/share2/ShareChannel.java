/*
 * Bridges Flutter share requests to the share SDK through two handlers registered under the share
 * route of ChannelRouter. initSDK builds a ShareConfig from its arguments and initializes
 * ShareManager. doShare chooses a platform class and a payload from the arguments and hands them
 * to ShareManager.setupPlatform. Nothing in doShare initializes ShareManager; that happens only in
 * the initSDK handler. Each handler replies through FlutterReply with code 0 on a handled path and
 * -1 for an unsupported platform or type. The unregister methods remove both route entries by the
 * same names.
 */
package app.share2;

import android.content.Context;

import com.zenvotia.sd_flutter_share.bean.SharePlatform;
import com.zenvotia.sd_flutter_share.bean.ShareType;
import com.zenvotia.sdshare.data.AppletData;
import com.zenvotia.sdshare.data.ImageData;
import com.zenvotia.sdshare.data.WebData;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;

import java.util.Map;

import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;
import app.share.wechat.WxConfig;
import app.share3.ShareConfig;
import app.share3.ShareManager;

public class ShareChannel {

    /**
     * Singleton slot, filled lazily by getInstance.
     */
    public static ShareChannel instance;

    /**
     * The second null check inside the class lock stops a thread that waited for the lock from
     * creating another instance.
     */
    public static ShareChannel getInstance() {
        if (instance == null) {
            synchronized (ShareChannel.class) {
                if (instance == null) {
                    instance = new ShareChannel();
                }
            }
        }

        return instance;
    }

    /**
     * Registers the initSDK handler only; the context is captured now and used when Flutter later
     * sends initSDK.
     */
    public void initSdk(Context context) {
        ChannelRouter.getInstance().registerHandlerCompat("share", "initSDK",
                new FlutterCallHandler() {
                    @Override
                    public void fromFlutterData(Object arguments, FlutterReply reply) {
                        ShareConfig config = new ShareConfig();
                        // Arguments must be a Map. A missing wx entry, or a missing appId inside
                        // it, leaves the config without an engine config, and initialization still
                        // goes ahead.
                        Map paramsMap = (Map) arguments;
                        Map wxConfigMap = (Map) paramsMap.get("wx");
                        if (null != wxConfigMap) {
                            Object wx_appId = wxConfigMap.get("appId");
                            if (null != wx_appId) {
                                // A non-String appId fails this cast with ClassCastException.
                                String appId = (String) wx_appId;
                                WxConfig wxConfig = new WxConfig();
                                wxConfig.setAppId(appId);
                                config.withEngineConfig(wxConfig);
                            }
                        }

                        // Runs on every initSDK call, and reply code 0 follows as soon as
                        // initialize returns.
                        ShareManager.getInstance().initialize(context.getApplicationContext(), config);

                        reply.onResult(0, "初始化成功");
                    }
                });
    }

    /**
     * Registers doShare, which dispatches first on platform and then on type. Each is compared
     * with the enum constant names without regard to case, so wxchat and WXCHAT both match
     * SharePlatform.wxChat.
     */
    public void registerShareHandler() {
        ChannelRouter.getInstance().registerHandlerCompat("share", "doShare",
                new FlutterCallHandler() {
                    @Override
                    public void fromFlutterData(Object arguments, FlutterReply reply) {
                        Map paramsMap = (Map) arguments;
                        // platform and type may be absent; equalsIgnoreCase against null is false,
                        // so such a call falls through to a -1 reply.
                        String platform = (String) paramsMap.get("platform");
                        String type = (String) paramsMap.get("type");

                        if (SharePlatform.wxChat.name().equalsIgnoreCase(platform)) {
                            // 微信
                            if (ShareType.web.name().equalsIgnoreCase(type)) {
                                //网页
                                String title = (String) paramsMap.get("title");
                                String desc = (String) paramsMap.get("desc");
                                // The web thumbnail is read from the key thumUrl, while the applet
                                // branch reads thumbUrl, so Flutter must send the spelling that
                                // each branch expects.
                                String thumUrl = (String) paramsMap.get("thumUrl");
                                String url = (String) paramsMap.get("url");
                                ShareManager.getInstance()
                                        .setupPlatform(new WXChartPlatform(new WebData(title, desc)
                                                .setWebpageUrl(url).setImageUrl(thumUrl)));
                                // Code 0 is sent as soon as setupPlatform returns.
                                reply.onResult(0, "分享成功");
                            } else if (ShareType.picture.name().equalsIgnoreCase(type)) {
                                //图片
                                if (paramsMap.containsKey("picPath")) {
                                    // Only one image source is used, chosen by which key is
                                    // present, in the order picPath, picData, picUrl; a map
                                    // holding both picPath and picUrl shares the path.
                                    String picPath = (String) paramsMap.get("picPath");
                                    ShareManager.getInstance().setupPlatform(new WXChartPlatform(new ImageData().setImagePath(picPath)));
                                } else if (paramsMap.containsKey("picData")) {
                                    // picData must arrive as a byte array, which is what a Flutter
                                    // Uint8List becomes through the standard message codec.
                                    byte[] picData = (byte[]) paramsMap.get("picData");
                                    ShareManager.getInstance().setupPlatform(new WXChartPlatform(new ImageData().setImageData(picData)));
                                } else if (paramsMap.containsKey("picUrl")) {
                                    String picUrl = (String) paramsMap.get("picUrl");
                                    ShareManager.getInstance().setupPlatform(new WXChartPlatform(new ImageData().setImageUrl(picUrl)));
                                }

                                reply.onResult(0, "分享成功");
                            } else if (ShareType.applet.name().equalsIgnoreCase(type)) {
                                //小程序
                                String title = (String) paramsMap.get("title");
                                String desc = (String) paramsMap.get("desc");
                                String thumbUrl = (String) paramsMap.get("thumbUrl");
                                // lowCompatibleUrl becomes the webpage URL of the applet payload,
                                // and appletId becomes its user name.
                                String lowCompatibleUrl = (String) paramsMap.get("lowCompatibleUrl");
                                String appletId = (String) paramsMap.get("appletId");
                                String path = (String) paramsMap.get("path");
                                //release 正式版本，preview 预览版本，debug开发版本
                                String miniprogramType = (String) paramsMap.get("miniprogramType");
                                // Maps the exact, case-sensitive miniprogramType text to a number:
                                // release gives 0, debug 1 and preview 2; null or any other value,
                                // for example Preview, keeps the default 0.
                                int pctype = 0;
                                if ("release".equals(miniprogramType)) {
                                    pctype = 0;
                                } else if ("debug".equals(miniprogramType)) {
                                    pctype = 1;
                                } else if ("preview".equals(miniprogramType)) {
                                    pctype = 2;
                                }
                                ShareManager.getInstance().setupPlatform(new WXChartPlatform(new AppletData(title, desc)
                                        .setImageUrl(thumbUrl)
                                        .setUserName(appletId)
                                        .setPath(path)
                                        .setWebpageUrl(lowCompatibleUrl)
                                        .setMiniprogramType(pctype)));

                                reply.onResult(0, "分享成功");
                            } else {
                                // Any other type on this platform is unsupported and gets -1.
                                reply.onResult(-1, "暂不支持");
                            }
                        } else if (SharePlatform.wxCircle.name().equalsIgnoreCase(platform)) {
                            // 微信朋友圈
                            if (ShareType.web.name().equalsIgnoreCase(type)) {
                                //网页
                                String title = (String) paramsMap.get("title");
                                String desc = (String) paramsMap.get("desc");
                                String thumUrl = (String) paramsMap.get("thumUrl");
                                String url = (String) paramsMap.get("url");
                                // Same web payload as in the wxChat branch, passed to
                                // WXCirclePlatform instead.
                                ShareManager.getInstance().setupPlatform(new WXCirclePlatform(new WebData(title, desc)
                                        .setWebpageUrl(url).setImageUrl(thumUrl)));

                                reply.onResult(0, "分享成功");
                            } else if (ShareType.picture.name().equalsIgnoreCase(type)) {
                                //图片
                                if (paramsMap.containsKey("picPath")) {
                                    // Same picPath, picData, picUrl precedence as in the wxChat
                                    // picture branch.
                                    String picPath = (String) paramsMap.get("picPath");
                                    ShareManager.getInstance().setupPlatform(new WXCirclePlatform(new ImageData().setImagePath(picPath)));
                                } else if (paramsMap.containsKey("picData")) {
                                    byte[] picData = (byte[]) paramsMap.get("picData");
                                    ShareManager.getInstance().setupPlatform(new WXCirclePlatform(new ImageData().setImageData(picData)));
                                } else if (paramsMap.containsKey("picUrl")) {
                                    String picUrl = (String) paramsMap.get("picUrl");
                                    ShareManager.getInstance().setupPlatform(new WXCirclePlatform(new ImageData().setImageUrl(picUrl)));
                                }

                                reply.onResult(0, "分享成功");
                            } else if (ShareType.applet.name().equalsIgnoreCase(type)) {
                                //小程序
                                reply.onResult(-1, "暂不支持");
                            } else {
                                // Any other type for wxCircle gets -1, like applet just above it;
                                // applet sharing is handled only for wxChat.
                                reply.onResult(-1, "暂不支持");
                            }
                        } else {
                            // Any platform other than wxChat and wxCircle, including a missing
                            // one, is rejected with -1.
                            reply.onResult(-1, "暂不支持");
                        }
                    }
                });
    }


    /**
     * Removes the initSDK entry using the same route and method names that registered it.
     */
    public void unregisterInitHandler() {
        ChannelRouter.getInstance().removeHandlerCompat("share", "initSDK");
    }

    /**
     * Same for doShare; the plugin's detach calls both removals.
     */
    public void unregisterShareHandler() {
        ChannelRouter.getInstance().removeHandlerCompat("share", "doShare");
    }

}
