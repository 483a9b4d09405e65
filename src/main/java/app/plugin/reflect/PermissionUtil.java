package app.plugin.reflect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification state and the system settings pages for this app.
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static boolean isNotificationEnabled(Activity activity) {
        // This is the app-wide switch, not the state of any single notification channel.
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    /** The app's page in the system settings, where its permissions are switched. */
    public static void openPermissionSetting(Activity activity) {
        // Called on an activity, so no NEW_TASK flag is needed; startActivity throws
        // ActivityNotFoundException when nothing handles the intent.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public static void openNotificationSetting(Activity activity) {
        // ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE exist from API 26 onward.
        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
    }
}
