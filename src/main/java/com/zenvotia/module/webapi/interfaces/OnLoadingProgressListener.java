/*
 * Callback that receives each new loading-progress value as an int.
 */
package com.zenvotia.module.webapi.interfaces;

public interface OnLoadingProgressListener {
    public void onProgressChanged(int newProgress);
}
