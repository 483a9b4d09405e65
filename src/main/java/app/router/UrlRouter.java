package app.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zenvotia.agent.model.share.ShareKidExtModel;
import com.zenvotia.agent.model.share.ShareKidModel;
import com.zenvotia.agent.model.share.ShareModel;
import com.zenvotia.agent.setting.PermissionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import k.q.a.cache.JsonFieldReader;
import router.core.ActionRegistry;
import app.hybrid.RouteInfo;
import app.hybrid.Router;
import com.zenvotia.common.common.AppManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class UrlRouter {

    /**
     * 处理Flutter 的路由
     */
    public static void navigate(RouteInfo request) {
        // Only the non-web branch needs the activity; when there is none, those requests are
        // dropped without notice.
        Activity activity = AppManager.currentActivity();
        // A web address (http or https) opens the web page with the url as it came.
        if (request.getUrl().startsWith("http")) {
            // The flag can appear anywhere in the url, for example in its query string, to hide
            // the title bar.
            if (request.getUrl().contains("isHideTitleBars=1")) {
                ActionRegistry.getInstance().buildPostcard("/web/view")
                        .withString("url", request.getUrl())
                        .withBoolean("needHideTitlebar", true)
                        .navigation();
            } else {
                ActionRegistry.getInstance().buildPostcard("/web/view")
                        .withString("url", request.getUrl())
                        .navigation();
            }
            return;
        } else {
            String path = request.getPath();
            // An empty path likewise ends the call with no navigation.
            if (activity != null && !TextUtils.isEmpty(path)) {
                if ("/page/webView".equals(path)) {
                    Map message = request.getParams();
                    String secureUrl;
                    // url and title are cast outside the try below, so a non-string value for
                    // either throws out of navigate.
                    String url = (String) message.get("url");
                    String title = (String) message.get("title");
                    boolean needHideTitlebar = false;
                    // The title bar is hidden for urls under the planbook index prefix or carrying
                    // the isHideTitleBars=1 flag.
                    if (!TextUtils.isEmpty(url) && url.startsWith("https://www.planbroker.example/broker/planbook/index")) {
                        needHideTitlebar = true;
                    } else if (!TextUtils.isEmpty(url) && url.contains("isHideTitleBars=1")) {
                        needHideTitlebar = true;
                    }
                    String relationUrl = null;
                    if (message.containsKey("relationUrl")) {
                        relationUrl = (String) message.get("relationUrl");
                    }
                    HashMap shareData = null;
                    if (message.containsKey("shareData")) {
                        // shareData must be a HashMap; this cast also sits outside the try.
                        shareData = (HashMap) message.get("shareData");

                    }
                    ShareModel shareModel = null;
                    // shareShow defaults to "0" but becomes null if the key is present with a null
                    // value. That null is then passed on.
                    String shareShow = "0";
                    // Parse errors are caught here. A missing shareArray leaves shareModel null. A
                    // failure inside the loop leaves a ShareModel that has its paste string but no
                    // kid list, because setShareKidModels runs only after the loop.
                    try {
                        if (message.containsKey("shareShow")) {
                            shareShow = (String) message.get("shareShow");
                            if (shareShow != null && shareShow.equals("1")) {
                                // The value is turned into text and parsed again, so it must print
                                // as a valid JSON array.
                                secureUrl = message.get("shareArray").toString();
                                JSONArray shareArray = new JSONArray(secureUrl);
                                String pasteString = (String) message.get("pasteString");
                                shareModel = new ShareModel();
                                shareModel.setPasteString(pasteString);

                                ArrayList<ShareKidModel> shareKidModels = new ArrayList<>();
                                if (shareArray.length() > 0) {
                                    for (int i = 0; i < shareArray.length(); i++) {
                                        JSONObject jb = shareArray.getJSONObject(i);
                                        ShareKidModel shareKidModel = new ShareKidModel();
                                        shareKidModel.setPlatform(JsonFieldReader.getString("platform", jb));
                                        shareKidModel.setType(JsonFieldReader.getString("type", jb));
                                        shareKidModel.setName(JsonFieldReader.getString("name", jb));
                                        // getJSONObject throws when an entry lacks "ext", which
                                        // stops the loop at that entry.
                                        JSONObject extjb = jb.getJSONObject("ext");
                                        ShareKidExtModel shareKidExtModel = new ShareKidExtModel();
                                        shareKidExtModel.setTitle(JsonFieldReader.getString("title", extjb));
                                        shareKidExtModel.setDesc(JsonFieldReader.getString("desc", extjb));
                                        shareKidExtModel.setThum(JsonFieldReader.getString("thum", extjb));
                                        shareKidExtModel.setUrl(JsonFieldReader.getString("url", extjb));

                                        shareKidExtModel.setHeaderUrl(JsonFieldReader.getString("headerUrl", extjb));
                                        shareKidExtModel.setLogoUrl(JsonFieldReader.getString("logoUrl", extjb));
                                        shareKidExtModel.setActivityPath(JsonFieldReader.getString("activityPath", extjb));

                                        shareKidModel.setExt(shareKidExtModel);
                                        shareKidModels.add(shareKidModel);
                                    }

                                }
                                shareModel.setShareKidModels(shareKidModels);
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // X5 stays on unless the url contains x5Enable=false.
                    boolean x5Enable = true;
                    if (TextUtils.isEmpty(url) == false && url.contains("x5Enable=false")) {
                        x5Enable = false;
                    }

                    // All collected values go into one postcard; title, relationUrl, shareData and
                    // shareModel may be null here.
                    ActionRegistry.getInstance()
                            .buildPostcard("/web/view")
                            .withString("url", url)
                            .withString("title", title)
                            .withBoolean("needHideTitlebar", needHideTitlebar)
                            .withString("relationUrl", relationUrl)
                            .withSerializable("shareData", shareData)
                            .withSerializable("x5Enable", x5Enable)
                            .withSerializable("shareShow", shareShow)
                            .withSerializable("shareModel", shareModel)
                            .navigation();
                } else if ("/page/permissionSetting".equals(path)) {
                    // This screen is started directly from the current activity rather than
                    // through the registry.
                    activity.startActivity(new Intent(activity, PermissionActivity.class));
                } else {
                    // Any other path becomes a registry route on its own, and the request params
                    // are not passed along.
                    ActionRegistry.getInstance()
                            .buildPostcard(path)
                            .navigation();
                }
            }
        }
    }

    /**
     * Native跳转
     */
    public static void openUrl(String url) {
        // Same prefix test as in navigate; a null url throws here.
        if (url.startsWith("http")) {
            ActionRegistry.getInstance()
                    .buildPostcard("/web/view")
                    .withString("url", url)
                    .navigation();
        } else {
            Uri uri = Uri.parse(url);
            if ("agent".equals(uri.getScheme()) && "flutter".equals(uri.getHost())) {
                //flutter page
                Router.getInstance().openUrl(url);
            } else {
                //router page
                ActionRegistry.getInstance().buildPostcard(url).navigation();
            }
        }
    }
}
