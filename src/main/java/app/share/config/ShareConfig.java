package app.share.config;

import android.content.Context;

import app.share.ShareSdkConfig;

/**
 * Process-wide holders; appContext must be set before image or WeWork helpers read it.
 */
public class ShareConfig {
    public static ShareSdkConfig config;
    public static Context appContext;
}
