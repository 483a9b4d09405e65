/*
 * Filters rapid clicks: onClick passes a click on to onViewClick only when more than interval
 * milliseconds have passed since the last accepted click.
 */
package com.zenvotia.framework.listeners;

import android.view.View;

/********************************************
 * 功能说明: 点击事件处理类，以防止重复点击。
 * 也可作为防抖动设计
 *
 ********************************************/
public abstract class SDOnClickedListener implements View.OnClickListener {

    public long lastClickedTime = 0;
    public long interval = 200;

    /**
     * 防止点击频率过快， 按照默认200ms进行过滤
     *
     * @param view view
     */
    public abstract void onViewClick(View view);

    public void setInterval(long interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strict: with interval 200 and the last accepted click at 1000, a click
        // at 1200 is dropped and one at 1201 passes. Dropped clicks do not move lastClickedTime.
        if (currentTimeMillis - lastClickedTime > interval) {
            lastClickedTime = currentTimeMillis;
            onViewClick(view);
        }
    }
}
