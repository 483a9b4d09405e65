/*
 * Bridge for a platform WebView, an smtt SDK WebView, or both. It adapts them to WebViewImpl and
 * builds seven feature modules against itself, and it forwards most module hooks to an optional
 * SdBridgeCallback that is read at each hook call. With no callback set, each forwarded hook
 * returns false or null, or does nothing. Host activity or fragment lifecycle calls drive
 * PageLifeCycle show and hide notifications, and back presses go to PageModule. registPlugin adds
 * more module and method handlers taken from IPlugin objects.
 */
package com.zenvotia.jsbirdge.sdk;

import android.webkit.WebView;

import com.zenvotia.jsbirdge.channel.JsBridge;
import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorCallback;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.channel.interfaces.WebViewImpl;
import com.zenvotia.jsbirdge.sdk.auth.AuthModule;
import com.zenvotia.jsbirdge.sdk.auth.UserInfoHandle;
import com.zenvotia.jsbirdge.sdk.auth.UserLoginHandle;
import com.zenvotia.jsbirdge.sdk.base.BaseModule;
import com.zenvotia.jsbirdge.sdk.base.BaseModuleCallback;
import com.zenvotia.jsbirdge.sdk.cookie.CookieModule;
import com.zenvotia.jsbirdge.sdk.interfaces.IPageLifeCycle;
import com.zenvotia.jsbirdge.sdk.interfaces.IPlugin;
import com.zenvotia.jsbirdge.sdk.interfaces.IRegistPlugin;
import com.zenvotia.jsbirdge.sdk.interfaces.SdBridgeCallback;
import com.zenvotia.jsbirdge.sdk.page.PageModule;
import com.zenvotia.jsbirdge.sdk.router.RouterInterceptor;
import com.zenvotia.jsbirdge.sdk.router.RouterModule;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;
import com.zenvotia.jsbirdge.sdk.share.ShareModule;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareInfo;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareMenuInfo;
import com.zenvotia.jsbirdge.sdk.system.SystemModule;
import com.zenvotia.jsbirdge.sdk.utils.PageLifeCycle;
import com.zenvotia.titlebar.SdTitlebar;

import java.util.Map;

/**
 * 实现向JS注入API
 */
public class SimpleJsBridge extends JsBridge implements IPageLifeCycle.IActivityLifeCycle, IPageLifeCycle.IFragmentLifeCycle,IRegistPlugin {

    /**
     * Either view may be null; the WebViewImpl adapter checks each one before using it.
     */
    public WebView mWebView;
    public com.tencent.smtt.sdk.WebView mX5WebView;
    /**
     * Supplies the host implementations behind the module hooks. It is read on every hook call, so
     * it may be set or replaced at any time after construction, and release() clears it.
     */
    public SdBridgeCallback mSdBridgeCallback;

    /**
     * 仅仅用于路由拦截器
     */
    public RouterModule mRouterModule;
    /**
     * 页面控制
     */
    public PageModule mPageModule;
    /**
     * 生命周期监听
     */
    public PageLifeCycle mPageLifeCycle;

