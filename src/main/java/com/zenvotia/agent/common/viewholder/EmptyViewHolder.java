/*
 * Holds the two views of an empty-state layout, which EmptyViewHolder_ViewBinding fills from its
 * @BindView ids.
 */
package com.zenvotia.agent.common.viewholder;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zenvotia.agent.R;

import ui.view.BaseView;

public class EmptyViewHolder extends BaseView {

    @BindView(R.id.empty_group)
    public ViewGroup mEmptyGroup;

    @BindView(R.id.empty_view)
    public View mEmptyView;
}
