/*
 * Hides the soft keyboard by passing the window token of the activity's content view to
 * InputMethodManager, doing nothing for a null or destroyed activity or when the service is
 * unavailable.
 */
package com.zenvotia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class VirtualKeyUtils {

    public static void hideKeyboard(Activity activity) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(activity.findViewById(android.R.id.content).getWindowToken(), 0);
    }

    public enum KeyboardOperateType {
        SHOW, HIDE, TOGGLE
    }
}
