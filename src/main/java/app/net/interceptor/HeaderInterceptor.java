/*
 * Adds a fixed set of app, device, time and version headers to every outgoing request. It then
 * passes the original request, the prepared builder and a second map of channel and version values
 * to the parent's rewriteRequest, which produces the final request. The user-agent is a bracketed,
 * semicolon-separated list built from network type, model, OS version, channel and two DeviceInfo
 * fragments.
 */
package app.net.interceptor;

import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import app.main.base.device.DeviceInfo;
import app.channel.AppConstants;
import app.net.interceptor2.RequestParamInterceptor;

import okhttp3.Request;

/**
 * 职责：为 App 请求添加统一的业务头（如 app-id、平台等）。
 * 输入：原始 Request（由 OkHttp 拦截链传入）。
 * 输出：附加业务头后的 Request。
 */
public class HeaderInterceptor extends RequestParamInterceptor {

    /**
     * 方法：rewrite
     * 作用：注入业务头与公共参数。
     * 输入：request 原始请求。
     * 输出：注入后的请求。
     */
    @Override
    public Request prepareRequest(Request request) {
        Request.Builder requestBuilder = request.newBuilder();

        String channelType = AppConstants.channel;
        addHeader(requestBuilder, "app-id", getPlatform());
        // Holds the current time in epoch milliseconds. The GMT+08 zone does not change the
        // number, because getTimeInMillis does not depend on the zone.
        addHeader(requestBuilder, "app-time", String.valueOf(Calendar.getInstance(TimeZone.getTimeZone("GMT+08")).getTimeInMillis()));
        addHeader(requestBuilder, "user-agent", buildUserAgent(channelType));
        addHeader(requestBuilder, "platform", "3");
        addHeader(requestBuilder, "api-version", "2");
        addHeader(requestBuilder, "channelType", channelType);
        // The device id is read once and reused for the uniqueId header and the appUniqueId entry,
        // so both always carry the same value.
        String deviceId = SDDeviceUtils.getDeviceId();
        addHeader(requestBuilder, "uniqueId", deviceId);
        addHeader(requestBuilder, "appVersion", AppConstants.versionName);

        // A new map is built for each request, so version and channel values are read fresh every
        // time.
        Map<String, String> headers = new HashMap<>();
        headers.put("channelType", channelType);
        headers.put("channel", channelType);
        headers.put("version", AppConstants.versionName);
        headers.put("appVersion", AppConstants.versionName);
        headers.put("platform", "3");
        headers.put("appUniqueId", deviceId);
        return rewriteRequest(request, requestBuilder, headers);
    }

    /**
     * Example: with network type WIFI and channel c, the result is
     * [WIFI;model;Android;osVersion;uaInfo;c;uaTail], with no separator after the tail.
     */
    public final String buildUserAgent(String channelType) {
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
}
