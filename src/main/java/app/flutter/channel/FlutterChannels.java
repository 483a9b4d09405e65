/*
 * Connects the native side of the Flutter bridge to a Flutter engine. register returns early if
 * the engine, executor or messenger is missing. Otherwise it hands one shared ChannelHandler to
 * ChannelRegistrar and to each messenger-based handler it creates, and adds the router-based
 * channels through their static register methods. The shared handler acts only in addResult:
 * openWebView builds a web page route from WebParams, and permissionSetting opens
 * PermissionActivity. Share data parsed for one web page stays in that handler between calls.
 */
package app.flutter.channel;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zenvotia.agent.flutterchannel.UpdateChannel;
import com.zenvotia.agent.flutterchannel.ai.AiChannel;
import com.zenvotia.agent.model.share.ShareKidExtModel;
import com.zenvotia.agent.model.share.ShareKidModel;
import com.zenvotia.agent.model.share.ShareModel;
import com.zenvotia.agent.setting.PermissionActivity;
import com.zenvotia.common.common.AppManager;
import com.fendetor.flutterbase.flutter.model.WebParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.flutter.share.ChannelRegistrar;
import app.flutter.channel2.ChannelHandler;
import app.flutter.channel2.MethodCall;
import app.plugin.nativeevent.NativeEventPlugin;
import app.plugin.registry.PluginRegistry;
import app.net.interceptor.HeaderInterceptor;
import router.core.ActionRegistry;

public class FlutterChannels {

    //flutter插件得obj
    public static ChannelHandler channelHandler = new ChannelHandler() {
        // kept across calls: reused when a later page does not provide share data
        public ShareModel shareModel;

        // reset, attach, updateParams, sendEvent, cancel and release are empty, so those calls
        // have no effect on this handler.
        @Override
        public void reset() {

        }

        @Override
        public void attach() {

        }

        @Override
        public <T> void updateParams(Map<String, Object> params) {

        }

        // Dispatches on the method name and ignores any name not checked below.
        // openGroupPeoplePosition is accepted but runs no code.
        @Override
        public <T extends MethodCall> void addResult(T methodCall) {
            String str = methodCall.getMethod();
            if ("openWebView".equals(str)) {
                // The arguments must be WebParams; a different type or a null argument throws, and
                // nothing here catches it.
                WebParams params = (WebParams) methodCall.getArguments();
                // The title bar is hidden when the URL starts with the planbook index address or
                // contains isHideTitleBars=1. An empty or null URL leaves it shown.
                boolean needHideTitlebar = (!TextUtils.isEmpty(params.getUrl()) && params.getUrl().startsWith("https://www.broker.example/broker/planbook/index")) || (!TextUtils.isEmpty(params.getUrl()) && params.getUrl().contains("isHideTitleBars=1"));

                // Defaults used when no extra parameters arrive: no relation URL, no share data,
                // and shareShow 0.
                String relationUrl = null;
                String shareShow = "0";
                HashMap shareData = null;
                if (params.getExtParmas() != null) {
                    relationUrl = (String) params.getExtParmas().get("relationUrl");
                    shareData = (HashMap) params.getExtParmas().get("shareData");
                    // Only this block is caught: relationUrl and shareData read above stay set
                    // even if the share fields below are malformed.
                    try {
                        shareShow = (String) params.getExtParmas().get("shareShow");
                        String pasteString = (String) params.getExtParmas().get("pasteString");
                        ArrayList<HashMap> shareArray = (ArrayList<HashMap>) params.getExtParmas().get("shareArray");
                        // Only the string 1 builds a new model. Any other value, including null,
                        // leaves shareModel as it was.
                        if (shareShow != null && shareShow.equals("1")) {
                            shareModel = new ShareModel();
                            shareModel.setPasteString(pasteString);
                            ArrayList<ShareKidModel> shareKidModels = new ArrayList<>();
                            // Each shareArray entry becomes one ShareKidModel, kept in order. An
                            // empty or missing array gives a model with an empty list.
                            if (shareArray != null && shareArray.size() > 0) {
                                for (int i = 0; i < shareArray.size(); i++) {
                                    HashMap<String, Object> map = shareArray.get(i);
                                    ShareKidModel shareKidModel = new ShareKidModel();
                                    shareKidModel.setPlatform((String) map.get("platform"));
                                    shareKidModel.setType((String) map.get("type"));
                                    shareKidModel.setName((String) map.get("name"));
                                    HashMap<String, Object> ext = (HashMap<String, Object>) map.get("ext");
                                    ShareKidExtModel shareKidExtModel = new ShareKidExtModel();
                                    shareKidExtModel.setTitle((String) ext.get("title"));
                                    shareKidExtModel.setDesc((String) ext.get("desc"));
                                    shareKidExtModel.setThum((String) ext.get("thum"));
                                    shareKidExtModel.setUrl((String) ext.get("url"));
                                    shareKidExtModel.setHeaderUrl((String) ext.get("headerUrl"));
                                    shareKidExtModel.setLogoUrl((String) ext.get("logoUrl"));
                                    shareKidExtModel.setActivityPath((String) ext.get("activityPath"));
                                    shareKidModel.setExt(shareKidExtModel);
                                    shareKidModels.add(shareKidModel);
                                }
                            }
                            shareModel.setShareKidModels(shareKidModels);
                        }

                    } catch (Exception e) {
                        Log.i("e", e.getMessage());
                    }

                }

                boolean x5Enable = true;

                // X5 stays on unless the URL contains x5Enable=false. An empty URL also keeps it
                // on.
                if (TextUtils.isEmpty(params.getUrl()) || !params.getUrl().contains("x5Enable=false")) {
                    x5Enable = true;
                } else {
                    x5Enable = false;
                }

                // Opens the /web/view route with the values gathered above. shareModel is still
                // null if no page has yet sent shareShow 1.
                ActionRegistry.getInstance().buildPostcard("/web/view").withString("url", params.getUrl()).withString("title", params.getTitle()).withBoolean("needHideTitlebar", needHideTitlebar).
                        withString("relationUrl", relationUrl).withSerializable("shareData", shareData).withSerializable("x5Enable", x5Enable).
                        withSerializable("shareShow", shareShow).
                        withSerializable("shareModel", shareModel).
                        navigation();
            } else if ("openGroupPeoplePosition".equals(str)) {


            } else if ("permissionSetting".equals(str)) {
                // Skipped when no activity is current, because the Intent needs a Context to start
                // from.
                if (AppManager.currentActivity() != null) {
                    Intent intent = new Intent(AppManager.currentActivity(), PermissionActivity.class);
                    AppManager.currentActivity().startActivity(intent);
                }
            }
        }

        @Override
        public <T> void sendEvent(T object) {

        }

        // A new HeaderInterceptor is created on every call.
        @Override
        public HeaderInterceptor getInterceptor() {
            return new HeaderInterceptor();
        }

        @Override
        public <T> T takeResult() {
            // Always null, because this handler keeps no result to hand back.
            return null;
        }

        @Override
        public void cancel() {

        }

        @Override
        public void release() {

        }
    };

