/*
 * Registers a Flutter plugin on the sd_flutter_storage channel that answers only
 * getPlatformVersion. On attach it connects ChannelRouter to the engine, creates the stores in
 * AnalyticsHub and then registers the data handlers, so the stores exist before the handlers are
 * registered.
 */
package app.storage;

import android.os.Build;

import androidx.annotation.NonNull;

import app.hybrid.bridge.ChannelRouter;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class StoragePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "sd_flutter_storage");
        channel.setMethodCallHandler(this);

        ChannelRouter.getInstance().attachToEngine(flutterPluginBinding);

        // Uses the application context rather than one tied to this binding.
        AnalyticsHub.getInstance().init(flutterPluginBinding.getApplicationContext());

        AnalyticsHub.getInstance().registerHandlers();
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        //注销 flutter & native 通信管道
        ChannelRouter.getInstance().detach();

        // The data handlers are removed after the router is detached, the reverse of the order
        // used in the share plugin.
        AnalyticsHub.getInstance().unregisterHandlers();
    }
}
