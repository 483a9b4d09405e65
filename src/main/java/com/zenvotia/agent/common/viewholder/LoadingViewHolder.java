/*
 * Shows or hides a loading overlay. setLoading changes the visibility of the bound root view, and
 * the LoadCallback methods call it: onSuccess hides the overlay and onFailure shows it.
 */
package com.zenvotia.agent.common.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zenvotia.agent.R;

import k.q.a.callback.LoadCallback;
import ui.view.BaseView;

public class LoadingViewHolder extends BaseView implements LoadCallback {

    @BindView(R.id.loading_root)
    public RelativeLayout mLoadingRoot;

    @Override
    public int getLayoutId() {
        return R.layout.sc_layout_loading_view;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onSuccess() {
        setLoading(false);
    }

    @Override
    public void onFailure() {
        setLoading(true);
    }

    /**
     * Does nothing while mLoadingRoot is still null, which is the case before binding or after
     * unbind. It returns this so calls can be chained.
     */
    public LoadingViewHolder setLoading(boolean isLoading) {
        if (mLoadingRoot != null) {
            mLoadingRoot.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            mLoadingRoot.requestLayout();
        }
        return this;
    }

}
