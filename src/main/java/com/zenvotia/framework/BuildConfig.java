package com.zenvotia.framework;

/**
 * Build-time switches of the framework module.
 */
public final class BuildConfig {
    /** True only in a build meant to run behind a network proxy; such a build skips the proxy checks. */
    public static final boolean NET_PROXY = false;

    private BuildConfig() {
    }
}
