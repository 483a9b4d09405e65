package com.zenvotia.lanvotix.utils;

import com.zenvotia.lanvotix.BuriedPointer;

/**
 * <pre>
 *     desc   : 屏幕相关工具类
 * </pre>
 */
public class ScreenUtils {

    /**
     * Return the height of screen.
     *
     * @return the height of screen
     */
    public static int getScreenHeight() {
        return BuriedPointer.sApplication.getResources().getDisplayMetrics().heightPixels;
    }


    /**
     * Return the width of screen, in pixel.
     *
     * @return the width of screen, in pixel
     */
    public static int getScreenWidth() {
        return BuriedPointer.sApplication.getResources().getDisplayMetrics().widthPixels;
    }
}
