/*
 * Fills LoadingViewHolder's single overlay root from a source view and clears it in unbind. The
 * lookup requires a RelativeLayout with that id, and unbind may run only once.
 */
package com.zenvotia.agent.common.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.agent.R;

public class LoadingViewHolder_ViewBinding implements Unbinder {
  public LoadingViewHolder target;

  public LoadingViewHolder_ViewBinding(LoadingViewHolder target, View source) {
    this.target = target;

    target.mLoadingRoot = Utils.findRequiredViewAsType(source, R.id.loading_root, "field 'mLoadingRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoadingViewHolder target = this.target;
    // This throws on a repeat unbind because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingRoot = null;
  }
}
