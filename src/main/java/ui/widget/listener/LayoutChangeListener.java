/*
 * Callback that reports a view together with its new left, top, right and bottom bounds.
 */
package ui.widget.listener;

import android.view.View;

public interface LayoutChangeListener {
    void onLayoutChange(View v, int left, int top, int right, int bottom);
}
