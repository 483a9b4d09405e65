package app.tracking;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.resources.util.AppUtil;

/**
 * Hands a link from outside the app (a scheme URL) to the app that handles it.
 */
public final class SchemeHandler {
    private SchemeHandler() {
    }

    public static void handle(String scheme) {
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppUtil.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the link, the exception is logged and the link is dropped.
            e.printStackTrace();
        }
    }
}