    public static void register(io.flutter.embedding.engine.FlutterEngine bindings) {

        // Nothing is registered without a messenger, so the channels are added only once a fully
        // set-up engine is passed.
        if (null == bindings || bindings.getDartExecutor() == null || bindings.getDartExecutor().getBinaryMessenger() == null) {
            return;
        }

        // The registrar gets the same handler instance that every setHandler call below receives.
        ChannelRegistrar.registerChannels(bindings, channelHandler);

        io.flutter.plugin.common.BinaryMessenger messenger = bindings.getDartExecutor().getBinaryMessenger();

        /**
         * 登录回调的Channel
         */
        new LoginCallbackChannel(messenger).setHandler(channelHandler);
        // The static register calls further down add handlers to the ChannelRouter singleton and
        // do not take this engine's messenger.
        new SchemeChannelHandler(messenger).setHandler(channelHandler);
        /**
         * 登录Channel
         */
        new LoginChannelHandler(messenger).setHandler(channelHandler);

        /**
         * 升级的Channel
         */
        new UpdateChannel(messenger).setHandler(channelHandler);

        /**
         * 退出登录的Channel
         */
        new LogoutChannelHandler(messenger).setHandler(channelHandler);

        /**
         * Cookie删除的Channel
         */
        new CookieDeleteChannel(messenger).setHandler(channelHandler);
        /**
         * 注册设备参数相关Channel
         */
        DeviceInfoChannel.registerDeviceChannels();

        /**
         * 注册弹框化相关Channel
         */
        ShareDialogChannel.registerChannel();

        /**
         * 注册ai语音分享相关
         */
        SpeechShareChannel.registerChannel();

        /**
         * 注册Flutter页面刷新的Channel
         */
        WebRefreshChannel.registerChannel();


        /**
         * 注册Flutter页面批量下载图片的Channel
         */
        BatchDownloadChannel.register();

        /**
         * 注册Flutter页面登陆成功后的Channel
         */
        LoginSuccessChannel.registerChannel();

        /**
         * 注册Flutter修改App运行环境的Channels
         */
        DevEnvironmentChannel.register();

        /**
         * 注册原生发送评论ID的通道
         */
        ComIdChannel.registerChannel();

        //电子签约撤回函的Channel
        RevokeAgreementChannel.registerChannel();

        // flutter产品佣金页传递
        ProductCommissionChannel.registerChannel();


        //jump to page & get page stack
        PageStackChannel.registerChannel();

        /**
         * 注册跳转微信小程序Channel
         */
        WechatMiniProgram.registerWechatChannel();


        /**
         * 注册播放ai视频时下载图片和视频的Channel
         */
        AiChannel.registerVideoDownload();

        // No setHandler is called here; EnvConfigChannel answers without checking a handler,
        // unlike CookieDeleteChannel.
        new EnvConfigChannel(messenger);

        // NativeEventPlugin is built on the same messenger and added to PluginRegistry.
        PluginRegistry.register(new NativeEventPlugin(messenger));
    }
}
