/*
 * Lifecycle callbacks that a fragment passes on to a listener, plus back-press handling whose
 * return value says whether the event was consumed.
 */
package com.zenvotia.module.webapi.interfaces;

public interface FragementLifeCycle {

    /**
     * 返回键监听
     * @return 是否拦截事件
     */
    boolean onBackPressedByFra();

    void onCreateViewByFra();

    void onDestoryViewByFra();

    void onPauseByFra();

    void onResumeByFra();

    void onStartByFra();

    void onStopByFra();

    /**
     *  fraghment状态切换
     */
    void onHiddenChanged(boolean isHidden);
}
