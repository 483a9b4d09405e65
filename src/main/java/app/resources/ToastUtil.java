/*
 * Shows toasts from any thread. Each public method picks a duration and whether to centre, then
 * toast hands the work to AppUtil.runOnUiThread and builds the Toast on the application context.
 */
package app.resources;

import android.view.Gravity;
import android.widget.Toast;

import app.resources.util.AppUtil;

/**
 * Short and long toasts over the application context, shown on the main thread.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT, false);
    }

    /**
     * The string resource is read on the calling thread, and AppUtil must already hold the
     * application.
     */
    public static void show(int resId) {
        show(AppUtil.getString(resId));
    }

    public static void showLong(CharSequence text) {
        toast(text, Toast.LENGTH_LONG, false);
    }

    public static void showShortCenter(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT, true);
    }

    public static void showLongCenter(CharSequence text) {
        toast(text, Toast.LENGTH_LONG, true);
    }

    private static void toast(final CharSequence text, final int duration, final boolean center) {
        AppUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(AppUtil.getContext(), text, duration);
                if (center) {
                    // Zero offsets place the toast exactly at the screen centre. Without this call
                    // it keeps the platform's default position.
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
            }
        });
    }
}
