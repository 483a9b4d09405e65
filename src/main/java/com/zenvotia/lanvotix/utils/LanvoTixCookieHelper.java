/*
 * Shared registry of cookie-change listeners: callers add or remove listeners, and
 * notifyLanvoTixCookieValueChange calls every registered one in the order it was added.
 */
package com.zenvotia.lanvotix.utils;

import com.zenvotia.lanvotix.listener.LanvoTixCookieValueChangeListener;

import java.util.ArrayList;
import java.util.List;

public class LanvoTixCookieHelper {

    public static LanvoTixCookieHelper sLanvoTixCookieHelper;

    /**
     * A plain list: the same listener added twice is called twice, and remove drops only one
     * occurrence.
     */
    public List<LanvoTixCookieValueChangeListener> mListeners = new ArrayList<>();

    public static LanvoTixCookieHelper getInstance() {
        if (sLanvoTixCookieHelper == null) {
            synchronized (LanvoTixCookieHelper.class) {
                if (sLanvoTixCookieHelper == null) {
                    sLanvoTixCookieHelper = new LanvoTixCookieHelper();
                }
            }
        }
        return sLanvoTixCookieHelper;
    }

    public void addListener(LanvoTixCookieValueChangeListener listener) {
        mListeners.add(listener);
    }

    public void notifyLanvoTixCookieValueChange() {
        // A listener must not add or remove listeners from inside its callback, since the for-each
        // iterator would throw ConcurrentModificationException.
        for (LanvoTixCookieValueChangeListener listener : mListeners) {
            listener.onLanvoTixCookieValueChangeListener();
        }
    }

    public void removeListener(LanvoTixCookieValueChangeListener listener) {
        mListeners.remove(listener);
    }
}
