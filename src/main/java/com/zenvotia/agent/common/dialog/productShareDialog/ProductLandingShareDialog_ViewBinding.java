/*
 * ButterKnife view binding for ProductLandingShareDialog. The constructor looks up the five bound
 * views under source, assigns them to the dialog's fields, and forwards clicks on four of them to
 * onClick, keeping each clickable view so unbind can detach its listener. unbind reverses this
 * once, clearing the dialog's fields and the listeners.
 */
package com.zenvotia.agent.common.dialog.productShareDialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.agent.R;

public class ProductLandingShareDialog_ViewBinding implements Unbinder {
  public ProductLandingShareDialog target;

  public View wxShareView;
  public View wxCircleView;
  public View shareCancelView;
  public View shareVideoView;

  /**
   * Every lookup is required: a missing id or a view of another type throws, naming the field in
   * the message.
   */
  public ProductLandingShareDialog_ViewBinding(ProductLandingShareDialog target, View source) {
    this.target = target;

    View view;
    target.sharePartOneRt = Utils.findRequiredViewAsType(source, R.id.share_part_one_rt, "field 'sharePartOneRt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wx_share_linear_one, "field 'wxShareLinearOne' and method 'onClick'");
    target.wxShareLinearOne = Utils.castView(view, R.id.wx_share_linear_one, "field 'wxShareLinearOne'", LinearLayout.class);
    wxShareView = view;
    // DebouncingOnClickListener drops a further click on any bound view until the main thread has
    // handled the current one, on top of the throttle used in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_circle_linear_one, "field 'wxCircleLinearOne' and method 'onClick'");
    target.wxCircleLinearOne = Utils.castView(view, R.id.wx_circle_linear_one, "field 'wxCircleLinearOne'", LinearLayout.class);
    wxCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_cancel_0ne, "field 'shareCancel0ne' and method 'onClick'");
    target.shareCancel0ne = Utils.castView(view, R.id.share_cancel_0ne, "field 'shareCancel0ne'", TextView.class);
    shareCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_video_down_one, "field 'shareVideoDownOne' and method 'onClick'");
    target.shareVideoDownOne = Utils.castView(view, R.id.share_video_down_one, "field 'shareVideoDownOne'", ConstraintLayout.class);
    shareVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProductLandingShareDialog target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references between the dialog and its views,
    // since each anonymous listener holds target.
    target.sharePartOneRt = null;
    target.wxShareLinearOne = null;
    target.wxCircleLinearOne = null;
    target.shareCancel0ne = null;
    target.shareVideoDownOne = null;

    wxShareView.setOnClickListener(null);
    wxShareView = null;
    wxCircleView.setOnClickListener(null);
    wxCircleView = null;
    shareCancelView.setOnClickListener(null);
    shareCancelView = null;
    shareVideoView.setOnClickListener(null);
    shareVideoView = null;
  }
}
