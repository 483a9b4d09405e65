/*
 * Holds the app's version name and channel as static fields. loadAppInfo fills them by reading the
 * package info for the context's own package and then deriving the channel through getChannel.
 */
package app.channel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.meituan.android.walle.WalleChannelReader;

public class AppConstants {

	public static String versionName;
	public static String channel;

	public static String getChannel(Context context) {
		String channel = "";
		try {
			// Prefixes the channel read from the APK with "app_android_". A null result would
			// become "app_android_null", and any exception yields an empty string.
			channel = "app_android_" + WalleChannelReader.getChannel(context.getApplicationContext());
		} catch (Exception e) {
			channel = "";
		}
		return channel;
	}

	public static void loadAppInfo(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			int versionCode = info.versionCode;
            versionName = info.versionName;
            channel = getChannel(context);
            Log.e("channel", "渠道为："+ channel);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
