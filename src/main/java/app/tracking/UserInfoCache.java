/*
 * Stores the signed-in user's record as JSON under "userInfo" in the AnalyticsHub key-value store.
 * saveUserInfo writes it with Gson, and getUserInfo parses it with org.json.
 */
package app.tracking;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

import app.storage.AnalyticsHub;

public class UserInfoCache {
    /**
     * Unlike AccountCache, this needs no current activity; an empty value or bad JSON yields null.
     */
    public static JSONObject getUserInfo() {
        String userInfoString = AnalyticsHub.getInstance().getMmkvStore().getString("userInfo");
        if (!TextUtils.isEmpty(userInfoString)) {
            try {
                return new JSONObject(userInfoString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void clearUserInfo() {
        AnalyticsHub.getInstance().getMmkvStore().removeKey("userInfo");
    }

    public static void saveUserInfo(Map<String, Object> userinfo) {
        // Serialisation failures are printed and swallowed, and any earlier stored value stays in
        // place.
        try {
            Gson gson = new Gson();
            String userinfoString = gson.toJson(userinfo);
            AnalyticsHub.getInstance().getMmkvStore().putString("userInfo", userinfoString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
