/*
 * Forwards the fragment's lifecycle callbacks to one SDLifecycleManager, so registered listeners,
 * added or removed by instance or by tag, follow the fragment. Each forward runs after the super
 * call, so listeners see an event only after the parent classes have handled it; in onDestroy, for
 * example, the receivers are already unregistered. onCreate also detects restoration from saved
 * state, and onSaveInstanceState reports that state is being saved, both through empty hooks for
 * subclasses.
 */
package com.zenvotia.framework.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zenvotia.framework.lifecycle.SDLifecycle;
import com.zenvotia.framework.lifecycle.SDLifecycleManager;

/**
 * Fragment生命周期托管
 */
public class SDLifecycleFragment extends SDBroadcastFragment {
    public SDLifecycleManager lifecycleManager = new SDLifecycleManager();
    /**
     * Set in onCreate when a saved Bundle arrives; nothing here resets it, so it stays true for
     * the rest of this instance's life.
     */
    public boolean isFragmentRecovery = false;

    /**
     * 添加生命周期监听回调
     */
    public void addLifecycleListener(SDLifecycle listener) {
        lifecycleManager.add(listener);
    }

    /**
     * 移除生命周期监听回调
     */
    public void removeLifecycleListener(SDLifecycle listener) {
        lifecycleManager.remove(listener);
    }

    public void removeLifecycleListener(String listenerTag) {
        lifecycleManager.remove(listenerTag);
    }

    public boolean isFragmentRecovery() {
        return isFragmentRecovery;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleManager.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners get onCreate before the recovery hook below runs.
        lifecycleManager.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            isFragmentRecovery = true;
            onFragmentRecovery(savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleManager.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleManager.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleManager.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving state is not forwarded to the lifecycle manager; only the subclass hook hears
        // about it.
        super.onSaveInstanceState(outState);
        if (outState != null) {
            onFragmentUnexpectedDestroy(outState);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleManager.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleManager.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lifecycleManager.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleManager.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        lifecycleManager.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden and visibility-hint changes go to listeners too, since showing or hiding a
        // fragment does not pass through onPause or onResume.
        lifecycleManager.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lifecycleManager.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Fragment恢复时触发,只会在onCreate收到保存的状态时触发。
     *
     * @param savedInstanceState Fragment保存的状态
     */
    public void onFragmentRecovery(Bundle savedInstanceState) {

    }

    /**
     * Fragment保存状态时触发
     *
     * @param outState Fragment保存的状态
     */
    public void onFragmentUnexpectedDestroy(Bundle outState) {

    }
}
