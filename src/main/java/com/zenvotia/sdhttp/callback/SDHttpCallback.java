/*
 * Result callback: subclasses receive either the success data or the failure's Throwable.
 */
package com.zenvotia.sdhttp.callback;

/**
 * 返回结果的回调
 */
public abstract class SDHttpCallback<T> {

    public abstract void onSDHttpSuccess(T data);

    public abstract void onSDHttpError(Throwable throwable);


}
