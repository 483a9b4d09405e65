/*
 * Sends BuriedPointer events with string business parameters. For accounts with userType 2 and
 * roleType 2 or 3 it adds branch, workplace and a share key. The share key comes from CacheManager
 * under "user_sharekey". When the key is absent, reportWithSession fetches it from the account
 * service using the sdToken in UserInfoCache, caches it and then reports.
 */
package app.tracking;

import com.zenvotia.lanvotix.BuriedPointer;
import com.zenvotia.lanvotix.bean.LanvoTixBusssinesParams;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;
import com.zenvotia.module.common.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import k.q.a.cache.CacheManager;
import k.q.a.cache.JsonFieldReader;
import app.net.ServiceLocator;
import app.rx.cache.ResponseObserver;
import app.resources.util.RxSchedulers;

public class LanvoTixHelper {

    /**
     * The maps argument must be mutable, because a successful fetch adds "share_key" to it. A
     * result_code of "0" caches the key and reports; a request error reports without the key; any
     * other result code reports nothing. With no stored user it reports at once.
     */
    public static void reportWithSession(LanvoTixEvent event, String eventName, Map<String, String> maps) {
        if (UserInfoCache.getUserInfo() != null) {
            String sdToken = UserInfoCache.getUserInfo().optString("sdToken");
            ServiceLocator.getAccountClient().getShareKey(sdToken).compose(RxSchedulers.ioToMain()).subscribe(new ResponseObserver<BaseModel<String>>() {
                @Override
                public void onNextExt(BaseModel<String> model) {
                    super.onNextExt(model);
                    if ("0".equals(model.result_code)) {
                        String shareKey = model.data;
                        CacheManager.getInstance().putString2("user_sharekey", shareKey);
                        maps.put("share_key", shareKey);
                        LanvoTixBusssinesParams businessParams = toBusinessParams(maps);
                        BuriedPointer.report(event, eventName, businessParams, true);
                    }
                }

                @Override
                public void onErrorExt(Throwable throwable) {
                    super.onErrorExt(throwable);
                    LanvoTixBusssinesParams businessParams = toBusinessParams(maps);
                    BuriedPointer.report(event, eventName, businessParams, true);
                }
            });
        } else {
            LanvoTixBusssinesParams businessParams = toBusinessParams(maps);
            BuriedPointer.report(event, eventName, businessParams, true);
        }
    }

    /**
     * Copies the map into a new params object; null input gives null params.
     */
    public static LanvoTixBusssinesParams toBusinessParams(Map<String, String> maps) {
        if (maps != null) {
            LanvoTixBusssinesParams params = new LanvoTixBusssinesParams();
            params.putAll(maps);
            return params;
        }
        return null;
    }

    /**
     * Missing userType or roleType fields read as -1, so such accounts fail the check and nothing
     * is sent. Any account outside the check is skipped silently, and the event is dropped.
     */
    public static void reportBusinessEvent(LanvoTixEvent event, String eventName) {
        if (AccountCache.getAccountInfo() != null) {
            Map<String, String> maps = new HashMap<>();
            // getAccountInfo is called again for each field, so the stored string is re-read and
            // re-parsed every time.
            int userType = JsonFieldReader.getIntOrDefault("userType", AccountCache.getAccountInfo(), -1);
            int roleType = JsonFieldReader.getIntOrDefault("roleType", AccountCache.getAccountInfo(), -1);
            String branch = JsonFieldReader.getString("branch", AccountCache.getAccountInfo());
            String workplace = JsonFieldReader.getString("workplace", AccountCache.getAccountInfo());
            if (userType == 2 && (roleType == 2 || roleType == 3)) {
                maps.put("branch", branch);
                maps.put("workplace", workplace);
                String shareKey = CacheManager.getInstance().getString("user_sharekey", "");
                if (!shareKey.isEmpty()) {
                    maps.put("share_key", shareKey);
                    BuriedPointer.report(event, eventName, toBusinessParams(maps), true);
                } else {
                    reportWithSession(event, eventName, maps);
                }
            }
        }
    }

    /**
     * Same rules as reportBusinessEvent, but it extends the caller's map, which must be non-null
     * and mutable. For other account types the caller's parameters are dropped and nothing is
     * sent.
     */
    public static void reportBusinessEventWithParams(LanvoTixEvent event, String eventName, Map<String, String> maps) {
        if (AccountCache.getAccountInfo() != null) {
            int userType = JsonFieldReader.getIntOrDefault("userType", AccountCache.getAccountInfo(), -1);
            int roleType = JsonFieldReader.getIntOrDefault("roleType", AccountCache.getAccountInfo(), -1);
            String branch = JsonFieldReader.getString("branch", AccountCache.getAccountInfo());
            String workplace = JsonFieldReader.getString("workplace", AccountCache.getAccountInfo());
            if (userType == 2 && (roleType == 2 || roleType == 3)) {
                maps.put("branch", branch);
                maps.put("workplace", workplace);
                String shareKey = CacheManager.getInstance().getString("user_sharekey", "");
                if (!shareKey.isEmpty()) {
                    maps.put("share_key", shareKey);
                    BuriedPointer.report(event, eventName, toBusinessParams(maps), true);
                } else {
                    reportWithSession(event, eventName, maps);
                }
            }
        }
    }

    /**
     * Sends the given map as it is, with no account check and no added fields.
     */
    public static void reportEventDirect(LanvoTixEvent event, String eventName, Map<String, String> maps) {
        BuriedPointer.report(event, eventName, toBusinessParams(maps), true);
    }
}
