/*
 * Connects the fragment's view fields to its root view and later disconnects them. The constructor
 * looks up each required view by id and assigns it to the matching field, and unbind sets those
 * fields back to null.
 */
package com.zenvotia.base.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.base.watermark.WaterMarkRecyclerView;
import com.zenvotia.base.widget.DisableHorizontalMovePtrFrameLayout;

import app.resources.IdResources;

public class BaseRefreshRecyclerFragment_ViewBinding implements Unbinder {
  public BaseRefreshRecyclerFragment target;

  @UiThread
  public BaseRefreshRecyclerFragment_ViewBinding(BaseRefreshRecyclerFragment target,
      View source) {
    this.target = target;

    // If an id is missing or its view has another type, findRequiredViewAsType fails and names the
    // field in its message.
    target.mRefreshView = Utils.findRequiredViewAsType(source, IdResources.refresh_view, "field 'mRefreshView'", DisableHorizontalMovePtrFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, IdResources.recycler_view, "field 'mRecyclerView'", WaterMarkRecyclerView.class);
    target.mEmptyGroup = Utils.findRequiredViewAsType(source, IdResources.empty_group, "field 'mEmptyGroup'", ViewGroup.class);
    target.mErrorGroup = Utils.findRequiredViewAsType(source, IdResources.error_group, "field 'mErrorGroup'", ViewGroup.class);
    target.mStickyHeaderGroup = Utils.findRequiredViewAsType(source, IdResources.sticky_header_group, "field 'mStickyHeaderGroup'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRefreshRecyclerFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's null checks, as in updateEmptyState, see the views as
    // gone.
    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.mEmptyGroup = null;
    target.mErrorGroup = null;
    target.mStickyHeaderGroup = null;
  }
}
