/*
 * Shows or hides the soft keyboard for a view through InputMethodManager, and both methods do
 * nothing when the view or the context is null.
 */
package com.zenvotia.sdcommon.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public static void hideSoftInput(View view, Context context) {
        if (view != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Hiding needs only the view's window token, so any view in the target window
                // works.
                imm.hideSoftInputFromWindow(
                        view.getWindowToken(),
                        0);
            }
        }
    }

    public static void showSoftInput(View view, Context context) {
        if (view != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus comes first so that the input method serves this view, and focus is requested
            // even when the manager is null.
            view.requestFocus();
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }
}
