package com.zenvotia.sdcommon.hawkey;

/**
 * Receives a value delivered asynchronously by SDHawKeyUtils.getClientDataAsync.
 */
public interface SDHawKeyCallback<T> {
    /**
     * 回调方法
     *
     * @param data
     */
    void returnValue(T data);
}
