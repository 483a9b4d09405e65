package com.zenvotia.framework.layout.callback;

import android.view.View;

/********************************************
 * 功能说明: 见名知意
 *
 ********************************************/
public interface PageStatusChangeListener {

    /**
     * 外部的空布局隐藏成功后的回调
     *
     * @param statusTag
     * @param statusView
     */
    void onStatusViewHide(String statusTag, View statusView);

    /**
     * 外部的空布局显示成功后的回调
     *
     * @param statusTag
     * @param statusView
     */
    void onStatusViewShow(String statusTag, View statusView);
}
