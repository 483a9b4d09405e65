/*
 * Registers "product_commission_method" on "product_commission_module". It reads "title" and "url"
 * from the argument map and shows a commission-rate dialog with them. Any exception is printed.
 */
package app.flutter.channel;

import android.app.Activity;

import com.zenvotia.agent.MainActivity;
import com.zenvotia.common.common.AppManager;

import java.util.Map;

import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;

public class ProductCommissionChannel {
	public static void registerChannel() {
		ChannelRouter.getInstance().registerHandler("product_commission_module",
				"product_commission_method", new FlutterCallHandler() {
					@Override
					public void fromFlutterData(Object arg, FlutterReply reply) {
						try {
							Map<String, Object> data = (Map<String, Object>) arg;
							String title = (String) data.get("title");
							String url = (String) data.get("url");

							Activity activity = AppManager.currentActivity();
							// The dialog appears only if the foreground activity is a
							// MainActivity; otherwise the call does nothing.
							if (activity instanceof MainActivity) {
								((MainActivity) activity)
										.showCommissionRateDialog(title, url);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
}
