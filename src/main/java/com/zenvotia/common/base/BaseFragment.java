/*
 * Fragment base that adds presenter wiring on top of BaseFragmentParent's cached-view lifecycle.
 * When the view is ready it binds ButterKnife to the cached container, then creates and attaches
 * the main presenter and any independent presenters before calling super, so the parent's
 * initViews, initListeners and initData hooks run with presenters attached. onDestroyView unbinds
 * and detaches them, and onViewStateRestored recreates the main presenter if it has been cleared.
 */
package com.zenvotia.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.presenter.Presenter;
import app.ui.presenter.PresenterHost;

public abstract class BaseFragment<P extends Presenter> extends BaseFragmentParent {

    //ButterKnife
    public Unbinder unbinder;

    //Fragment持有的presenter
    public P presenter;

    //Fragment中的子模块
    public PresenterHost[] modules;

    /**
     * Extra presenters that all use this fragment as their host.
     */
    public Presenter[] presenters;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // container is set by BaseFragmentParent.onCreateView(); it stays null when getLayoutId()
        // returns 0, which skips view binding and modules.
        if (container != null) {
            initViews2();
            unbinder = ButterKnife.bind(this, container);
            //这里为fragment预留了初始化自身持有的子模块的操作
            modules = getModules();
            if (modules != null) {
                for (PresenterHost module : modules) {

                }
            }
        }
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }

        presenters = getPresenters();
        if (presenters != null) {
            for (Presenter presenter : presenters) {
                if (presenter != null) {
                    presenter.attach(this);
                }
            }
        }
        // super is called last, so the parent's init or reuse hooks run after every presenter has
        // been attached.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate, before any view exists.
        initArguments();
    }

    public void initViews2() {
    }

    public void initArguments() {
        //to be override
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        //释放自己持有的presenter
        if (presenter != null) {
            presenter.detach();
            // Only the presenter is cleared; the cached container and modules are kept for a later
            // view reuse.
            presenter = null;
        }
        //释放独立的presenter
        if (presenters != null) {
            for (Presenter presenter : presenters) {
                if (presenter != null) {
                    presenter.detach();
                }
            }
            presenters = null;
        }
        //释放自己持有的子模块
        if (modules != null) {
            for (PresenterHost module : modules) {
                module.detachPresenter();
            }
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A presenter cleared by onDestroyView is created again here; one that still exists is
        // kept and attached again.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            presenter.attach(this);
        }
        //子模块初始化
        if (modules == null) {
            modules = getModules();
        }
        if (modules != null) {
            for (PresenterHost module : modules) {
            }
        }
    }


    public abstract P createPresenter();

    @Nullable
    public Presenter[] getPresenters() {
        return null;
    }

    @Nullable
    public PresenterHost[] getModules() {
        return null;
    }
}
