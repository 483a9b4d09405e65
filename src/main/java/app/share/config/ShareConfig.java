/*
 * Holds static globals; appContext must be set before ImageCompressor or WxHelper.getWeWorkApi
 * read it.
 */
package app.share.config;

import android.content.Context;

public class ShareConfig {
    public static app.share3.ShareConfig config;
    public static Context appContext;
}
