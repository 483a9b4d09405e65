package com.zenvotia.framework.resource;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Strings and colours read through the context that a view holder lives in.
 */
public final class MageResource {
    private MageResource() {
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static int getColor(Context context, int colorId) {
        // ContextCompat reads the colour with the context's theme where the platform allows it.
        return ContextCompat.getColor(context, colorId);
    }
}
