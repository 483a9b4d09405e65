/*
 * Flutter plugin for login. On attach it opens its own method channel, attaches the shared
 * ChannelRouter, initialises the user-info plugin and has LoginBridge register its handlers with
 * the application context. On detach it has LoginBridge unregister them. Its own channel answers
 * only getPlatformVersion.
 */
package app.login.plugin;

import com.zenvotia.sd_flutter_login.userinfo.SDUserInfoPlugin;

import app.hybrid.bridge.ChannelRouter;
import app.login.LoginBridge;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;

public class LoginPlugin implements FlutterPlugin, MethodCallHandler {
    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "sd_flutter_login");
        channel.setMethodCallHandler(this);
        // attachToEngine keeps a binding it already holds, so attaching here after another plugin
        // reuses the same router channels.
        ChannelRouter.getInstance().attachToEngine(flutterPluginBinding);

        // 登录能力初始化
        SDUserInfoPlugin.instance().init();

        // 单独登录的handler注册
        LoginBridge.getInstance().registerAll(flutterPluginBinding.getApplicationContext());
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        // Unlike FlutterChannelPlugin, this does not detach the ChannelRouter, so the router's
        // channels stay up.
        LoginBridge.getInstance().unregisterAll();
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
