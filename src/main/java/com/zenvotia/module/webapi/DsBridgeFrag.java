/*
 * Fragment that hosts a web page. It chooses an X5 or plain WebView layout, then in afterBind
 * registers a loading presenter and a web view presenter with helpers keyed by the activity
 * context, and loads either a URL or inline data. Its fields are filled from the arguments by the
 * syringe class beside it. Lifecycle callbacks are passed on to an optional FragementLifeCycle
 * listener. onDestroyView removes three helper registrations for the activity context.
 */
package com.zenvotia.module.webapi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotia.base.fragment.BaseV4Fragment;
import com.zenvotia.module.webapi.helper.LoadingHelper;
import com.zenvotia.module.webapi.helper.WebViewClientHelper;
import com.zenvotia.module.webapi.helper.X5WebViewHelper;
import com.zenvotia.module.webapi.interfaces.FragementLifeCycle;
import com.zenvotia.module.webapi.jsaction.JsActionHelper;
import com.zenvotia.module.webapi.presenter.LoadingPresenter;
import com.zenvotia.module.webapi.presenter.WebViewPresenter;

import app.route.Route;
import app.router2.UriUtils;

@Route(path = RoutePath.FRAG_WEBAPI_WEB)
public class DsBridgeFrag extends BaseV4Fragment {
    /**
     * Defaults to true, but injection sets it from the arguments, where a missing key reads as
     * false.
     */
    public boolean x5Enable = true;
    public boolean mIsHideLoading;
    public long mHideLoadingDelayOnPageFinished;
    public String mUrl;
    public String mData;
    public String mMimeType;
    public String mEncoding;
    public WebViewPresenter mWebViewPresenter;
    public FragementLifeCycle mFragementLifeCycle;

    /**
     * Returns this so calls can be chained. Set it before the view is created if the listener is
     * to receive onCreateViewByFra.
     */
    public DsBridgeFrag setFragementLifeCycle(FragementLifeCycle fragementLifeCycle) {
        this.mFragementLifeCycle = fragementLifeCycle;
        return this;
    }

    @Override
    public int getContentId() {
        // The X5 layout is used only when both the flag is on and X5 has finished initialising;
        // otherwise the plain WebView layout is used.
        if (x5Enable && X5WebViewHelper.isX5InitSuccess()) {
            return R.layout.webapi_x5_webview_activity;
        } else {
            return R.layout.webapi_webview_activity;
        }
    }

    @Override
    public void afterBind() {
        // The loading presenter is registered first, and only the JS-triggered loading is turned
        // off; the hide delay comes from the injected argument.
        LoadingPresenter loadingPresenter = new LoadingPresenter(mActivityContext);
        LoadingHelper.getInstance().register(mActivityContext, loadingPresenter);
        loadingPresenter.setIsJsInvokeShowLoading(false);
        loadingPresenter.setLoadingHideDelayOnPageFinished(mHideLoadingDelayOnPageFinished);

        // The presenter is created from the bound root view, so it is available only after
        // afterBind. Methods below that use it check it for null first.
        mWebViewPresenter = new WebViewPresenter(mActivityContext, mRootView, this);
        JsActionHelper.getInstance().register(mActivityContext, mWebViewPresenter);

        // 从url中加载页面
        if (!UriUtils.isNullOrEmpty(mUrl)) {
            // When both a URL and data are given, only the URL is loaded; when neither is, nothing
            // is loaded.
            mWebViewPresenter.loadUrl(mUrl);
            // 从原生数据中往页面注入数据
        } else if (!UriUtils.isNullOrEmpty(mData)) {
            mWebViewPresenter.loadData(mData, mMimeType, mEncoding);
        }

        // loading显示
        if (!mIsHideLoading) {
            // The loading indicator is shown unless hide_loading was true.
            mActivityContext.showLoading(true);
        }
    }

    public WebViewPresenter getWebViewPresenter() {
        return mWebViewPresenter;
    }

    /**
     * 脚本调用
     */
    public void evaluateJavascript(String code) {
        // Before afterBind the presenter is null and the script is silently dropped.
        if (mWebViewPresenter != null) {
            mWebViewPresenter.evaluateJavascript(code);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes this context's entries from all three helpers before telling the listener the
        // view is destroyed.
        LoadingHelper.getInstance().unRegister(mActivityContext);
        WebViewClientHelper.getInstance().unRegister(mActivityContext);
        JsActionHelper.getInstance().unRegister(mActivityContext);
        if (mFragementLifeCycle != null) {
            mFragementLifeCycle.onDestoryViewByFra();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listener is told only after super has built the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (mFragementLifeCycle != null) {
            mFragementLifeCycle.onCreateViewByFra();
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mFragementLifeCycle != null) {
            mFragementLifeCycle.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mFragementLifeCycle != null) {
            mFragementLifeCycle.onPauseByFra();
        }
    }

    public void reload() {
        // Does nothing until afterBind has created the presenter.
        if (mWebViewPresenter != null) {
            mWebViewPresenter.reload();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFragementLifeCycle != null) {
            mFragementLifeCycle.onResumeByFra();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mFragementLifeCycle != null) {
            mFragementLifeCycle.onStartByFra();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mFragementLifeCycle != null) {
            mFragementLifeCycle.onStopByFra();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (mFragementLifeCycle != null) {
            // The listener gets the first chance; if it returns true, the back press is consumed
            // here and web history is not touched.
            boolean intercept = mFragementLifeCycle.onBackPressedByFra();
            if (intercept) {
                return intercept;
            }
        }
        // Otherwise the result is whether the web view could go back; it is false when there is no
        // presenter.
        return mWebViewPresenter != null && mWebViewPresenter.webGoBack();
    }

}
