/*
 * Callback through which native code finishes a JS call, with or without a return value, or
 * reports progress values.
 */
package com.zenvotia.module.webapi.dsbridge;

public interface CompletionHandler<T> {

    void complete();

    void complete(T retValue);

    void setProgressData(T v);

}
