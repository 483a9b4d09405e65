/*
 * Drives a page's loading indicator through a main-thread Handler. Public calls post messages that
 * carry the owning PageManager, and handleMessage shows or hides the indicator on that page. Any
 * show, from the page or from script, also schedules a forced hide after LOADING_DELAY_FINALLY,
 * unless another show reschedules it. Once script has shown or hidden the indicator, hideLoading
 * does nothing until setIsJsInvokeShowLoading(false) is called. clear detaches the page and
 * removes queued messages.
 */
package com.zenvotia.module.webapi.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ui.activity.PageManager;

public class LoadingPresenter {

    /**
     * Fallback hide delay in milliseconds, queued by every show message.
     */
    public static final long LOADING_DELAY_FINALLY = 3000;
    /**
     * Default hide delay in milliseconds after the page finishes, used when a non-positive delay
     * is set.
     */
    public static final long LOADING_DELAY = 1000;
    public static final int MSG_JS_SHOW_LOADING = 1;
    public static final int MSG_JS_HIDE_LOADING = 2;
    public static final int MSG_HIDE_LOADING_FINALLY = 3;
    public static final int MSG_HIDE_LOADING = 4;
    public static final int MSG_SHOW_LOADING = 5;


    public Handler mHandler = null;

    public PageManager mActivityContext = null;
    /**
     * Set when a script show or hide is handled; while it is true, hideLoading does nothing.
     */
    public boolean mIsJsInvokeShowLoading;
    /**
     * Delay used by hideLoading. It stays 0, which hides on the next loop pass, until
     * setLoadingHideDelayOnPageFinished is called.
     */
    public long mHideLoadingDelayOnPageFinished;

    public LoadingPresenter(PageManager activityContext) {
        mActivityContext = activityContext;
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Drops any message whose page is not the current one, such as every message once
                // clear has set mActivityContext to null.
                if(!isCurActivity(msg.obj)){
                    return;
                }
                try {
                    switch (msg.what) {
                        case MSG_HIDE_LOADING_FINALLY:
                        case MSG_HIDE_LOADING:
                            mActivityContext.showLoading(false);
                            break;
                        // A page show cancels pending hides, including a script hide, so an older
                        // queued message cannot undo it, and then re-arms the 3-second forced
                        // hide.
                        case MSG_SHOW_LOADING:
                            mActivityContext.showLoading(true);
                            removeMessages(MSG_HIDE_LOADING_FINALLY);
                            removeMessages(MSG_HIDE_LOADING);
                            removeMessages(MSG_JS_HIDE_LOADING);
                            sendMessageDelayed(createMessage(MSG_HIDE_LOADING_FINALLY), LOADING_DELAY_FINALLY);
                            break;
                        // A script hide cancels pending page hides and the forced hide, and sets
                        // the script flag so the page's own hideLoading stops acting.
                        case MSG_JS_HIDE_LOADING:
                            mActivityContext.showLoading(false);
                            mIsJsInvokeShowLoading = true;
                            removeMessages(MSG_HIDE_LOADING_FINALLY);
                            removeMessages(MSG_HIDE_LOADING);
                            break;
                        // A script show takes control from page hides and re-arms the forced hide.
                        // For example, showJsLoading(true) at t=0 hides at t=3000 unless script
                        // hides first.
                        case MSG_JS_SHOW_LOADING:
                            mActivityContext.showLoading(true);
                            mIsJsInvokeShowLoading = true;
                            removeMessages(MSG_HIDE_LOADING_FINALLY);
                            removeMessages(MSG_HIDE_LOADING);
                            sendMessageDelayed(createMessage(MSG_HIDE_LOADING_FINALLY), LOADING_DELAY_FINALLY);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    private boolean isCurActivity(Object obj) {
        // The cast expects obj to be a PageManager or null; the match is decided by identity, not
        // equals.
        PageManager cur = (PageManager) obj;
        if(mActivityContext != null && cur != null && cur == mActivityContext){
           return true;
        }
        return false;
    }

    private Message createMessage(int what) {
        Message msg = Message.obtain();
        msg.what = what;
        // Tagging the message with the current page lets handleMessage discard it if the page is
        // cleared before the message runs.
        msg.obj = mActivityContext;
        return msg;
    }


    /**
     * After clear, createMessage tags new messages with null, and handleMessage ignores them.
     */
    public void clear() {
        mActivityContext = null;
        if (mHandler != null) {
            mHandler.removeMessages(MSG_JS_SHOW_LOADING);
            mHandler.removeMessages(MSG_JS_HIDE_LOADING);
            mHandler.removeMessages(MSG_HIDE_LOADING_FINALLY);
            mHandler.removeMessages(MSG_HIDE_LOADING);
            mHandler.removeMessages(MSG_SHOW_LOADING);
        }
    }

    public synchronized void hideLoading() {
        if (mIsJsInvokeShowLoading) {
            return;
        }
        // For example, after setLoadingHideDelayOnPageFinished(0) the delay is LOADING_DELAY, so
        // the hide runs 1000 ms later unless a show message cancels it first.
        mHandler.sendMessageDelayed(createMessage(MSG_HIDE_LOADING), mHideLoadingDelayOnPageFinished);
    }

    public synchronized void setIsJsInvokeShowLoading(boolean isJsInvokeShowLoading) {
        mIsJsInvokeShowLoading = isJsInvokeShowLoading;
    }

    /**
     * Non-positive values fall back to LOADING_DELAY, so both 0 and -5 become 1000 ms.
     */
    public synchronized void setLoadingHideDelayOnPageFinished(long loadingHideDelayOnPageFinished) {
        mHideLoadingDelayOnPageFinished = loadingHideDelayOnPageFinished;
        if (mHideLoadingDelayOnPageFinished <= 0) {
            mHideLoadingDelayOnPageFinished = LOADING_DELAY;
        }
    }


    /**
     * true posts a script show and false posts a script hide; either one sets the script flag when
     * the main thread handles it.
     */
    public synchronized void showJsLoading(boolean imediate) {
        mHandler.sendMessage(imediate ? createMessage(MSG_JS_SHOW_LOADING) : createMessage(MSG_JS_HIDE_LOADING));
    }

    /**
     * Page-driven show; it does not set the script flag, so hideLoading still works afterwards.
     */
    public synchronized void showLoading() {
        mHandler.sendMessage(createMessage(MSG_SHOW_LOADING));
    }

}
