/*
 * Registers a Flutter plugin on the sd_flutter_share channel that answers only getPlatformVersion
 * itself. On attach it connects ChannelRouter to the engine and registers the share handlers, so
 * that initSDK and doShare calls from Flutter reach ShareChannel. On detach it removes those
 * handlers and detaches the router.
 */
package app.share2;

import android.os.Build;

import androidx.annotation.NonNull;

import app.hybrid.bridge.ChannelRouter;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class SdFlutterSharePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "sd_flutter_share");
        channel.setMethodCallHandler(this);

        //注册 flutter & native 通信管道
        ChannelRouter.getInstance().attachToEngine(flutterPluginBinding);

        // This only registers the initSDK handler; ShareManager is initialized later, when Flutter
        // sends initSDK.
        ShareChannel.getInstance().initSdk(flutterPluginBinding.getApplicationContext());

        ShareChannel.getInstance().registerShareHandler();
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Replies with the text Android followed by the OS release string; any other method name
        // gets notImplemented.
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Here the share handlers are removed before the router is detached.
        channel.setMethodCallHandler(null);
        ShareChannel.getInstance().unregisterInitHandler();
        ShareChannel.getInstance().unregisterShareHandler();

        ChannelRouter.getInstance().detach();
    }
}
