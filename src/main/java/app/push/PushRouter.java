/*
 * Turns a tapped push into navigation, but returns silently unless the user and account caches are
 * both filled, a token is present and the account status code is 9, 10 or 0. It then routes on the
 * jumpUrl from the push extras: flutter and agent links open through MainActivity, other links
 * open the /web/view route, and a missing link opens the main Flutter page. Any exception is
 * printed and swallowed.
 */
package app.push;

import android.content.Context;
import android.net.Uri;

import com.zenvotia.agent.MainActivity;
import com.zenvotia.agent.jpush.PushInfoModel;

import k.q.a.cache.JsonFieldReader;
import app.tracking.AccountCache;
import app.tracking.UserInfoCache;
import router.core.ActionRegistry;

import org.json.JSONObject;

/**
 * 职责：推送点击后的统一路由分发。
 * 输入：Context(启动上下文)、PushInfoModel(推送数据)。
 * 输出：跳转到对应页面（主页、Flutter/agent 子页面或网页）。
 */
public class PushRouter {

    /**
     * 方法：route
     * 作用：根据推送 extras 中的 jumpUrl 跳转到目标页面。
     * 输入：context 启动上下文；model 推送模型。
     * 输出：无（副作用为页面跳转）。
     */
    public static void route(Context context, PushInfoModel model) {
        if (model == null) {
            return;
        }

        try {
            // 未登录或未拉取到账户信息时，忽略推送跳转。
            if (UserInfoCache.getUserInfo() == null || AccountCache.getAccountInfo() == null) {
                return;
            }

            String sdToken = UserInfoCache.getUserInfo().optString("sdToken");
            JSONObject statusObj = JsonFieldReader.getJsonObject(AccountCache.getAccountInfo(), "currentStatus");
            int statusCode = JsonFieldReader.getInt("code", statusObj);
            // 仅在有 token 且状态码为 9、10 或 0 时处理跳转。
            if (sdToken == null || sdToken.length() <= 0 || !(statusCode == 9 || statusCode == 10 || statusCode == 0)) {
                return;
            }

            // The extras string is parsed as a JSON object; malformed extras throw into the catch
            // below, and nothing is opened.
            String jumpUrl = JsonFieldReader.getString("jumpUrl", new JSONObject(model.getExtras()));
            if (jumpUrl == null || jumpUrl.isEmpty()) {
                MainActivity.openUrlWithFlags(context, "agent://flutter/main", true, false);
                return;
            }

            if (jumpUrl.startsWith("flutter")) {
                Uri uri = Uri.parse(jumpUrl);
                if (uri.getHost().equals("main")) {
                    MainActivity.openUrlWithFlags(context, jumpUrl.replace("flutter://", "agent://flutter/"), true, false);
                } else {
                    MainActivity.openUrlWithFlags(context, jumpUrl.replace("flutter://", "agent://flutter/"), false, true);
                }
                return;
            }

            if (jumpUrl.startsWith("agent")) {
                Uri uri = Uri.parse(jumpUrl);
                if (uri.getPath().contains("main")) {
                    MainActivity.openUrlWithFlags(context, jumpUrl, true, false);
                } else {
                    MainActivity.openUrlWithFlags(context, jumpUrl, false, true);
                }
                return;
            }

            ActionRegistry.getInstance()
                .buildPostcard("/web/view")
                .withString("url", jumpUrl)
                .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
