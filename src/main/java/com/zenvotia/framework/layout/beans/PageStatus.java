/*
 * Holds one page state for switching which view is shown or hidden: a tag naming the state plus
 * either a layout resource id or an already-built View, so the caller can create the view only
 * when it is needed.
 */
package com.zenvotia.framework.layout.beans;

import android.view.View;

/********************************************
 * 功能说明:
 * 封装了页面切换时，显示和隐藏的view的数据类
 * 可以存储一个空布局的layout id。也可以存储一个
 * view。上层调用需要的时候才创建。 （根据情况自行选择）
 *
 ********************************************/
public class PageStatus {

    public String statusTag;

    public int layoutId;

    public View statusView;

    public int getLayoutId() {
        return layoutId;
    }

    public String getStatusTag() {
        return statusTag;
    }

    public View getStatusView() {
        return statusView;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setStatusTag(String statusTag) {
        this.statusTag = statusTag;
    }

    public void setStatusView(View statusView) {
        this.statusView = statusView;
    }

    public PageStatus() {
    }

    /**
     * Leaves statusView null, so the layout id is the only source for this state.
     */
    public PageStatus(String statusTag, int layoutId) {
        this.statusTag = statusTag;
        this.layoutId = layoutId;
    }

    /**
     * Leaves layoutId at 0; the caller picks which of the two fields to use.
     */
    public PageStatus(String statusTag, View statusView) {
        this.statusTag = statusTag;
        this.statusView = statusView;
    }
}
