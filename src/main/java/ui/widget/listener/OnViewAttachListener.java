/*
 * Callback pair, called when a view is attached to a window and again when it is detached.
 */
package ui.widget.listener;

import android.view.View;

public interface OnViewAttachListener {

	void onViewAttachedToWindow(View v);

	void onViewDetachedFromWindow(View v);
}
