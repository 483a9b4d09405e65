/*
 * Callbacks for a search widget's expanded, loading, progress, open, close, clear and submit
 * states.
 */
package ui.widget.state;

public interface SearchStateListener {

	void setExpanded(boolean val);

	void setLoading(boolean loading);

	void onProgress(boolean expanded, float arcRotation);

	void onOpen();

	void onClose();

	void onClear();

	void onSubmit();

}
