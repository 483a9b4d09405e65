/*
 * Base of the fragment chain. On create it runs ActionRegistry injection on this fragment and
 * looks up the host activity's PageManager, which onDestroy clears again. It also shows and hides
 * one reused loading dialog.
 */
package com.zenvotia.framework.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvotia.framework.dialog.SDLoadingDialog;

import router.core.ActionRegistry;
import app.ui.activity.PageManager;
import app.activity.ActivityStack;

/**
 * Fragment基类，提供加载动画的显示与关闭
 */
public abstract class SDUniversalFragment extends Fragment {
    public SDLoadingDialog loadingDialog;
    public PageManager mActivityContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionRegistry.getInstance().inject(this);

        mActivityContext = ActivityStack.getInstance().getPageManager(getActivity());
    }

    @Override
    public void onDestroy() {
        mActivityContext = null;
        super.onDestroy();
    }

    /**
     * 显示加载动画
     */
    public void showLoading() {
        // The dialog is made once, and only when a context exists, so before attachment
        // showLoading does nothing.
        if (loadingDialog == null && getContext() != null)
            loadingDialog = new SDLoadingDialog(getContext());

        if (loadingDialog != null) loadingDialog.show();
    }

    /**
     * 关闭加载动画
     */
    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
