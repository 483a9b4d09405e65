/*
 * Click listener that drops any click arriving within 600 ms of the last accepted one. Only
 * accepted clicks update the timestamp, so clicks every 500 ms are accepted at 0, dropped at 500
 * and accepted at 1000.
 */
package ui.widget;

import android.view.View;

import java.util.Calendar;

/**
 * 防抖的点击事件
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    public long lastClickTime;
    private static final long RESPONSE_DIFF = 600;

    public DebouncedClickListener() {
        lastClickTime = 0;
    }

    @Override
    public final void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        long currentClickTime = calendar.getTimeInMillis();
        if ((currentClickTime - lastClickTime) > RESPONSE_DIFF) {
            lastClickTime = currentClickTime;
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
