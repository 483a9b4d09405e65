/*
 * Answers Flutter calls on the method channel named sd_hybrid_base. getPlatformVersion gets the
 * Android release text, and every other method is reported as not implemented. The channel is
 * bound to this handler on attach and unbound on detach.
 */
package app.hybrid;

import android.os.Build;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * 注册方法通道, 目前只响应 getPlatformVersion
 */
public class HybridBasePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // The Dart side must open a channel with this same name, or its calls never reach
        // onMethodCall.
        channel = new MethodChannel(binding.getBinaryMessenger(), "sd_hybrid_base");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else {
            // Any method name other than getPlatformVersion is not implemented.
            result.notImplemented();
        }
    }
}
