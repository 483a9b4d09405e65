/*
 * Debounces clicks using shared static state, which holds the time and id of the last accepted
 * click.
 */
package app.tracking;

import android.util.Log;

public class ClickThrottle {
    public static long lastClickTime;

    public static long minIntervalMillis = 1000L;//默认1000ms

    public static int lastClickId = -1;

    public static boolean isFastClick() {
        return isFastClick(-1, minIntervalMillis);
    }

    /**
     * A click counts as fast only when its id matches the last accepted one within the interval.
     * Rejected clicks leave lastClickTime alone, so with 1000 ms, clicks at 0, 600 and 1100 return
     * false, true, false.
     */
    public static boolean isFastClick(int clickId, long minIntervalMillis) {
        boolean isFastDoubleClick = false;
        long curTime = System.currentTimeMillis();
        long timeInterval = curTime - lastClickTime;

        if (lastClickId == clickId && lastClickTime > 0 && timeInterval < minIntervalMillis) {
            isFastDoubleClick = true;
            Log.v("onClick", "isFastDoubleClick短时间内按钮多次触发");
        } else {
            lastClickTime = curTime;
            lastClickId = clickId;
        }

        return isFastDoubleClick;
    }
}
