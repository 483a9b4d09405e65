/*
 * Registers "revokeAgreement" on "revokeChannel". It resets the "is_installed" and "agree" flags
 * in two preference files and then kills the app's own process.
 */
package app.flutter.channel;

import app.util2.PreferencesHelper;
import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;

/**
 * 撤销用户协议
 */
public class RevokeAgreementChannel {
    public static void registerChannel() {
        ChannelRouter.getInstance().registerHandler("revokeChannel",
                "revokeAgreement", new FlutterCallHandler() {
                    @Override
                    public void fromFlutterData(Object arg, FlutterReply reply) {
                        try {
                            PreferencesHelper instance = PreferencesHelper.getInstance();
                            // The helper is pointed at each preference file with useSpName just
                            // before writing to it, so each flag lands in its own file.
                            instance.useSpName("cache_config");
                            instance.putBoolean3("is_installed", false);

                            // Both writes happen before the process is killed. Anything placed
                            // after killProcess would not run, and no reply ever reaches Flutter.
                            PreferencesHelper helper = PreferencesHelper.getInstance();
                            helper.useSpName("cache");
                            helper.putBoolean3("agree", false);

                            //杀死进程
                            android.os.Process.killProcess(android.os.Process.myPid());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
