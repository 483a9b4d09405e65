package app.core.agent.helper;

import android.app.Activity;

import com.zenvotia.agent.common.dialog.NotificationPermisitionDialog;

import app.activity.ActivityStack;

/**
 * Asks the user to turn notifications on for a page: the notification prompt, whose button opens
 * the app's notification settings.
 */
public class PushPermissionRequester {

    /**
     * Shows the prompt on every call, without first checking whether notifications are already on.
     */
    public static void request(Activity activity) {
        // The dialog is built on the page manager for this activity, not on the activity itself.
        new NotificationPermisitionDialog(ActivityStack.getInstance().getPageManager(activity)).show();
    }
}
