/*
 * Connects the native plugin handlers listed here to a Flutter engine. registerChannels takes the
 * Dart executor's BinaryMessenger, constructs each handler on it, and gives them all the same
 * ChannelHandler through setHandler.
 */
package app.flutter.share;

import com.fendetor.flutterbase.flutter.permission.PermissionChannel;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.embedding.engine.FlutterEngine;

import app.flutter.bridge.NativeBridgeHandler;
import app.flutter.channel2.ChannelHandler;
import app.plugin.deviceinfo.DeviceInfoPlugin;
import app.plugin.exceptionreport.ExceptionReportHandler;
import app.plugin.net.NetPlugin;
import app.plugin.report.ReportHandler;
import app.plugin.share.ShareHandler;
import app.plugin.sharedprefs.SharedPrefsHandler;
import app.plugin.thirdlogin.ThirdLoginHandler;
import app.plugin.toast.ToastPlugin;
import app.plugin.user.UserHandler;

/**
 * 描述：各个Channel注册的工具类
 */
public class ChannelRegistrar {
    //注册各个Channel
    public static void registerChannels(FlutterEngine pluginBinding, ChannelHandler messageChannel) {
        // If the engine, its Dart executor or its messenger is missing, nothing is registered and
        // no error is reported.
        if (pluginBinding == null
                || pluginBinding.getDartExecutor() == null
                || pluginBinding.getDartExecutor().getBinaryMessenger() == null) {
            return;
        }
        BinaryMessenger messenger = pluginBinding.getDartExecutor().getBinaryMessenger();
        // The instances are not kept in fields; each call to registerChannels constructs a fresh
        // set on the same messenger.
        new NetPlugin(messenger).setHandler(messageChannel);
        new ShareHandler(messenger).setHandler(messageChannel);
        new ToastPlugin(messenger).setHandler(messageChannel);
        new UserHandler(messenger).setHandler(messageChannel);
        // NativeBridgeHandler is given the engine rather than the messenger. Its picker callback
        // has empty bodies, so onSelectVideo and onTakeVideo do nothing when invoked.
        new NativeBridgeHandler(pluginBinding, new NativeBridgeHandler.PickerCallback() {
            @Override
            public void onSelectVideo() {

            }

            @Override
            public void onTakeVideo() {

            }
        }).setHandler(messageChannel);
        new DeviceInfoPlugin(messenger).setHandler(messageChannel);
        new PermissionChannel(messenger).setHandler(messageChannel);
        new ReportHandler(messenger).setHandler(messageChannel);
        new ThirdLoginHandler(messenger).setHandler(messageChannel);
        new SharedPrefsHandler(messenger).setHandler(messageChannel);
        new ExceptionReportHandler(messenger).setHandler(messageChannel);
    }
}
