package base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, icon mode and height.
 */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    /**
     * Colours the status bar; alpha (0 to 255) darkens the colour towards black, 0 keeps it as given.
     */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        // While the translucent flag is set, setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // For example, colour 0xFF3366FF with alpha 51: keep is 0.8, and red 51, green 102, blue
        // 255 become 40, 81, 204. Alpha 255 gives black.
        float keep = 1 - alpha / 255f;
        // The colour's own alpha is kept; only its red, green and blue channels are scaled.
        window.setStatusBarColor(Color.argb(Color.alpha(color), (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
    }

    /** Dark status bar icons, for a light bar. */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Needs API 23 or later; the other system UI flags are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** The system's status bar height in pixels, 0 when it has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform defines no such dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
