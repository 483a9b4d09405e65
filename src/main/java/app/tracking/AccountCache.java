/*
 * Reads and clears the account record kept as a JSON string under "accountinfo" in the
 * AnalyticsHub key-value store. LanvoTixHelper reads it to decide whether to report and what to
 * report.
 */
package app.tracking;

import android.text.TextUtils;

import com.zenvotia.common.common.AppManager;

import org.json.JSONObject;

import app.storage.AnalyticsHub;

public class AccountCache {
    /**
     * Returns null in three cases: no activity is current, the stored string is empty, or the
     * string fails to parse.
     */
    public static JSONObject getAccountInfo() {
        if (AppManager.currentActivity() != null) {
            String infoString = AnalyticsHub.getInstance().getMmkvStore().getString("accountinfo");
            if (!TextUtils.isEmpty(infoString)) {
                try {
                    return new JSONObject(infoString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static void clearAccountInfo() {
        AnalyticsHub.getInstance().getMmkvStore().removeKey("accountinfo");
    }
}
