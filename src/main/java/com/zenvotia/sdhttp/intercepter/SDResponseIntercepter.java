/*
 * Hook given a typed result that answers with a boolean decision.
 */
package com.zenvotia.sdhttp.intercepter;

import com.zenvotia.sdhttp.bean.SDResult;

public abstract class SDResponseIntercepter<T> implements SDIntercepter {

    public abstract boolean onResponseIntercepter(SDResult<T> result);

}
