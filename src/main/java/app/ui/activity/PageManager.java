/*
 * A per-Activity helper that the Activity forwards its lifecycle, permission and result callbacks
 * to. Construction registers the helper with ActivityStack and marks the Activity as current. Each
 * on* method passes its event to an ActivityLifecycleManager, which hands it to the registered
 * listeners. Objects given to track are collected and unTracked in onDestroy. After that the
 * lifecycle manager, the Activity and the permission helper are dropped, so no lifecycle call may
 * follow onDestroy.
 */
package app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.LinkedList;
import java.util.List;

import app.ui.activity.lifecycle.ActivityLifecycleListener;
import app.ui.activity.lifecycle.ActivityLifecycleManager;
import app.ui.permission.PermissionManager2;
import app.activity.ActivityStack;

/**
 * 页面管理器
 * 主要用来主动持有Activity的生命周期
 */
public class PageManager {

    public Activity mActivity;

    public ActivityLifecycleManager mLifecycleManager;

    public PermissionManager2 mPermissionsManager;

    /**
     * Trackables owned by this page; track fills it, and onDestroy empties it and then sets it to
     * null.
     */
    public List<ActivityStack.Trackable> mTrackList;

    /**
     * Registers with ActivityStack before creating its helpers, so the page is current as soon as
     * the Activity builds it.
     */
    public PageManager(Activity activity) {
        this.mActivity = activity;
        ActivityStack.getInstance().setCurrentActivity(activity);
        ActivityStack.getInstance().addPageManager(this);
        this.mTrackList = new LinkedList<>();
        this.mLifecycleManager = new ActivityLifecycleManager(mActivity);
        this.mPermissionsManager = new PermissionManager2(mActivity);
    }

    private void untrackAll() {
        // The Activity's toString value is passed as the page name when each trackable is removed
        // from ActivityStack.
        String pagerName = mActivity.toString();
        for (ActivityStack.Trackable trackable : mTrackList) {
            trackable.unTrack();
            ActivityStack.getInstance().removeTrackable(trackable, pagerName);
        }
        mTrackList.clear();
        // With the list set to null, track must not be called after onDestroy.
        mTrackList = null;
    }

    // region 增加图层支持

    /**
     * 增加一个图层
     * 图层手动展示和隐藏
     */
    public void addLayer(Activity activity, View layer) {
        if (activity == null || layer == null) {
            return;
        }
        // The layer is appended as the last child of the window's android.R.id.content container,
        // after the views added before it.
        ViewGroup contentView = activity.getWindow().findViewById(android.R.id.content);
        contentView.addView(layer);
    }

    /**
     * 删除一个图层
     */
    public void removeLayer(Activity activity, View layer) {
        if (activity == null || layer == null) {
            return;
        }
        ViewGroup contentView = activity.getWindow().findViewById(android.R.id.content);
        contentView.removeView(layer);
    }

    // endregion

    // region 权限管理

    /**
     * 检查权限
     */
    public void checkPermissions(int requestCode, PermissionManager2.PermissionCallback callback, String... permissions) {
        // The null check makes permission calls after onDestroy do nothing instead of failing.
        if (mPermissionsManager != null) {
            mPermissionsManager.checkPermissions(requestCode, callback, permissions);
        }
    }

    /**
     * 结果回调
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mPermissionsManager != null) {
            mPermissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // endregion

    // region 生命周期监听

    public void register(ActivityLifecycleListener listener) {
        mLifecycleManager.addListener(listener);
    }

    public void unRegister(ActivityLifecycleListener listener) {
        mLifecycleManager.removeListener(listener);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        mLifecycleManager.dispatchActivityCreated(savedInstanceState);
    }

    public void onResume() {
        // The Activity is marked current again on each resume, because another page's constructor
        // or resume may have replaced it.
        ActivityStack.getInstance().setCurrentActivity(mActivity);
        mLifecycleManager.dispatchActivityResumed();
    }

    public void onPause() {
        mLifecycleManager.dispatchActivityPaused();
    }

    public void onStart() {
        mLifecycleManager.dispatchActivityStarted();
    }

    public void onStop() {
        mLifecycleManager.dispatchActivityStopped();
    }

    /**
     * Trackables are released and the page is removed from ActivityStack before listeners hear
     * onActivityDestroyed, and listeners are cleared only after that dispatch, so they still
     * receive it.
     */
    public void onDestroy(Activity activity) {
        untrackAll();
        ActivityStack.getInstance().removePageManager(this);
        mLifecycleManager.dispatchActivityDestroyed();
        mLifecycleManager.releaseListeners();
        mLifecycleManager = null;
        mActivity = null;
        mPermissionsManager = null;
    }

    public void onSaveInstanceState(Bundle outState) {
        mLifecycleManager.dispatchSaveInstanceState(outState);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mLifecycleManager.dispatchActivityResult(requestCode, resultCode, data);
    }

    // endregion

    public Activity getActivity() {
        return mActivity;
    }

    public String getActivityPageTag() {
        // The lookup key is the Activity's fully qualified class name, not the instance.
        return ActivityStack.getInstance().getPageTag(getActivity().getClass().getName());
    }

    public Window getWindow() {
        return mActivity.getWindow();
    }

    public WindowManager getWindowManager() {
        return mActivity.getWindowManager();
    }

    // 是否兼容Bug5497方法
    public boolean isBug5497Compatible() {
        return false;
    }

    public void track(ActivityStack.Trackable trackable) {
        // Null is ignored and duplicates are not checked, so an object tracked twice is unTracked
        // twice.
        if (trackable == null) {
            return;
        }
        mTrackList.add(trackable);
    }

    public void showLoading(boolean show) {

    }

    public void showLoading(int resId) {

    }

    public void setLoadingBackgroundColor(int color) {

    }
}
