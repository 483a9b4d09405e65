/*
 * Receives share-icon clicks in place of the share menu while H5 intercepts sharing.
 */
package com.zenvotia.jsbirdge.sdk.page;

/**
 * 外层选择拦截时候的监听事件
 */
public interface SdTitleClickListener {

    void clickRidgeShareIcon();
}
