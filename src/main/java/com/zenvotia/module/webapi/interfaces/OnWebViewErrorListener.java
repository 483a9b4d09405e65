/*
 * Argument-less callbacks for page start, page finish, load error and URL override events.
 */
package com.zenvotia.module.webapi.interfaces;

public interface OnWebViewErrorListener {

    void onPageStarted();

    void onPageFinished();

    void onReceivedError();

    void shouldOverrideUrlLoading();
}
