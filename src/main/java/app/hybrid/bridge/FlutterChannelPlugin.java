/*
 * Flutter plugin that answers getPlatformVersion on its own channel with the Android release
 * string and returns notImplemented for any other method. On attach it connects the shared
 * ChannelRouter, and on detach it disconnects it.
 */
package app.hybrid.bridge;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;

public class FlutterChannelPlugin implements FlutterPlugin, MethodCallHandler {
    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "sd_flutter_channel");
        channel.setMethodCallHandler(this);
        ChannelRouter.getInstance().attachToEngine(flutterPluginBinding);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        // This tears down the router's channels for every user of the shared router, including
        // channels first attached by another plugin.
        ChannelRouter.getInstance().detach();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + android.os.Build.VERSION.RELEASE);
        } else {
            result.notImplemented();
        }
    }

}
