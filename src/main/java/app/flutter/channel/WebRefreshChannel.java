/*
 * Registers "methodWebRefresh" on "webRefreshChannel". It broadcasts a local "refreshWebView"
 * intent carrying the caller's "h5Path", then replies code 0 with no data.
 */
package app.flutter.channel;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenvotia.common.common.AppManager;

import java.util.Map;

import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;

public class WebRefreshChannel {
    public static void registerChannel() {
        ChannelRouter.getInstance().registerHandler(
                "webRefreshChannel", "methodWebRefresh",
                new FlutterCallHandler() {
                    @Override
                    public void fromFlutterData(Object arg, FlutterReply reply) {
                        try {
                            // The broadcast needs a Context, so it is sent only when an activity
                            // is in the foreground. The reply still goes out when none is.
                            if(AppManager.currentActivity() !=null){
                                final String h5Path = (String) ((Map) arg).get("h5Path");
                                // The intent stays inside the app through LocalBroadcastManager,
                                // so only receivers registered there for "refreshWebView" get it.
                                // A null "h5Path" is passed through as a null extra.
                                Intent intent = new Intent("refreshWebView");
                                intent.putExtra("h5Path",h5Path);
                                LocalBroadcastManager.getInstance(AppManager.currentActivity()).sendBroadcast(intent);
                            }
                            reply.onResult(0, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
