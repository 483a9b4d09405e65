/*
 * Lazily created singleton that maps each page to its LoadingPresenter, so loading requests that
 * name a page reach that page's presenter. A presenter is added with register and removed with
 * unRegister. The show and hide methods look the presenter up and return quietly for a page with
 * no entry.
 */
package com.zenvotia.module.webapi.helper;

import com.zenvotia.module.webapi.presenter.LoadingPresenter;

import java.util.HashMap;
import java.util.Map;

import app.ui.activity.PageManager;

public class LoadingHelper {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    public volatile static LoadingHelper mInstance;
    /**
     * Keyed by page, so a second register for the same page replaces the first presenter.
     */
    public Map<PageManager, LoadingPresenter> mLoadingMap = new HashMap<>();

    /**
     * 获取单例
     */
    public static LoadingHelper getInstance() {
        if (mInstance == null) {
            synchronized (LoadingHelper.class) {
                if (mInstance == null) {
                    mInstance = new LoadingHelper();
                }
            }
        }
        return mInstance;
    }

    private LoadingPresenter getPresenter(PageManager context) {
        return mLoadingMap.get(context);
    }


    /**
     * 注册
     */
    public void register(PageManager context, LoadingPresenter loadingPresenter) {
        mLoadingMap.put(context, loadingPresenter);
    }

    /**
     * 取消注册
     */
    public void unRegister(PageManager context) {
        // After removal, later requests for that page are ignored and the map no longer holds the
        // page.
        mLoadingMap.remove(context);
    }

    /**
     * 显示loading动画
     *
     * @param show             true:显示 false：隐藏
     */
    public synchronized void showJsLoading(boolean show, PageManager activityContext) {
        LoadingPresenter loadingPresenter = getPresenter(activityContext);
        if (loadingPresenter == null) {
            return;
        }
        loadingPresenter.showJsLoading(show);
    }

    /**
     * 显示loading动画
     */
    public synchronized void showLoading(PageManager activityContext) {
        LoadingPresenter loadingPresenter = getPresenter(activityContext);
        if (loadingPresenter == null) {
            return;
        }
        loadingPresenter.showLoading();
    }

    /**
     * 隐藏loading
     */
    public synchronized void hideLoading(PageManager activityContext) {
        LoadingPresenter loadingPresenter = getPresenter(activityContext);
        if (loadingPresenter == null) {
            return;
        }
        loadingPresenter.hideLoading();
    }

}
