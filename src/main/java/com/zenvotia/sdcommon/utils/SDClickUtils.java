/*
 * Debounces clicks using static state that both overloads share: the time and view ID of the last
 * accepted click.
 */
package com.zenvotia.sdcommon.utils;

public class SDClickUtils {
    public static long lastClickTime;
    public static int lastViewHashCode;
    public static final int MIN_CLICK_DELAY_TIME = 500;

    /**
     * Returns false (accept) on the first call, when the ID differs from the last one, or when
     * more than 500 ms have passed since the last accepted click, and true otherwise. Rejected
     * clicks do not move lastClickTime, so for clicks at 0, 300 and 600 ms on one view, 300 is
     * rejected and 600 is accepted.
     */
    public static boolean isFastClick(int viewID) {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if (lastClickTime == 0 && lastViewHashCode == 0) {
            lastClickTime = currentClickTime;
            lastViewHashCode = viewID;
            flag = false;
        } else {
            if (lastViewHashCode != viewID) {
                lastViewHashCode = viewID;
                lastClickTime = currentClickTime;
                flag = false;
            } else {
                if (currentClickTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentClickTime;
                    flag = false;
                }
            }
        }
        return flag;
    }

    /**
     * Same rules, with interval in milliseconds in place of 500.
     */
    public static boolean isFastClick(int viewID, int interval) {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if (lastClickTime == 0 && lastViewHashCode == 0) {
            lastClickTime = currentClickTime;
            lastViewHashCode = viewID;
            flag = false;
        } else {
            if (lastViewHashCode != viewID) {
                lastViewHashCode = viewID;
                lastClickTime = currentClickTime;
                flag = false;
            } else {
                if (currentClickTime - lastClickTime > interval) {
                    lastClickTime = currentClickTime;
                    flag = false;
                }
            }
        }
        return flag;
    }
}
