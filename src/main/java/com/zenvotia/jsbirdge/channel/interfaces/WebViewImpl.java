/*
 * Minimal view of a web view: run a script string and read the current URL.
 */
package com.zenvotia.jsbirdge.channel.interfaces;

public interface WebViewImpl {

    void evaluateJavascript(String js);

    String getUrl();

}
