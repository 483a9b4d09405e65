/*
 * Footer for a paged list that switches between a loading state and a load-done state by toggling
 * the visibility of the loading group and the done text. The view fields are filled by the
 * matching binding class.
 */
package com.zenvotia.base.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import app.common.base.LayoutResources;
import com.zenvotia.framework.R2;
import ui.view.BaseView;

public class DefaultLoadMoreViewHolder extends BaseView {

    @BindView(R2.id.progressbar)
    public ProgressBar mProgressbar;

    @BindView(R2.id.loading_group)
    public LinearLayout mLoadingGroup;

    @BindView(R2.id.load_done_tv)
    public TextView mLoadDoneTv;

    @Override
    public int getLayoutId() {
        return LayoutResources.base_default_load_more;
    }

    public void showLoading() {
        // Only mLoadingGroup is checked, which relies on the three views being bound or cleared
        // together; before binding or after unbind, both show methods do nothing.
        if(mLoadingGroup != null)
        {
            mLoadingGroup.setVisibility(View.VISIBLE);
            mLoadDoneTv.setVisibility(View.GONE);
        }
    }


    public void showLoadDone() {
        if(mLoadingGroup != null)
        {
            mLoadingGroup.setVisibility(View.GONE);
            mLoadDoneTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void unTrack() {
        super.unTrack();
        // Also drops the root view reference after the base cleanup.
        rootView = null;

    }

    @Override
    public void initView() {

    }
}
