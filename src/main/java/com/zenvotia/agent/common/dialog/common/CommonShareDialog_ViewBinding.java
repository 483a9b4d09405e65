/*
 * Binds CommonShareDialog's title, description and three button fields to views in an inflated
 * root, and sends clicks on the chat, moments and cancel views to the dialog's onClick. Each
 * lookup is required, so the layout must contain all five ids. unbind clears the dialog's fields
 * and the click listeners in one pass, and it throws if called a second time.
 */
package com.zenvotia.agent.common.dialog.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.agent.R;

public class CommonShareDialog_ViewBinding implements Unbinder {
  public CommonShareDialog target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  public View wxShareView;

  public View wxCircleView;

  public View shareCancelView;

  public CommonShareDialog_ViewBinding(final CommonShareDialog target, View source) {
    this.target = target;

    View view;
    // The title and description get no click handler; they are only assigned.
    target.common_share_title = Utils.findRequiredViewAsType(source, R.id.common_share_title, "field 'common_share_title'", TextView.class);
    target.common_share_dec = Utils.findRequiredViewAsType(source, R.id.common_share_dec, "field 'common_share_dec'", TextView.class);
    // The description string names both the field and the handler, so a missing id reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.common_wx_share, "field 'common_wx_share' and method 'onClick'");
    target.common_wx_share = Utils.castView(view, R.id.common_wx_share, "field 'common_wx_share'", LinearLayout.class);
    wxShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_wx_circle, "field 'common_wx_circle' and method 'onClick'");
    target.common_wx_circle = Utils.castView(view, R.id.common_wx_circle, "field 'common_wx_circle'", LinearLayout.class);
    wxCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_share_cancel, "field 'common_share_cancel' and method 'onClick'");
    target.common_share_cancel = Utils.castView(view, R.id.common_share_cancel, "field 'common_share_cancel'", TextView.class);
    shareCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommonShareDialog target = this.target;
    // The target is nulled first, so a repeated call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_share_title = null;
    target.common_share_dec = null;
    target.common_wx_share = null;
    target.common_wx_circle = null;
    target.common_share_cancel = null;

    // Removing the listeners drops each anonymous listener's reference to the dialog.
    wxShareView.setOnClickListener(null);
    wxShareView = null;
    wxCircleView.setOnClickListener(null);
    wxCircleView = null;
    shareCancelView.setOnClickListener(null);
    shareCancelView = null;
  }
}
