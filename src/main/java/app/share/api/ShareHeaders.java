/*
 * Builds, as plain maps, the header names and channel parameters that HeaderInterceptor also sets.
 * It additionally adds the cached token as authorizationv2 and a stored comId when one exists.
 * Every call reads device, account and store values again, so each map reflects the state at the
 * moment it is built. Here app-id is fixed to "android" by getPlatformName.
 */
package app.share.api;

import android.text.TextUtils;

import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import app.tracking.UserInfoCache;
import app.storage.AnalyticsHub;
import app.main.base.device.DeviceInfo;
import app.channel.AppConstants;

/**
 * 职责：统一构造 Share 模块的请求头与渠道参数。
 * 输入：无（内部读取设备与账户缓存信息）。
 * 输出：请求头的 Map 或渠道参数 Map。
 */
public class ShareHeaders {

    /**
     * 方法：buildHeaders
     * 作用：构建请求头，包含平台标识、授权、设备信息等。
     * 输入：无。
     * 输出：请求头 Map。
     */
    public static HashMap<String, String> buildHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        String channelType = AppConstants.channel;
        headers.put("app-id", getPlatformName());
        // Holds epoch milliseconds at call time; the GMT+08 zone has no effect on getTimeInMillis.
        headers.put("app-time", String.valueOf(Calendar.getInstance(TimeZone.getTimeZone("GMT+08")).getTimeInMillis()));
        headers.put("user-agent", buildUserAgent(channelType));
        headers.put("platform", "3");
        headers.put("api-version", "2");
        headers.put("channelType", channelType);
        headers.put("uniqueId", SDDeviceUtils.getDeviceId());
        headers.put("appVersion", AppConstants.versionName);
        // Without cached user info, no authorizationv2 entry is added at all. With it, a missing
        // sdToken still adds the key with an empty string, since optString returns "" for absent
        // keys.
        if (UserInfoCache.getUserInfo() != null) {
            String targetFilter = UserInfoCache.getUserInfo().optString("sdToken");
            headers.put("authorizationv2", targetFilter);
        }
        String comId = AnalyticsHub.getInstance().getMmkvStore().getString("com_id");
        // TextUtils.isEmpty treats null and "" alike, so comId is left out in both cases rather
        // than sent blank.
        if (!TextUtils.isEmpty(comId)) {
            headers.put("comId", comId);
        }
        return headers;
    }

    /**
     * 方法：buildChannelParams
     * 作用：构建渠道参数。
     * 输入：无。
     * 输出：渠道参数 Map。
     */
    public static HashMap<String, String> buildChannelParams() {
        // Holds, key for key, the same values HeaderInterceptor puts in its rewriteRequest map:
        // channelType doubles as channel, and the version name fills both version keys.
        String channelType = AppConstants.channel;
        String deviceId = SDDeviceUtils.getDeviceId();
        HashMap<String, String> params = new HashMap<>();
        params.put("channelType", channelType);
        params.put("channel", channelType);
        params.put("version", AppConstants.versionName);
        params.put("appVersion", AppConstants.versionName);
        params.put("platform", "3");
        params.put("appUniqueId", deviceId);
        return params;
    }

    /**
     * 方法：buildUserAgent
     * 作用：构建用户代理字段。
     * 输入：channelType 渠道类型。
     * 输出：UA 字符串。
     */
    public static String buildUserAgent(String channelType) {
        // Example: network WIFI and channel c give [WIFI;model;Android;osVersion;uaInfo;c;uaTail],
        // the same layout as HeaderInterceptor.buildUserAgent.
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(NetworkInfoUtils.getNetworkType()).append(";");
        builder.append(SDDeviceUtils.getModel()).append(";");
        builder.append("Android").append(";");
        builder.append(SDDeviceUtils.getOSVersion()).append(";");
        builder.append(DeviceInfo.getUserAgentInfo()).append(";");
        builder.append(channelType).append(";");
        builder.append(DeviceInfo.getUserAgentTail());
        builder.append("]");
        return builder.toString();
    }

    /**
     * 方法：getPlatformName
     * 作用：获取平台标识。
     * 输入：无。
     * 输出：平台标识字符串。
     */
    public static String getPlatformName() {
        return "android";
    }
}
