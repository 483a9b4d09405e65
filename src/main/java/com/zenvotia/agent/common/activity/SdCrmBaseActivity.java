/*
 * Base for the app's activities. It wraps each screen's inflated layout in a full-size FrameLayout
 * with a loading holder attached after it, locks the screen to portrait, and finishes the screen
 * when a network proxy is set. onCreate creates the lifecycle helper, runs the proxy check, and
 * calls loadData only if that check passes. getContentView supplies the wrapper, so subclasses
 * only name their layout through getContentId. Each pause releases the helper while pendingRelease
 * is set, and onDestroy clears ActivityStack's current activity if it is still this one.
 */
package com.zenvotia.agent.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zenvotia.agent.common.viewholder.LoadingViewHolder;
import com.zenvotia.base.activity.BaseAppCompatActivity;

import app.util.StatusBarUtils;
import k.q.a.callback.LoadCallback;
import app.util.proxy.ProxyUtils;
import app.activity.ActivityStack;
import app.resources.ToastUtil;
import ui.view.BaseView;
import k.lib.framework.lifecycle.helper.LifecycleHelper;

public abstract class SdCrmBaseActivity extends BaseAppCompatActivity {
    /**
     * When true, the next pause releases lifecycleHelper and then resets this flag to false, so
     * one flag setting causes at most one release.
     */
    public boolean pendingRelease = false;

    public LifecycleHelper lifecycleHelper;
    /**
     * Created in getContentView after the layout is inflated. Before that it is null, and both
     * loading methods then do nothing.
     */
    public LoadCallback loadingHolder;

    public FrameLayout frameWrapper;//主体内容容器

    public SdCrmBaseActivity() {
        getClass().getSimpleName();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
    }

    @Override
    public void pauseLifecycle() {
        super.pauseLifecycle();
        releaseLifecycleHelper();
    }

    @Override
    public void resumeLifecycle() {
        super.resumeLifecycle();
        onResumeExtra();
        long timestamp = System.currentTimeMillis();
        // isWifiProxy is called for its side effect: with a proxy set, it shows a toast and
        // finishes the activity on every resume, not only at creation.
        if (isWifiProxy()) {
        }
    }

    public final void onResumeExtra(){
    }

    @Override
    public void initWidgets() {
        StatusBarUtils.setStatusBarLightStyle(this);
    }

    @Override
    public void showLoading(boolean loading) {
        // The flag picks the method: true calls showLoading(), which forwards to the holder's
        // onFailure, and false calls hideLoading(), which forwards to onSuccess.
        super.showLoading(loading);
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public void loadData() {
        if (!shouldLoadData()) {
            return;
        }
    }

    /**
     * Override to return false to make loadData return early. The default allows loading.
     */
    public boolean shouldLoadData() {
        return true;
    }

    public LoadCallback createLoadingHolder() {
        // Passes frameWrapper as the parent, so this may run only after initFrameWrapper, as
        // getContentView does.
        return BaseView.createAndAttach(LoadingViewHolder.class, frameWrapper, true, lifecycleDelegate);
    }

    public final void releaseLifecycleHelper() {
        if (pendingRelease && lifecycleHelper != null) {
            lifecycleHelper.release();
            pendingRelease = false;
        }
    }

    @Override
    public View getContentView() {
        // The wrapper must exist before the layout is inflated into it and before the loading
        // holder is attached to it. Inflating first puts the content ahead of the holder among the
        // wrapper's children.
        initFrameWrapper();
        LayoutInflater.from(getBaseContext()).inflate(getContentId(), frameWrapper, true);
        loadingHolder = createLoadingHolder();
        return frameWrapper;
    }

    public void hideLoading() {
        if (loadingHolder != null) {
            loadingHolder.onSuccess();
        }
    }

    public void initFrameWrapper() {
        // -1 is MATCH_PARENT, so the wrapper fills its parent in both directions.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        frameWrapper = new FrameLayout(getBaseContext());
        frameWrapper.setLayoutParams(params);
    }

    public boolean checkWifiProxy() {
        return true;
    }

    public final boolean isWifiProxy() {
        // Subclasses can skip this check by overriding checkWifiProxy to return false. Otherwise a
        // set proxy shows a toast, finishes the activity and returns true, so callers stop their
        // own work.
        if (checkWifiProxy() && ProxyUtils.isProxySet()) {
            ToastUtil.show(2131755405);
            finish();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置屏幕为竖屏
        // Created before the proxy check, so it exists even when the activity finishes right away.
        lifecycleHelper = LifecycleHelper.create(this);
        if (isWifiProxy()) {
            return;
        }
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        // Clears the registry only when it still points at this activity, so a newer activity
        // already set as current is left in place.
        if (activity != null && activity.equals(this)) {
            ActivityStack.getInstance().setCurrentActivity(null);
        }
    }

    public void showLoading() {
        if (loadingHolder != null) {
            loadingHolder.onFailure();
        }
    }

    @Override
    public boolean isStatusBarTransparent() {
        // Masking keeps only the adjust bits of softInputMode, so the state bits don't matter. For
        // example, STATE_HIDDEN | ADJUST_RESIZE is 0x12, and 0x12 masked with 0xf0 gives 0x10,
        // which equals ADJUST_RESIZE and yields true; ADJUST_PAN (0x20) yields false.
        return (getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

}
