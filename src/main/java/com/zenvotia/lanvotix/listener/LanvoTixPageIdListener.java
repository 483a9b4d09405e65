package com.zenvotia.lanvotix.listener;

/**
 * Supplies the pageId of the current page, as passed in through the open API.
 */
public interface LanvoTixPageIdListener {

    /**
     * 【可选】：获取埋点open api传入的当前页面的 pageId
     * @return 当前页面的 pageId
     */
    String getLanvoTixPageId();
}
