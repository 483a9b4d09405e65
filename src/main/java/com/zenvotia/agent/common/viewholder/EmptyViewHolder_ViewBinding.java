/*
 * Connects an EmptyViewHolder to its views. The constructor looks up both ids in the source view
 * and stores them on the holder, and unbind later sets them back to null. Each binding can be
 * unbound only once.
 */
package com.zenvotia.agent.common.viewholder;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.agent.R;

public class EmptyViewHolder_ViewBinding implements Unbinder {
  public EmptyViewHolder target;

  public EmptyViewHolder_ViewBinding(EmptyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not a ViewGroup, and the
    // quoted field name is part of that error.
    target.mEmptyGroup = Utils.findRequiredViewAsType(source, R.id.empty_group, "field 'mEmptyGroup'", ViewGroup.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    EmptyViewHolder target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyGroup = null;
    target.mEmptyView = null;
  }
}
