/*
 * Base activity that builds an MVP-style screen in a fixed order inside onCreate and tears it down
 * in onDestroy. A main presenter from createPresenter() is attached first, then subclass hooks run
 * for the intent, saved state and init, then the layout is inflated and bound with ButterKnife,
 * and its sub-modules are linked to their presenters. Extra independent presenters are attached
 * after the status bar is set up, and initData() runs last. onDestroy detaches everything in
 * reverse roles and clears the fields so the presenters no longer reference the activity.
 */
package com.zenvotia.common.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvotia.common.utils.VirtualKeyUtils;

import app.core.common.Colors;
import com.zenvotia.framework.statusbar.StatusBarCompat;
import app.ui.presenter.Host;
import app.ui.presenter.Presenter;
import app.ui.presenter.PresenterHost;
import app.dialog3.DialogCallback;
import app.util2.EmptyUtils;
import app.util.StatusBarUtils;

/**
 * 类似MVP架构，采用presenter持有activity。
 *
 * @param <P> presenter
 */
public abstract class BaseActivity<P extends Presenter>
        extends FragmentActivity
        implements Host {
    // ButterKnife Unbinder
    public Unbinder unbinder;
    // Activity持有的presenter
    public P presenter;
    // Activity持有的子模块
    public PresenterHost[] modules;
    // Activity持有的独立presenter
    public Presenter[] presenters;

    /**
     * Optional dialog callback; releaseEventHelper() calls its onDismiss() when the activity is
     * destroyed.
     */
    public DialogCallback eventHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* 初始化Activity持有的presenter、modules、presenters */
        presenter = createPresenter();
        // The presenter is attached before handleIntent, restoreState and init so those hooks can
        // already use it; a null from createPresenter() is allowed.
        if (presenter != null) {
            presenter.attach(this);
        }
        //一些初始化的工作,如加载intent
        handleIntent(getIntent());
        //一些状态的恢复
        if (savedInstanceState != null) {
            // Only called when the system is recreating the activity, so a fresh launch never
            // reaches restoreState().
            restoreState(savedInstanceState);
        }
        init();
        //获取布局
        int layoutId = getLayoutId();
        // A layout id of 0 means no content view, which also skips ButterKnife binding and every
        // sub-module, so those fields stay null.
        if (layoutId != 0) {
            setContentView(layoutId);
            onContentViewSet();
            // Binding must follow setContentView(), otherwise ButterKnife finds no views to
            // inject.
            unbinder = ButterKnife.bind(this);
            modules = getModules();
            if (!EmptyUtils.isArrayEmpty(modules)) {
                for (PresenterHost module : modules) {
                    if (module != null) {
                        // Each module is first given this activity, then its own presenter is
                        // linked in both directions: module to presenter and presenter to module.
                        module.init(this);
                        Presenter modulePresenter = module.getPresenter();
                        if (modulePresenter != null) {
                            module.attachPresenter(modulePresenter);
                            modulePresenter.attach(module);
                        }
                    }
                }
            }
        }
        // On API 20 and later the window is prepared around the action bar container and the
        // status bar is given Colors.color_000000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            StatusBarCompat.setupWindow(getWindow(), R.id.action_bar_container);
            setStatusBarColor(Colors.color_000000);
        }
        // Independent presenters all use this activity as their host, unlike module presenters,
        // which attach to their module.
        presenters = getPresenters();
        if (!EmptyUtils.isArrayEmpty(presenters)) {
            for (Presenter presenter : presenters) {
                if (presenter != null) {
                    presenter.attach(this);
                }
            }
        }
        // Listeners, the touch handler and data loading run last, after every presenter and view
        // is ready.
        initListeners();
        //屏幕的点击事件监听
        initTouchListener();
        //数据的获取
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(); the dialog is dismissed before the views are unbound so
        // its callback still sees bound views.
        releaseEventHelper();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detach();
            // Clearing the field after detach() keeps the destroyed activity from being reached
            // through a stale presenter.
            presenter = null;
        }
        if (!EmptyUtils.isArrayEmpty(presenters)) {
            for (Presenter presenter : presenters) {
                if (presenter != null) {
                    presenter.detach();
                }
            }
            presenters = null;
        }
        if (!EmptyUtils.isArrayEmpty(modules)) {
            //子模块的销毁
            for (PresenterHost module : modules) {
                module.detachPresenter();
            }
            modules = null;
        }
    }


    /**
     * Activity页面统一处理键盘按钮事件，屏蔽菜单键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super means the activity's own menu-key handling never
        // runs for this key.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent keeps the previous one, so handleIntent() then sees the old intent again.
        if (intent != null) {
            setIntent(intent);
        }
        handleIntent(getIntent());
    }

    public void releaseEventHelper() {
        if (eventHelper != null) {
            eventHelper.onDismiss();
        }
    }

    public void restoreState(Bundle savedInstanceState) {
        // to be override.
    }

    public void handleIntent(Intent intent) {
        //to be override
    }

    public void initListeners() {
        // to be override
    }

    /**
     * Installs a touch listener on the decor view, which is cast to FrameLayout.
     */
    public void initTouchListener() {
        final BaseActivity activity = this;
        Window window = this.getWindow();
        FrameLayout decorView = (FrameLayout) window.getDecorView();
        decorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                VirtualKeyUtils.hideKeyboard(activity);
                // Returning false leaves the touch unconsumed, so hiding the keyboard does not
                // block normal touch delivery.
                return false;
            }
        });
    }

    public void init() {
        // to be override
    }

    public void initData() {
        // to be override
    }

    /**
     * 设置状态栏颜色
     *
     * @param colorId
     */
    public void setStatusBarColor(int colorId) {
        // colorId is a color resource id, resolved to an ARGB value before it is handed to
        // StatusBarCompat.
        int color = getResources().getColor(colorId);
        StatusBarCompat.setColor(this, color);
    }

    @Nullable
    public Presenter[] getPresenters() {
        return null;
    }

    @Nullable
    public PresenterHost[] getModules() {
        return null;
    }

    public abstract P createPresenter();

    public abstract int getLayoutId();

    /**
     * 在setContentView()之后进行其他操作
     */
    public void onContentViewSet() {
        // do nothing
    }
}
