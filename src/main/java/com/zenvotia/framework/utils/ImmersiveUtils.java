package com.zenvotia.framework.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import base.util.StatusBarHelper;

/**
 * Lays the page out under the status bar, which takes the given colour, and switches its icons.
 */
public final class ImmersiveUtils {
    private ImmersiveUtils() {
    }

    public static void immersive(Activity activity) {
        immersive(activity, Color.TRANSPARENT);
    }

    public static void immersive(Activity activity, int color) {
        immersive(activity, color, 0);
    }

    /** alpha, from 0 to 1, darkens the colour. */
    public static void immersive(Activity activity, int color, float alpha) {
        View decor = activity.getWindow().getDecorView();
        // OR keeps flags already set; LAYOUT_FULLSCREEN puts content under the status bar, and
        // LAYOUT_STABLE keeps the insets steady when bars hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Alpha from 0 to 1 becomes 0 to 255; for example, 0.5 gives 127.
        StatusBarHelper.setColor(activity, color, (int) (alpha * 255));
    }

    /** Dark icons when dark is true, light icons otherwise. */
    public static void darkMode(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; every other flag stays.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
