/*
 * Common web view operations that WebViewPresenter passes on to the engine-specific presenter it
 * creates.
 */
package com.zenvotia.module.webapi.presenter;

public interface IWebViewFun {

    void loadData(String data, String mimeType, String encoding);

    void loadUrl(String url);

    void evaluateJavascript(String url);

    void reload();
}
