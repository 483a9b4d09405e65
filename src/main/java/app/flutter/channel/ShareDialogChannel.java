/*
 * Registers "show" on channel "shareAgent". It parses the "shareInfo" map into a share model and
 * shows a bottom share dialog on the foreground activity. The reply is handed to the dialog, which
 * decides when and how to answer Flutter.
 */
package app.flutter.channel;

import com.zenvotia.agent.common.dialog.SdCrmNewShareBottomDialog;
import com.zenvotia.agent.model.share.ShareModel;
import com.zenvotia.agent.model.share.SharePaser;
import com.zenvotia.common.common.AppManager;

import java.util.Map;

import org.json.JSONObject;

import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;

public class ShareDialogChannel {
    public static void registerChannel() {
        ChannelRouter.getInstance()
                .registerHandler("shareAgent", "show", new FlutterCallHandler() {
                    @Override
                    public void fromFlutterData(Object arg, FlutterReply reply) {
                        try {
                            Map<String, Object> data = (Map<String, Object>) arg;
                            // The argument must be a map whose "shareInfo" entry is itself a map.
                            // A missing entry or a wrong type throws and is only printed, leaving
                            // Flutter unanswered.
                            Map<String, Object> shareInfo = (Map<String, Object>) data
                                    .get("shareInfo");
                            ShareModel shareModel = SharePaser.parser(new JSONObject(shareInfo));
                            SdCrmNewShareBottomDialog shareBottomDialog = new SdCrmNewShareBottomDialog(AppManager.currentActivity());
                            shareBottomDialog.setShareModel(shareModel);
                            // No reply is sent here; the dialog holds the reply object and answers
                            // later.
                            shareBottomDialog.setCallback(reply);
                            shareBottomDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
