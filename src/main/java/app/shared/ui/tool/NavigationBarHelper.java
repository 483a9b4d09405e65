/*
 * Makes the navigation bar opaque and visible for one activity by editing the window's flags and
 * the decor view's system UI flags.
 */
package app.shared.ui.tool;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Gives the page a drawn navigation bar that its content stays above.
 */
public final class NavigationBarHelper {
    private NavigationBarHelper() {
    }

    public static void applyNavigationBar(Activity activity) {
        // Clearing translucency stops content being laid out under the bar.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = activity.getWindow().getDecorView();
        // Only the hide bit is cleared; every other system UI flag keeps its value.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
