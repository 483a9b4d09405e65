/*
 * Binds the share dialog's seven view fields by id and wires its four clickable views to the
 * dialog's onClick through debounced listeners. The clickable views are also kept here so unbind
 * can remove their listeners. unbind clears the dialog's fields, then the listeners and view
 * references, and throws if called twice.
 */
package com.zenvotia.agent.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.agent.R;
import com.zenvotia.agent.widgets.CustomRoundImageView;

public class SDTrusteeshipDialog_ViewBinding implements Unbinder {
  public SDTrusteeshipDialog target;

  /**
   * Held only so unbind can detach the listener set on this view.
   */
  public View closeImgView;
  public View wxChatShareView;
  public View wxCircleShareView;
  public View shareCancelView;

  public SDTrusteeshipDialog_ViewBinding(final SDTrusteeshipDialog target, View source) {
    this.target = target;

    // Looked up once and reused for both the field and the listener. castView throws if the view
    // is not an ImageView.
    closeImgView = Utils.findRequiredView(source, R.id.close_img, "field 'close_img' and method 'onClick'");
    target.close_img = Utils.castView(closeImgView, R.id.close_img, "field 'close_img'", ImageView.class);
    closeImgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    wxChatShareView = Utils.findRequiredView(source, R.id.wx_chat_share, "field 'wx_chat_share' and method 'onClick'");
    target.wx_chat_share = Utils.castView(wxChatShareView, R.id.wx_chat_share, "field 'wx_chat_share'", LinearLayout.class);
    wxChatShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    wxCircleShareView = Utils.findRequiredView(source, R.id.wx_circle_share, "field 'wx_circle_share' and method 'onClick'");
    target.wx_circle_share = Utils.castView(wxCircleShareView, R.id.wx_circle_share, "field 'wx_circle_share'", LinearLayout.class);
    wxCircleShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.describe_tv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describe_tv'", TextView.class);
    shareCancelView = Utils.findRequiredView(source, R.id.share_cancel, "field 'share_cancel' and method 'onClick'");
    target.share_cancel = Utils.castView(shareCancelView, R.id.share_cancel, "field 'share_cancel'", TextView.class);
    shareCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", CustomRoundImageView.class);
  }

  @Override
  public void unbind() {
    SDTrusteeshipDialog target = this.target;
    // target is null after the first unbind, so a second call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_img = null;
    target.wx_chat_share = null;
    target.wx_circle_share = null;
    target.title_tv = null;
    target.describe_tv = null;
    target.share_cancel = null;
    target.image_view = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer keep it alive.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    wxChatShareView.setOnClickListener(null);
    wxChatShareView = null;
    wxCircleShareView.setOnClickListener(null);
    wxCircleShareView = null;
    shareCancelView.setOnClickListener(null);
    shareCancelView = null;
  }
}
