/*
 * Keeps two sets of page listeners and calls every registered show or hide listener when
 * notifyPageShow or notifyPageHide runs; clear empties both sets.
 */
package com.zenvotia.jsbirdge.sdk.utils;

import java.util.HashSet;
import java.util.Set;

public class PageLifeCycle {
    /**
     * Being hash sets, adding the same listener twice keeps one entry, and notification order is
     * not defined.
     */
    public Set<OnPageShowListener> mOnPageShowListenerList = new HashSet<>();
    public Set<OnPageHideListener> mOnPageHideListenerList = new HashSet<>();

    public void notifyPageShow() {
        // A listener must not add or remove show listeners from inside this callback, since
        // changing a HashSet during iteration makes the loop throw
        // ConcurrentModificationException.
        for (OnPageShowListener onPageShowListener : mOnPageShowListenerList) {
            onPageShowListener.onPageShowListener();
        }
    }

    public void addPageShowListener(OnPageShowListener onPageShowListener) {
        mOnPageShowListenerList.add(onPageShowListener);
    }

    public void removePageShowListener(OnPageShowListener onPageShowListener) {
        mOnPageShowListenerList.remove(onPageShowListener);
    }

    public void notifyPageHide() {
        for (OnPageHideListener onPageHideListener : mOnPageHideListenerList) {
            onPageHideListener.onPageHideListener();
        }
    }


    public void addPageHideListener(OnPageHideListener onPageHideListener) {
        mOnPageHideListenerList.add(onPageHideListener);
    }

    public void removePageHideListener(OnPageHideListener onPageHideListener) {
        mOnPageHideListenerList.remove(onPageHideListener);
    }

    public void clear() {
        mOnPageHideListenerList.clear();
        mOnPageShowListenerList.clear();
    }


    public interface OnPageShowListener {
        void onPageShowListener();
    }

    public interface OnPageHideListener {
        void onPageHideListener();
    }
}
