/*
 * Builds the disk cache folder path under the app's files directory and extracts the text after a
 * URL's last dot.
 */
package com.zenvotia.module.webapi.helper.rescache;

import android.content.Context;

import app.router2.UriUtils;

public class Tools {

    public static String cacheDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/" + "resCache";
    }


    public static String getFileExt(String url) {
        if(!UriUtils.isNullOrEmpty(url)){
            // With no '.', lastIndexOf gives -1, so the whole URL is returned; "a/b.js" yields
            // "js".
            return url.substring(url.lastIndexOf(".")+1);
        }
        return null;
    }

}
