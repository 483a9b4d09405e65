/*
 * Callback with one method, run when a back press is intercepted.
 */
package com.zenvotia.jsbirdge.sdk.page;

public interface BackpressInterceptListener {
    void doBackpressIntercept();
}