    /**
     * Every module is created here, so the callback and the router interceptor can only be
     * attached afterward through their setters.
     */
    public SimpleJsBridge(WebView webView, com.tencent.smtt.sdk.WebView x5WebView) {

        this.mWebView = webView;
        this.mX5WebView = x5WebView;

        // The script runs on each non-null view, so with both views set, one script runs once in
        // each of them.
        setWebView(new WebViewImpl() {
            @Override
            public void evaluateJavascript(String js) {
                if (mWebView != null) {
                    mWebView.evaluateJavascript(js, null);
                }
                if (mX5WebView != null) {
                    mX5WebView.evaluateJavascript(js, null);
                }
            }

            @Override
            public String getUrl() {
                // Unlike evaluateJavascript, only one view is read: the platform view if present,
                // else the smtt view, else null.
                if (mWebView != null) {
                    return mWebView.getUrl();
                } else if (mX5WebView != null) {
                    return mX5WebView.getUrl();
                } else {
                    return null;
                }
            }
        });

        // Created before the modules; only the destroy callbacks clear and null it.
        mPageLifeCycle = new PageLifeCycle();

        // The instance is not kept in a field; its overrides combine the built-in checks with
        // mSdBridgeCallback.
        new BaseModule(this) {
            @Override
            public void requestPermission(final String permission, final BaseModuleCallback.RequestPermissionResultHandle handle) throws MethodNotImplementationException {
                // The default check runs first; the callback is asked only when it does not grant,
                // so the page gets one answer.
                super.requestPermission(permission, new BaseModuleCallback.RequestPermissionResultHandle() {
                    @Override
                    public void requestPermissionResult(boolean granted) {
                        // A grant, or any result when no callback is set, goes straight to the
                        // page's handle; a denial with a callback set instead asks
                        // mSdBridgeCallback with that same handle.
                        if (granted || null == mSdBridgeCallback) {
                            handle.requestPermissionResult(granted);
                            return;
                        }
                        // A callback that does not implement the method answers false, so the
                        // handle still gets exactly one result.
                        try {
                            mSdBridgeCallback.requestPermission(permission, handle);
                        } catch (MethodNotImplementationException e) {
                            handle.requestPermissionResult(false);
                        }
                    }
                });
            }

            @Override
            public boolean checkPermissionEnable(String permission) throws MethodNotImplementationException {
                // The built-in check runs first and a true short-circuits; otherwise the
                // callback's answer is used, or false without a callback. A
                // MethodNotImplementationException from the callback propagates to the caller.
                if (super.checkPermissionEnable(permission)) {
                    return true;
                }
                if (null != mSdBridgeCallback) {
                    return mSdBridgeCallback.checkPermissionEnable(permission);
                }
                return false;
            }

            @Override
            public Map<String, Object> onSystemInfo() throws MethodNotImplementationException {
                // Returns null when no callback is set.
                if (null != mSdBridgeCallback) {
                    return mSdBridgeCallback.onSystemInfo();
                }
                return null;
            }

            @Override
            public boolean onInteceptCheckAndUpdateApp() throws MethodNotImplementationException {
                // Returns false when no callback is set.
                if (null != mSdBridgeCallback) {
                    return mSdBridgeCallback.onInteceptCheckAndUpdateApp();
                }
                return false;
            }

        };

        // Each auth hook forwards to the callback; without one, onIsLogin reads false and the
        // handle-based calls leave their handle unused.
        new AuthModule(this) {


            @Override
            public boolean onIsLogin() throws MethodNotImplementationException {
                if (null != mSdBridgeCallback) {
                    return mSdBridgeCallback.onIsLogin();
                }
                return false;
            }

            @Override
            public void onLogin(UserInfoHandle userInfoHandle) throws MethodNotImplementationException {
                if (null != mSdBridgeCallback) {
                    mSdBridgeCallback.onLogin(userInfoHandle);
                }
            }

            @Override
            public void onLogout(UserLoginHandle userLoginHandle) throws MethodNotImplementationException {
                if (null != mSdBridgeCallback) {
                    mSdBridgeCallback.onLogout(userLoginHandle);
                }
            }

            @Override
            public void onGetUserInfo(UserInfoHandle userInfoHandle) throws MethodNotImplementationException {
                if (null != mSdBridgeCallback) {
                    mSdBridgeCallback.onGetUserInfo(userInfoHandle);
                }
            }

            @Override
            public void onBindMobile(UserInfoHandle userInfoHandle) throws MethodNotImplementationException {
                if (null != mSdBridgeCallback) {
                    mSdBridgeCallback.onBindMobile(userInfoHandle);
                }
            }

            @Override
            public void onRefreshToken(UserInfoHandle userInfoHandle) throws MethodNotImplementationException {
                if (null != mSdBridgeCallback) {
                    mSdBridgeCallback.onRefreshToken(userInfoHandle);
                }
            }

        };

        // Kept in mPageModule because both back-press callbacks ask it through onBackPressed.
        mPageModule = new PageModule(this) {
            @Override
            public void doBackPress() {
                if (null != mSdBridgeCallback) {
                    mSdBridgeCallback.doBackPress();
                }
            }

            @Override
            public SdTitlebar getTitlebar() throws MethodNotImplementationException {
                // Returns null when no callback is set.
                if (null != mSdBridgeCallback) {
                    return mSdBridgeCallback.getTitlebar();
                }
                return null;
            }

            @Override
            public void onShareMenu(ShareMenuInfo shareMenuInfo) throws MethodNotImplementationException {
                // Forwards to the same callback method as ShareModule's onShareMenu, so the host
                // sees share-menu requests from both modules in one place.
                if (null != mSdBridgeCallback) {
                    mSdBridgeCallback.onShareMenu(shareMenuInfo);
                }
            }
        };

        // Not kept in a field; both of its hooks only forward to the callback.
        new ShareModule(this) {


            @Override
            public void onShareMenu(ShareMenuInfo shareMenuInfo) throws MethodNotImplementationException {
                if (null != mSdBridgeCallback) {
                    mSdBridgeCallback.onShareMenu(shareMenuInfo);
                }
            }

            @Override
            public void onDoShare(ShareInfo shareInfo) throws MethodNotImplementationException {
                if (null != mSdBridgeCallback) {
                    mSdBridgeCallback.onDoShare(shareInfo);
                }
            }
        };

        // Kept so that setRouterInterceptor and removeRouterInterceptor can reach it; both route
        // hooks return false without a callback.
        mRouterModule = new RouterModule(this) {

            @Override
            public boolean onSwitchTab(String tabName) throws MethodNotImplementationException {
                if (null != mSdBridgeCallback) {
                    return mSdBridgeCallback.onSwitchTab(tabName);
                }
                return false;
            }

            @Override
            public boolean onOpenPage(SdRouter sdRouter) throws MethodNotImplementationException {
                if (null != mSdBridgeCallback) {
                    return mSdBridgeCallback.onOpenPage(sdRouter);
                }
                return false;
            }
        };

        new SystemModule(this) {

            @Override
            public String onGetStepCount() throws MethodNotImplementationException {
                // Returns null when no callback is set.
                if (null != mSdBridgeCallback) {
                    return mSdBridgeCallback.onGetStepCount();
                }
                return null;
            }
        };

        // The cookie module gets no overrides here, only the constructor call with this bridge.
        new CookieModule(this);

    }

