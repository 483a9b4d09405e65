/*
 * Connects the H5 "page" module to the native titlebar and page lifecycle. The constructor
 * registers handlers that set the title, show or hide the share icon, intercept back, close and
 * share clicks on the SdTitlebar, subscribe to page show and hide events through the bridge's
 * PageLifeCycle, and trigger a native back. Intercept and subscribe handlers keep their
 * ResponseHandle open and answer it later, once per event, with doResponse("0","success","1",
 * empty map). The matching off* handlers drop that state. The host supplies the titlebar, share
 * menu and back action through PageModuleCallback, and onBackPressed lets it ask whether H5
 * consumed a back press.
 */
package com.zenvotia.jsbirdge.sdk.page;

import android.view.View;

import com.google.gson.Gson;
import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorCallback;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.sdk.CommonModule;
import com.zenvotia.jsbirdge.sdk.SimpleJsBridge;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareMenuInfo;
import com.zenvotia.jsbirdge.sdk.utils.PageLifeCycle;
import com.zenvotia.titlebar.SdTitlebar;

import java.util.HashMap;
import java.util.Map;

public abstract class PageModule extends CommonModule<SimpleJsBridge> implements PageModuleCallback {

    /**
     * Set by onPageShare. While it is non-null, share-icon clicks from showPageShare's listener go
     * here instead of onShareMenu.
     */
    public SdTitleClickListener mSdTitleClickListener;
    /**
     * One listener object is reused across onPageShow calls and re-pointed at the newest handle
     * each time. offPageShow removes it and sets it to null.
     */
    public PageShowListener mPageShowListener;
    /**
     * Same reuse rule as the show listener; offPageHide removes it and sets it to null.
     */
    public PageHideListener mPageHideListener;
    public Gson mGson = new Gson();
    /**
     * Handle saved by onPageBack and cleared by offPageBack. onBackPressed answers it only when
     * the titlebar has no back intercept.
     */
    public ResponseHandle mBackResponseHandle;

    public PageModule(SimpleJsBridge bridge) {
        super(bridge);
        registSetPageTitle();
        registShowPageShare();
        registHidePageShare();
        registOnPageBack();
        registOffPageBack();
        registOnPageShare();
        registOnPageClose();
        regitstOffPageClose();
        regitstOnPageShow();
        regitstOffPageShow();
        regitstOnPageHide();
        regitstOffPageHide();
        regitstGoBack();
    }


