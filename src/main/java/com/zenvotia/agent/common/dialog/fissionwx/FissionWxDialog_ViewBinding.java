/*
 * Binds FissionWxDialog's two share buttons, cancel text and preview image to views in an inflated
 * root, and routes clicks on the three buttons to the dialog's onClick. All four lookups are
 * required, so the layout must contain every id. unbind nulls the dialog's fields, detaches the
 * three listeners, and throws if the bindings were already cleared.
 */
package com.zenvotia.agent.common.dialog.fissionwx;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.agent.R;

public class FissionWxDialog_ViewBinding implements Unbinder {
  public FissionWxDialog target;

  public View wxShareLinearOneView;

  public View wxCircleLinearOneView;

  /**
   * Kept only so unbind can detach the listener.
   */
  public View shareCancelOneView;

  public FissionWxDialog_ViewBinding(final FissionWxDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wx_share_linear_one, "field 'wxShareLinearOne' and method 'onClick'");
    target.wxShareLinearOne = Utils.castView(view, R.id.wx_share_linear_one, "field 'wxShareLinearOne'", LinearLayout.class);
    wxShareLinearOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_circle_linear_one, "field 'wxCircleLinearOne' and method 'onClick'");
    target.wxCircleLinearOne = Utils.castView(view, R.id.wx_circle_linear_one, "field 'wxCircleLinearOne'", LinearLayout.class);
    wxCircleLinearOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description string uses the field name exactly as the dialog declares it, with a zero,
    // so error messages match the field.
    view = Utils.findRequiredView(source, R.id.share_cancel_one, "field 'shareCancel0ne' and method 'onClick'");
    target.shareCancel0ne = Utils.castView(view, R.id.share_cancel_one, "field 'shareCancel0ne'", TextView.class);
    shareCancelOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The preview is bound after the clickable views and gets no listener.
    target.fissionWxPreview = Utils.findRequiredViewAsType(source, R.id.fission_wx_preview, "field 'fissionWxPreview'", ImageView.class);
  }

  @Override
  public void unbind() {
    FissionWxDialog target = this.target;
    // Nulling the target right after this check makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxShareLinearOne = null;
    target.wxCircleLinearOne = null;
    target.shareCancel0ne = null;
    target.fissionWxPreview = null;

    // Detaching the listeners releases the dialog captured by each anonymous listener.
    wxShareLinearOneView.setOnClickListener(null);
    wxShareLinearOneView = null;
    wxCircleLinearOneView.setOnClickListener(null);
    wxCircleLinearOneView = null;
    shareCancelOneView.setOnClickListener(null);
    shareCancelOneView = null;
  }
}