    /**
     * Returns null once a destroy callback has run.
     */
    public PageLifeCycle getPageLifeCycle() {
        return mPageLifeCycle;
    }

    /**
     * 设置针对路由跳转拦截
     */
    public SimpleJsBridge setRouterInterceptor(RouterInterceptor routerInterceptor) {
        // The interceptor lives on mRouterModule, which the constructor always assigns.
        mRouterModule.setRouterInterceptor(routerInterceptor);
        return this;
    }

    /**
     * 移除针对路由跳转拦截
     */
    public SimpleJsBridge removeRouterInterceptor() {
        // Sets the module's interceptor to null; the module itself stays in place.
        if (null != mRouterModule) {
            mRouterModule.setRouterInterceptor(null);
        }
        return this;
    }

    /**
     * Returns this for chaining; the change applies from the next hook call onward.
     */
    public SimpleJsBridge setSdBridgeCallback(SdBridgeCallback sdBridgeCallback) {
        this.mSdBridgeCallback = sdBridgeCallback;
        return this;
    }

    @Override
    public void onCreateByAct() {

    }

    @Override
    public void onResumeByAct() {

    }

    @Override
    public void onPauseByAct() {

    }

    @Override
    public boolean onBackPressedByAct() {
        // Returns PageModule.onBackPressed() unchanged; the fragment variant does the same.
        return mPageModule.onBackPressed();
    }

    @Override
    public void onDestoryByAct() {
        // Calls clear() and then drops the reference; the null check makes a second destroy call,
        // for example through both the activity and fragment paths, do nothing.
        if (null != mPageLifeCycle) {
            mPageLifeCycle.clear();
            mPageLifeCycle = null;
        }
    }

    @Override
    public void onCreateViewByFra() {

    }

    @Override
    public void onDestoryViewByFra() {
        // Same teardown as onDestoryByAct, so the page lifecycle ends whichever host type is used.
        if (null != mPageLifeCycle) {
            mPageLifeCycle.clear();
            mPageLifeCycle = null;
        }
    }

    @Override
    public void onResumeByFra() {

    }

    @Override
    public void onPauseByFra() {

    }


    @Override
    public void onStartByAct() {
        // Activity start and stop map to page show and hide notifications, as do the fragment
        // equivalents below.
        mPageLifeCycle.notifyPageShow();
    }

    @Override
    public void onStopByAct() {
        mPageLifeCycle.notifyPageHide();
    }

    @Override
    public void onStartByFra() {
        mPageLifeCycle.notifyPageShow();
    }

    @Override
    public void onStopByFra() {
        mPageLifeCycle.notifyPageHide();
    }

    @Override
    public void onHiddenChanged(boolean fraHidden) {
        // true sends hide and false sends show, matching onStopByFra and onStartByFra.
        if (fraHidden) {
            mPageLifeCycle.notifyPageHide();
        } else {
            mPageLifeCycle.notifyPageShow();
        }
    }

    @Override
    public boolean onBackPressedByFra() {
        return mPageModule.onBackPressed();
    }

    @Override
    public void release() {
        // The parent release runs first, then the views and callback are dropped. After that, the
        // adapter's evaluateJavascript does nothing, getUrl returns null, and every hook takes its
        // no-callback default.
        super.release();
        mWebView = null;
        mX5WebView = null;
        mSdBridgeCallback = null;
    }

    @Override
    public void registPlugin(final IPlugin module) {
        // A null plugin is ignored.
        if(module==null)return;
        // Reads the plugin's module and method names once here, and passes them to
        // receiveMessageFromH5 with a callback that hands each later call to the plugin.
        receiveMessageFromH5(module.onModule(), module.onMethod(), new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle responseHandle) throws Exception {
                // The base hook is a no-op; the plugin then gets the ResponseHandle to read params
                // and answer through doResponse or its helpers. Exceptions from onHandle propagate
                // out of excutorCallback.
                super.excutorCallback(responseHandle);
                module.onHandle(responseHandle);
            }
        });
    }

}
