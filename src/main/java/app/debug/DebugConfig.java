/*
 * Holds a global debug flag in a static field, written by a static setter.
 */
package app.debug;

/**
 * Debug配置
 */
public class DebugConfig {
    public DebugConfig() {
    }

    public static boolean enabled;

    public static void setEnabled(boolean enabled) {
        DebugConfig.enabled = enabled;
    }
}
