/*
 * Top of the fragment chain. Subclasses supply a layout id, and onCreateView inflates it, binds
 * ButterKnife views, tags the page in ActivityStack and then calls afterBind. Teardown unbinds the
 * views in onDestroyView. In onDestroy it drops its references before the parent chain runs, and
 * removes this fragment from ActivityStack after that chain.
 */
package com.zenvotia.framework.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.activity.ActivityStack;
import app.ui.activity.PageManager;

/**
 * Mage的基础Fragment，包括生命周期管理，ButterKnife绑定等
 */
public abstract class SDAgentBaseFragment extends SDLifecycleFragment {

    public PageManager mActivityContext;
    public View mRootView;
    public Unbinder mUnbinder;

    /**
     * 获取Fragment的Layout
     */
    public View getContentView(LayoutInflater inflater) {
        // Because the parent is null, the layout's root gets no layout params from a container;
        // subclasses may override this to build the view another way.
        return inflater.inflate(getContentId(), null);
    }

    public abstract int getContentId();

    /**
     * 该方法在onCreateView中ButterKnife绑定完成后调用
     */
    public abstract void afterBind();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = getContentView(inflater);
        mUnbinder = ButterKnife.bind(this, mRootView);
        ActivityStack.getInstance().setPageTag(SDAgentBaseFragment.class.getName(), "");
        // Runs after binding, so ButterKnife fields are already set when subclasses use them here.
        afterBind();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        mActivityContext = null;
        mRootView = null;
        super.onDestroy();
        ActivityStack.getInstance().removeTrackable(this, getActivity().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
