/*
 * Connects the speech bottom dialog's fields to views found in an inflated root view, and routes
 * clicks on the two share buttons and the cancel button to the dialog's single onClick handler.
 * The constructor must run after the layout is inflated, because every lookup is required and
 * fails when its id is absent from the source view. The three clickable views are also kept in
 * this binding so that unbind can detach their listeners later. unbind reverses every assignment
 * and may be called only once.
 */
package com.zenvotia.agent.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.agent.R;

public class SdSpeechBottomDialog_ViewBinding implements Unbinder {
  public SdSpeechBottomDialog target;

  /**
   * Held only so unbind can remove the click listener; the dialog's own field holds the same view
   * cast to LinearLayout.
   */
  public View wxChatShareTwoView;

  public View wxCircleShareTwoView;

  public View shareCancelTwoView;

  public SdSpeechBottomDialog_ViewBinding(final SdSpeechBottomDialog target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw view is found once, cast into the dialog's field,
    // and also stored in this binding.
    View view;
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.shareImgLinear_one = Utils.findRequiredViewAsType(source, R.id.share_img_rt_one, "field 'shareImgLinear_one'", RelativeLayout.class);
    target.speech_time = Utils.findRequiredViewAsType(source, R.id.speech_time, "field 'speech_time'", TextView.class);
    target.broker_avatar = Utils.findRequiredViewAsType(source, R.id.broker_avatar, "field 'broker_avatar'", ImageView.class);
    target.broker_name = Utils.findRequiredViewAsType(source, R.id.broker_name, "field 'broker_name'", TextView.class);
    target.broker_phone = Utils.findRequiredViewAsType(source, R.id.broker_phone, "field 'broker_phone'", TextView.class);
    target.speech_title = Utils.findRequiredViewAsType(source, R.id.speech_title, "field 'speech_title'", TextView.class);
    target.speech_content = Utils.findRequiredViewAsType(source, R.id.speech_content, "field 'speech_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_chat_share_two, "field 'wx_chat_share_two' and method 'onClick'");
    target.wx_chat_share_two = Utils.castView(view, R.id.wx_chat_share_two, "field 'wx_chat_share_two'", LinearLayout.class);
    wxChatShareTwoView = view;
    // All three listeners call the same target.onClick, so the dialog has to switch on the view id
    // to tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_circle_share_two, "field 'wx_circle_share_two' and method 'onClick'");
    target.wx_circle_share_two = Utils.castView(view, R.id.wx_circle_share_two, "field 'wx_circle_share_two'", LinearLayout.class);
    wxCircleShareTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_cancel_two, "field 'share_cancel_two' and method 'onClick'");
    target.share_cancel_two = Utils.castView(view, R.id.share_cancel_two, "field 'share_cancel_two'", TextView.class);
    shareCancelTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SdSpeechBottomDialog target = this.target;
    // The target is nulled right after this check, so a second unbind fails here instead of
    // touching listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_view = null;
    target.shareImgLinear_one = null;
    target.speech_time = null;
    target.broker_avatar = null;
    target.broker_name = null;
    target.broker_phone = null;
    target.speech_title = null;
    target.speech_content = null;
    target.wx_chat_share_two = null;
    target.wx_circle_share_two = null;
    target.share_cancel_two = null;

    // Each anonymous listener captures the dialog, so clearing them stops the views from keeping
    // the dialog reachable.
    wxChatShareTwoView.setOnClickListener(null);
    wxChatShareTwoView = null;
    wxCircleShareTwoView.setOnClickListener(null);
    wxCircleShareTwoView = null;
    shareCancelTwoView.setOnClickListener(null);
    shareCancelTwoView = null;
  }
}
