/*
 * Registers a Flutter handler for batch_down/down_pics, which saves a batch of pictures. It first
 * closes a TransparentActivity if one is on top and shows the main activity's loading indicator.
 * It then passes the URL list, the poster id and the reply on to ShareUtils.saveImages.
 */
package app.flutter.channel;

import com.zenvotia.agent.MainActivity;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.module.common.permission.TransparentActivity;

import java.util.ArrayList;
import java.util.Map;

import k.q.a.cache.ShareUtils;
import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;

// 批量下载字段： down_pics
public class BatchDownloadChannel {

    public static void register() {
        ChannelRouter.getInstance().registerHandler("batch_down", "down_pics", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object data, FlutterReply reply) {
                try {
                    // This runs before the MainActivity check, which reads the current activity
                    // again after the transparent page may have been finished.
                    if (AppManager.currentActivity() instanceof TransparentActivity) {
                        AppManager.finishActivity(TransparentActivity.class);
                    }

                    if (AppManager.currentActivity() instanceof MainActivity) {
                        ((MainActivity)(AppManager.currentActivity())).showLoading4();

                    }


                    // The payload must be a Map holding an ArrayList under batch_down_pics and a
                    // String under posterid. Null data or any other shape throws into the catch.
                    ArrayList<String> picUrls = (ArrayList<String>) ((Map) data).get("batch_down_pics");
                    String posterId = (String) ((Map) data).get("posterid");
                    ShareUtils.saveImages(picUrls,posterId,reply);
                } catch (Exception e) {
                    // On failure the loader is hidden again and code 1 is sent, so Flutter still
                    // gets an answer.
                    if (AppManager.currentActivity() instanceof MainActivity) {
                        ((MainActivity)(AppManager.currentActivity())).hideLoading();
                    }

                    reply.onResult(1, null);
                    e.printStackTrace();
                }
            }
        });
    }
}
