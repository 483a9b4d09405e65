/*
 * Registers "showSpeech" on channel "shareSpeech". It copies nine string fields from the
 * "shareInfo" map into a speech model and shows a bottom dialog for it on the foreground activity.
 * The reply object is passed to the dialog, so the answer to Flutter comes from there rather than
 * from this handler.
 */
package app.flutter.channel;

import com.zenvotia.agent.common.dialog.SdSpeechBottomDialog;
import com.zenvotia.agent.model.share.ShareSpeechModel;
import com.zenvotia.common.common.AppManager;

import java.util.Map;

import org.json.JSONObject;

import k.q.a.cache.JsonFieldReader;
import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;

public class SpeechShareChannel {

    public static void registerChannel() {
        ChannelRouter.getInstance()
                .registerHandler("shareSpeech", "showSpeech", new FlutterCallHandler() {
                    @Override
                    public void fromFlutterData(Object arg, FlutterReply reply) {
                        try {
                            // The speech data is read from the same "shareInfo" key that the share
                            // channel uses. The argument must be a map holding a map under that
                            // key, or the exception is only printed and Flutter gets no answer.
                            Map<String, Object> data = (Map<String, Object>) arg;
                            Map<String, Object> speechInfo = (Map<String, Object>) data
                                    .get("shareInfo");
                            // The map is wrapped in a JSONObject so that each field can be read
                            // through JsonFieldReader.getString by key. Fields such as "useNum"
                            // and "time" are stored on the model as strings, whatever type Flutter
                            // sent.
                            JSONObject jsonObject = new JSONObject(speechInfo);
                            ShareSpeechModel shareModel = new ShareSpeechModel();
                            //话术 id
                            shareModel.setId(JsonFieldReader.getString("id", jsonObject));
                            //话术标题
                            shareModel.setTitle(JsonFieldReader.getString("title", jsonObject));
                            //回答内容
                            shareModel.setAnswer(JsonFieldReader.getString("answer", jsonObject));
                            //话术类型
                            shareModel.setType(JsonFieldReader.getString("type", jsonObject));
                            //用户设置的昵称 username
                            shareModel.setUsername(JsonFieldReader.getString("username", jsonObject));
                            //用户电话
                            shareModel.setMobile(JsonFieldReader.getString("mobile", jsonObject));
                            //用户头像
                            shareModel.setAvatar(JsonFieldReader.getString("avatar", jsonObject));
                            //话术引用数量
                            shareModel.setUseNum(JsonFieldReader.getString("useNum", jsonObject));
                            //创建时间
                            shareModel.setTime(JsonFieldReader.getString("time", jsonObject));

                            // The dialog is built on whatever activity is current at call time.
                            SdSpeechBottomDialog shareBottomDialog = new SdSpeechBottomDialog(AppManager.currentActivity());
                            shareBottomDialog.setModel(shareModel);
                            // The dialog holds the reply object and answers later.
                            shareBottomDialog.setCallback(reply);
                            shareBottomDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
