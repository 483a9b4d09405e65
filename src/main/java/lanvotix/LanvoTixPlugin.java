package lanvotix;

import android.os.Build;

import app.hybrid.bridge.ChannelRouter;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** LanvoTixPlugin */
public class LanvoTixPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
  /// The MethodChannel that will the communication between Flutter and native Android
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  public MethodChannel channel;
  @Override
  public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
    // The channel name must match the one used on the Dart side.
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "sd_flutter_lanvotix");
    channel.setMethodCallHandler(this);
    // The router must be attached before register, since register goes through ChannelRouter.
    ChannelRouter.getInstance().attachToEngine(flutterPluginBinding);
    //注册
    LanvoTixManager.getInstance().register();
  }

  @Override
  public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    // This assumes onAttachedToEngine has already run; otherwise channel would be null.
    channel.setMethodCallHandler(null);
    //解注册
    LanvoTixManager.getInstance().unregister();
    // 移除渠道路由通信
    ChannelRouter.getInstance().detach();
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    // This handles only getPlatformVersion; every other method is reported back as not
    // implemented.
    if (call.method.equals("getPlatformVersion")) {
      result.success("Android " + Build.VERSION.RELEASE);
    } else {
      result.notImplemented();
    }
  }
}