    /**
     * Nothing is answered immediately. The handle stays open and receives a response on every
     * close-icon click. With no titlebar, no listener is installed and no response is sent.
     */
    private void registOnPageClose() {
        mJsBridge.receiveMessageFromH5(getModule(), "onPageClose", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                SdTitlebar sdTitlebar = getTitlebar();
                if (sdTitlebar != null) {
                    sdTitlebar.setInterceptCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            handle.doResponse("0", "success", "1", new HashMap<String, Object>());
                        }
                    });
                }
            }
        });
    }

    /**
     * Hands the back action to the host's doBackPress, then completes the call.
     */
    private void regitstGoBack() {
        mJsBridge.receiveMessageFromH5(getModule(), "goBack", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                doBackPress();
                handle.doResponseComplete(null);
            }
        });
    }

    /**
     * Completes the call even when there is no titlebar to remove the intercept from.
     */
    private void regitstOffPageClose() {
        mJsBridge.receiveMessageFromH5(getModule(), "offPageClose", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                SdTitlebar sdTitlebar = getTitlebar();
                if (sdTitlebar != null) {
                    sdTitlebar.removeInterceptCloseIconClickListener();
                }
                handle.doResponseComplete(null);
            }
        });
    }

    /**
     * After removal the field is set to null, so the next onPageHide builds a fresh listener.
     */
    private void regitstOffPageHide() {
        mJsBridge.receiveMessageFromH5(getModule(), "offPageHide", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                mJsBridge.getPageLifeCycle().removePageHideListener(mPageHideListener);
                mPageHideListener = null;
                handle.doResponseComplete(null);
            }
        });
    }

    /**
     * Mirrors offPageHide for the show listener.
     */
    private void regitstOffPageShow() {
        mJsBridge.receiveMessageFromH5(getModule(), "offPageShow", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                mJsBridge.getPageLifeCycle().removePageShowListener(mPageShowListener);
                mPageShowListener = null;
                handle.doResponseComplete(null);
            }
        });
    }

    /**
     * setResponseHandle returns the listener itself, so this one line points it at the current
     * call's handle and registers it. Later hide events answer only the most recent handle.
     */
    private void regitstOnPageHide() {
        mJsBridge.receiveMessageFromH5(getModule(), "onPageHide", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                if (mPageHideListener == null) {
                    mPageHideListener = new PageHideListener();
                }
                mJsBridge.getPageLifeCycle().addPageHideListener(mPageHideListener.setResponseHandle(handle));
            }
        });
    }

    /**
     * Same pattern as onPageHide: one shared listener, re-pointed at the newest handle, answered
     * on each show event.
     */
    private void regitstOnPageShow() {
        mJsBridge.receiveMessageFromH5(getModule(), "onPageShow", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                if (mPageShowListener == null) {
                    mPageShowListener = new PageShowListener();
                }
                mJsBridge.getPageLifeCycle().addPageShowListener(mPageShowListener.setResponseHandle(handle));
            }
        });
    }

    /**
     * back返回底层按钮的点击
     */
    public boolean onBackPressed() {
        // Checks are made in order. First, a titlebar back intercept is run as if the back icon
        // view were clicked. Next comes the handle saved by onPageBack. Returning true means H5
        // consumed the press; false leaves it to native handling. Since onPageBack also installs a
        // titlebar intercept, the saved-handle branch is reached only when there is no titlebar.
        // If getTitlebar throws, the exception is logged and false is returned, skipping the saved
        // handle.
        try {
            //titlebar拦截返回按钮事件，不触发titlebar内部返回事件
            SdTitlebar sdTitlebar = getTitlebar();
            if (sdTitlebar != null) {
                View.OnClickListener backClickListener = sdTitlebar.getInterceptBackIconClickListener();
                if (backClickListener != null) {
                    backClickListener.onClick(sdTitlebar.getIvBack());
                    return true;
                }
            }
            if (mBackResponseHandle != null) {
                mBackResponseHandle.doResponse("0", "success", "1", new HashMap<String, Object>());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 隐藏标题栏分享按钮
     */
    public void registHidePageShare() {
        // Completes the call whether or not a titlebar exists.
        mJsBridge.receiveMessageFromH5(getModule(), "hidePageShare", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                SdTitlebar sdTitlebar = getTitlebar();
                if (sdTitlebar != null) {
                    sdTitlebar.setShareIconVisiable(false);
                }
                handle.doResponseComplete(null);
            }
        });
    }

    /**
     * 手动拦截返回按钮取消
     */
    public void registOffPageBack() {
        // The saved handle is cleared before the titlebar is touched, so onBackPressed stops its
        // fallback even without a titlebar. The response is sent only when a titlebar exists.
        mJsBridge.receiveMessageFromH5(getModule(), "offPageBack", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                mBackResponseHandle = null;
                SdTitlebar sdTitlebar = getTitlebar();
                if (sdTitlebar != null) {
                    sdTitlebar.removeInterceptBackIconClickListener();
                    handle.doResponseComplete(null);
                }

            }
        });
    }

    /**
     * 手动拦截返回按钮
     */
    public void registOnPageBack() {
        // Sets up two routes to the same handle: the field used by onBackPressed, and a titlebar
        // back-icon intercept. The call is not completed here; every back press answers it again.
        mJsBridge.receiveMessageFromH5(getModule(), "onPageBack", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                mBackResponseHandle = handle;
                SdTitlebar sdTitlebar = getTitlebar();
                if (sdTitlebar != null) {
                    sdTitlebar.setInterceptBackIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            handle.doResponse("0", "success", "1", new HashMap<String, Object>());
                        }
                    });
                }
            }
        });
    }

    /**
     * 手动拦截标题分享
     */
    public void registOnPageShare() {
        // Installs two paths that answer this handle. The field is consulted by the click listener
        // from showPageShare, and the titlebar's own share intercept listener also responds. With
        // no titlebar, neither is set.
        mJsBridge.receiveMessageFromH5(getModule(), "onPageShare", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                SdTitlebar sdTitlebar = getTitlebar();
                if (sdTitlebar != null) {
                    mSdTitleClickListener = new SdTitleClickListener() {
                        @Override
                        public void clickRidgeShareIcon() {
                            handle.doResponse("0", "success", "1", new HashMap<String, Object>());
                        }
                    };
                    sdTitlebar.setInterceptShareIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            handle.doResponse("0", "success", "1", new HashMap<String, Object>());
                        }
                    });
                }
            }
        });
    }


    /**
     * 设置标题栏标题
     */
    public void registSetPageTitle() {
        // The title is read from the bridge params' data map and cast to String, so a non-string
        // "title" throws ClassCastException out of the handler.
        mJsBridge.receiveMessageFromH5(getModule(), "setPageTitle", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                SdTitlebar sdTitlebar = getTitlebar();
                if (sdTitlebar != null) {
                    Map<String, Object> params = handle.getJsBridgeParams().getData();
                    sdTitlebar.setTitle((String) params.get("title"));
                }
                handle.doResponseComplete(null);
            }
        });
    }

    /**
     * 显示标题栏分享按钮
     */
    public void registShowPageShare() {
        // The share info is parsed once per call and captured. Each later click of the share icon
        // goes to mSdTitleClickListener if onPageShare set one, and otherwise to the host's
        // onShareMenu with this info. A MethodNotImplementationException from the host is only
        // logged.
        mJsBridge.receiveMessageFromH5(getModule(), "showPageShare", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                final ShareMenuInfo shareMenuInfo = ShareMenuInfo.parser(handle.getParamsJson());
                SdTitlebar sdTitlebar = getTitlebar();
                if (sdTitlebar != null) {
                    sdTitlebar.setShareIconVisiable(true);
                    sdTitlebar.setShareIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //优先给外层拦截的回调
                            if (mSdTitleClickListener != null) {
                                mSdTitleClickListener.clickRidgeShareIcon();
                            } else {
                                try {
                                    onShareMenu(shareMenuInfo);
                                } catch (MethodNotImplementationException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
                handle.doResponseComplete(null);
            }
        });
    }

    /**
     * Module name under which every handler in this class is registered.
     */
    @Override
    public String getModule() {
        return "page";
    }

    /**
     * Turns a page-show event into a response on the stored handle. The private constructor limits
     * creation to the enclosing PageModule.
     */
    public static class PageShowListener implements PageLifeCycle.OnPageShowListener {
        public ResponseHandle mResponseHandle;

        private PageShowListener() {}

        @Override
        public void onPageShowListener() {
            // Answers the handle set by the most recent onPageShow, once per show event.
            mResponseHandle.doResponse("0", "success", "1", new HashMap<String, Object>());
        }

        /**
         * Returns this so the call can be chained directly into addPageShowListener.
         */
        public PageShowListener setResponseHandle(ResponseHandle responseHandle) {
            this.mResponseHandle = responseHandle;
            return this;
        }
    }

    /**
     * Hide counterpart of PageShowListener, also created only by PageModule.
     */
    public static class PageHideListener implements PageLifeCycle.OnPageHideListener {
        public ResponseHandle mResponseHandle;

        private PageHideListener() {}

        @Override
        public void onPageHideListener() {
            // Answers the handle set by the most recent onPageHide, once per hide event.
            mResponseHandle.doResponse("0", "success", "1", new HashMap<String, Object>());
        }

        /**
         * Returns this so the call can be chained directly into addPageHideListener.
         */
        public PageHideListener setResponseHandle(ResponseHandle responseHandle) {
            this.mResponseHandle = responseHandle;
            return this;
        }
    }
}
