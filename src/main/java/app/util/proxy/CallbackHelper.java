/*
 * Holds a static hook that takes a text watermark object and does no work with it.
 */
package app.util.proxy;

import ui.watermark.TextWatermark;

public class CallbackHelper {

    public static void handleEvent(TextWatermark watermark) {
        // 空实现
    }
}
