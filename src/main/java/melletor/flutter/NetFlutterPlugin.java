/*
 * Connects the plugin to a Flutter engine: on attach it opens the "sd_flutter_net" method channel,
 * which answers only "getPlatformVersion", attaches the shared ChannelRouter to the same binding,
 * and then has SDHttpBridge register its "net" handlers on that router. Detaching undoes these
 * steps in reverse.
 */
package melletor.flutter;

import android.os.Build;

import app.hybrid.bridge.ChannelRouter;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class NetFlutterPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "sd_flutter_net");
        channel.setMethodCallHandler(this);
        ChannelRouter.getInstance().attachToEngine(flutterPluginBinding);
        SDHttpBridge.getInstance().registerHandlers();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // This relies on onAttachedToEngine having run first, since it is the only place that
        // assigns channel.
        channel.setMethodCallHandler(null);
        // Handlers are unregistered before the router is detached.
        SDHttpBridge.getInstance().unregisterHandlers();
        ChannelRouter.getInstance().detach();
    }


}
