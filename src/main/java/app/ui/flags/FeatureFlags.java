/*
 * A global switch, true by default; volatile makes writes visible to all threads.
 */
package app.ui.flags;

public class FeatureFlags {

    public static volatile boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        FeatureFlags.enabled = enabled;
    }
}
