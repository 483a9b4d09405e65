/*
 * Callback contract for being told that the externally set cookie value has changed.
 */
package com.zenvotia.lanvotix.listener;

public interface LanvoTixCookieValueChangeListener {

    /**
     * 【可选】：外部设置的cookie值改变后回调
     *          目的是通知外部来取新的cookie值，来进行相关业务处理
     */
    void onLanvoTixCookieValueChangeListener();
}
