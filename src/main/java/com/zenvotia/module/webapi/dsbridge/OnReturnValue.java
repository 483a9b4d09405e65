/*
 * Callback that receives the value returned from an asynchronous JS call.
 */
package com.zenvotia.module.webapi.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
