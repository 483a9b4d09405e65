/*
 * Single-method callback for a legacy event, marked deprecated.
 */
package app.ui.callback;

@Deprecated
public interface LegacyCallback {
    void handleLegacyEvent();
}
