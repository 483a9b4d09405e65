/*
 * Answers Flutter's sdDevice requests for device id, app id, user agent, platform, channel, app
 * version and traffic label. Each handler replies at once with code 0 and a value computed on that
 * call, and none of them reads the request data. The user agent combines network type, model, OS
 * name and version, brand, app channel and build number into one bracketed string.
 */
package app.flutter.channel;

import com.zenvotia.module.common.net.NetworkInfoUtils;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;

import app.storage.AnalyticsHub;
import app.main.base.device.DeviceInfo;
import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;
import app.channel.AppConstants;

/**
 * app和flutter端交互的类
 */
public class DeviceInfoChannel {

    public static String getUserAgent() {
        return buildUserAgent();
    }

    /**
     * Any type other than NONE or WIFI, including unknown ones, is reported as Mobile.
     */
    public static String getNetworkType() {
        NetworkInfoUtils.NETWORK_TYPE type = NetworkInfoUtils.getNetworkType();
        if (type == NetworkInfoUtils.NETWORK_TYPE.NONE) {
            return "None";
        } else if (type == NetworkInfoUtils.NETWORK_TYPE.WIFI) {
            return "Wifi";
        } else {
            return "Mobile";
        }
    }

    /**
     * Every part but the build number ends with a semicolon, giving a string shaped like
     * [Wifi;model;Android;osVersion;brand;channel;build].
     */
    public static String buildUserAgent() {
        String netType = getNetworkType() + ";";
        String model = SDDeviceUtils.getModel() + ";";
        String system = "Android;";
        String version = SDDeviceUtils.getOSVersion() + ";";
        String mobileBrand = DeviceInfo.getBrand() + ";";
        String channel = AppConstants.channel + ";";
        String buildNum = DeviceInfo.getBuildNumber();
        return "[" + netType + model + system + version + mobileBrand + channel + buildNum + "]";
    }


    /**
     * 注册设备相关通道,获取设备相关参数
     */
    public static void registerDeviceChannels() {
        // 获取deviceId
        ChannelRouter.getInstance().registerHandler("sdDevice", "deviceId", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object data, FlutterReply reply) {
                reply.onResult(0, SDDeviceUtils.getDeviceId());
            }
        });
        //获取appId
        ChannelRouter.getInstance().registerHandler("sdDevice", "appId", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object data, FlutterReply reply) {
                // A fixed string, not read from the build.
                reply.onResult(0, "android");
            }
        });

        //获取userAgent
        ChannelRouter.getInstance().registerHandler("sdDevice", "userAgent", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object data, FlutterReply reply) {
                reply.onResult(0, getUserAgent());
            }
        });

        //获取platform
        ChannelRouter.getInstance().registerHandler("sdDevice", "platform", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object data, FlutterReply reply) {
                // The platform is always answered as the string 3, not as a number.
                reply.onResult(0, "3");
            }
        });

        //获取app渠道
        ChannelRouter.getInstance().registerHandler("sdDevice", "channel", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object data, FlutterReply reply) {
                reply.onResult(0, AppConstants.channel);
            }
        });

        //获取APP版本
        ChannelRouter.getInstance().registerHandler("sdDevice", "appVersion", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object data, FlutterReply reply) {
                reply.onResult(0, AppConstants.versionName);
            }
        });

        // Reads the label stored by the devEnvironment channel and answers an empty string when
        // none has been saved.
        ChannelRouter.getInstance().registerHandler("sdDevice", "trafficlabel", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object data, FlutterReply reply) {
                reply.onResult(0,
                        AnalyticsHub.getInstance().getMmkvStore().getStringOr("trafficlabel", ""));
            }
        });

    }
}
