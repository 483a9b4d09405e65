package com.zenvotia.framework.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import base.util.StatusBarHelper;

/**
 * Status bar set-up for pages whose content container sits below the bar.
 */
public final class StatusBarCompat {
    private StatusBarCompat() {
    }

    /** Lets the container with the given id keep clear of the status bar. */
    public static void setupWindow(Window window, int containerId) {
        // findViewById searches the whole window and takes the first match, so the id must be
        // unique there.
        View container = window.findViewById(containerId);
        // A page without that container is left as it is.
        if (container != null) {
            container.setFitsSystemWindows(true);
        }
    }

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    public static void setColor(Activity activity, int color, int alpha) {
        StatusBarHelper.setColor(activity, color, alpha);
    }
}
