/*
 * Callback given a context and whether the app is now in the foreground.
 */
package app.activity;

import android.content.Context;

public interface StateListener {
    void onStateChanged(Context context, boolean foreground);
}
