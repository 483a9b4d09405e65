/*
 * Deprecated base for plain, non-AppCompat activities. It builds the page from getLayoutId(), may
 * wrap it through the router's assistant call, binds ButterKnife views, injects router data and
 * then calls initViews. Each lifecycle callback is forwarded to a PageManager delegate, which
 * calls back the overridable loading hooks. The start, resume, pause, stop and destroy callbacks
 * are final. When FeatureFlags.enabled is false, an exception from the delegate is printed and
 * swallowed so the framework super call still runs; when it is true, the exception propagates.
 */
package com.zenvotia.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import router.call.ActionContext;
import router.core.ActionRegistry;
import app.ui.flags.FeatureFlags;
import app.ui.activity.LaunchController;
import app.ui.activity.PageManager;
import app.activity.ActivityStack;
import app.resources.util.AppUtil;
import com.zenvotia.framework.utils.ImmersiveUtils;

@Deprecated
public abstract class BaseActivity extends Activity {

    /**
     * Stays null if onCreate finishes early for the splash redirect, which is why releaseResources
     * checks it for null.
     */
    public Unbinder unbinder;

    public PageManager lifecycleDelegate;

    /**
     * Inflates with the context from AppUtil rather than this activity, and with no parent, so the
     * view comes back detached.
     */
    public View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(AppUtil.getContext());
        return inflater.inflate(getLayoutId(), null);
    }

    /**
     * Called from onDestroy before super.onDestroy(). It unbinds views first and then lets the
     * delegate tear down.
     */
    public void releaseResources() {
        if (unbinder != null)
            unbinder.unbind();
        lifecycleDelegate.onDestroy(this);
    }

    public void pauseLifecycle() {
        lifecycleDelegate.onPause();
    }

    public void resumeLifecycle() {
        lifecycleDelegate.onResume();
    }

    public final void startLifecycle() {
        lifecycleDelegate.onStart();
    }

    public void stopLifecycle() {
        lifecycleDelegate.onStop();
    }

    /**
     * Returns the plain layout when the registry has no assistant. Otherwise it asks the assistant
     * tips view to wrap the layout, and falls back to the plain layout if that call returns null.
     */
    public View buildContentView() {
        View contentView = createContentView();

        ActionRegistry actionRegistry = ActionRegistry.getInstance();

        if (!actionRegistry.hasAssistant()) {
            return contentView;
        }

        // Wrap the content in the assistant tips view when the registry is active
        ActionContext actionContext = actionRegistry.newCall("assistant/tips_view");
        actionContext.putView("view_content", contentView);
        // The label always names BaseActivity itself, not the runtime subclass.
        actionContext.putString("tips", "Activity : " + BaseActivity.class.getSimpleName());
        actionContext.putBoolean("is_activity", true);
        View view = actionContext.<View>executeForResult();

        return view == null ? contentView : view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        lifecycleDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate and before any early return, so an onDestroy that follows
        // the splash finish() still has a delegate to call.
        lifecycleDelegate = new PageManager(this) {
            @Override
            public void showLoading(boolean isShow) {
                BaseActivity.this.showLoading(isShow);
            }

            @Override
            public void showLoading(int resId) {
                BaseActivity.this.showLoadingWithResId(resId);
            }

            @Override
            public void setLoadingBackgroundColor(int color) {
                BaseActivity.this.setLoadingBackgroundColor(color);
            }
        };
        super.onCreate(savedInstanceState);

        // When the launch controller redirects to the splash, nothing else in onCreate runs: no
        // content view, no binding and no initViews.
        if (LaunchController.getInstance().tryGoToSplash()) {
            finish();
            return;
        }

        setContentView(buildContentView());

        if (isStatusBarTransparent()) {
            ImmersiveUtils.immersive(this);
        }

        // Binding follows setContentView because ButterKnife looks the views up in the layout that
        // was just set.
        unbinder = ButterKnife.bind(this);
        ActivityStack.getInstance().setPageTag(BaseActivity.class.getName(), getPageName());
        router.core.ActionRegistry.getInstance().inject(this);

        // initViews runs after binding and injection, so subclasses can use bound views and
        // injected fields. The delegate hears onActivityCreated last.
        initViews();
        lifecycleDelegate.onActivityCreated(savedInstanceState);
    }

    public abstract void initViews();

    @Override
    public final void onDestroy() {
        if (FeatureFlags.enabled) {
            releaseResources();
            super.onDestroy();
        } else {
            try {
                releaseResources();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onDestroy();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes before inject, so anything inject reads through getIntent() sees the new
        // intent.
        setIntent(intent);
        router.core.ActionRegistry.getInstance().inject(this);
    }

    @Override
    public final void onPause() {
        if (FeatureFlags.enabled) {
            pauseLifecycle();
            super.onPause();
        } else {
            try {
                pauseLifecycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        lifecycleDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        if (FeatureFlags.enabled) {
            resumeLifecycle();
            super.onResume();
        } else {
            try {
                resumeLifecycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        lifecycleDelegate.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        if (FeatureFlags.enabled) {
            startLifecycle();
            super.onStart();
        } else {
            try {
                startLifecycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onStart();
        }
    }

    @Override
    public final void onStop() {
        if (FeatureFlags.enabled) {
            stopLifecycle();
            super.onStop();
        } else {
            try {
                stopLifecycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onStop();
        }
    }

    /**
     * Subclasses override this to supply the name stored with the page tag in onCreate.
     */
    public String getPageName() {
        return "";
    }

    public void setLoadingBackgroundColor(int color) {

    }

    public void showLoading(boolean isShow) {

    }

    public void showLoadingWithResId(int resId) {

    }

    public boolean isStatusBarTransparent() {
        return false;
    }

    public abstract int getLayoutId();
}
