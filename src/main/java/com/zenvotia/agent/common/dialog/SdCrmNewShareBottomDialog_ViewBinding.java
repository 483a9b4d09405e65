/*
 * Looks up the share dialog's views inside a root view, stores them in the dialog's fields, and
 * sends clicks on nine of them to the dialog's single onClick handler; unbind later reverses all
 * of this. The constructor must run after the root view holds the layout, because every lookup is
 * required and fails when an id is missing. The nine clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners after it has nulled the dialog's
 * fields. A binding can be unbound only once, and the dialog's fields are valid only between
 * construction and unbind.
 */
package com.zenvotia.agent.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvotia.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The nine View fields below mirror the clickable views. Unbind uses them to remove listeners
 * without reading the dialog's fields, which it has already cleared by then.
 */
public class SdCrmNewShareBottomDialog_ViewBinding implements Unbinder {
    /**
     * Holds the bound dialog until unbind and is null afterwards; unbind checks this to detect a
     * second call.
     */
    public SdCrmNewShareBottomDialog target;

    public View wxShareLinearOneView;
    public View wxCircleLinearOneView;
    public View sharePicConsOneView;
    public View shareCancelOneView;
    public View shareVideoDownOneView;
    public View shareCopyConsOneView;
    public View wxChatShareTwoView;
    public View wxCircleShareTwoView;
    public View shareCancelTwoView;

    /**
     * Lookups follow the layout's sections: part one first, then part two, then the poster layout.
     * A missing id stops binding at that point, so the fields after it stay unset.
     */
    public SdCrmNewShareBottomDialog_ViewBinding(SdCrmNewShareBottomDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the description string,
        // when the id is absent from source. It also fails when the view found is not of the given
        // class.
        target.share_one_title = Utils.findRequiredViewAsType(source, R.id.share_one_title, "field 'share_one_title'", TextView.class);
        target.sharePartOne = Utils.findRequiredViewAsType(source, R.id.share_part_one, "field 'sharePartOne'", LinearLayout.class);
        target.shareOneDec = Utils.findRequiredViewAsType(source, R.id.share_one_dec, "field 'shareOneDec'", TextView.class);
        // Each clickable view is first found as a plain View and then cast. The same reference can
        // then fill the typed dialog field and also be kept here for removing the listener.
        View viewWxShareLinearOne = Utils.findRequiredView(source, R.id.wx_share_linear_one, "field 'wxShareLinearOne' and method 'onClick'");
        target.wxShareLinearOne = Utils.castView(viewWxShareLinearOne, R.id.wx_share_linear_one, "field 'wxShareLinearOne'", LinearLayout.class);
        wxShareLinearOneView = viewWxShareLinearOne;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled, so a double tap triggers onClick once. The guard is shared by all
        // such listeners, so rapid taps on two different buttons also collapse to one.
        viewWxShareLinearOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view passes itself to the same target.onClick, which has to tell
                // the views apart by their id.
                target.onClick(v);
            }
        });
        View viewWxCircleLinearOne = Utils.findRequiredView(source, R.id.wx_circle_linear_one, "field 'wxCircleLinearOne' and method 'onClick'");
        target.wxCircleLinearOne = Utils.castView(viewWxCircleLinearOne, R.id.wx_circle_linear_one, "field 'wxCircleLinearOne'", LinearLayout.class);
        wxCircleLinearOneView = viewWxCircleLinearOne;
        viewWxCircleLinearOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewSharePicConsOne = Utils.findRequiredView(source, R.id.share_pic_cons_one, "field 'sharePicConsOne' and method 'onClick'");
        target.sharePicConsOne = Utils.castView(viewSharePicConsOne, R.id.share_pic_cons_one, "field 'sharePicConsOne'", ConstraintLayout.class);
        sharePicConsOneView = viewSharePicConsOne;
        viewSharePicConsOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.share_pic_tv = Utils.findRequiredViewAsType(source, R.id.share_pic_tv, "field 'share_pic_tv'", TextView.class);
        View viewShareCancel0ne = Utils.findRequiredView(source, R.id.share_cancel_one, "field 'shareCancel0ne' and method 'onClick'");
        target.shareCancel0ne = Utils.castView(viewShareCancel0ne, R.id.share_cancel_one, "field 'shareCancel0ne'", TextView.class);
        shareCancelOneView = viewShareCancel0ne;
        viewShareCancel0ne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewShareVideoDownOne = Utils.findRequiredView(source, R.id.share_video_down_one, "field 'shareVideoDownOne' and method 'onClick'");
        target.shareVideoDownOne = Utils.castView(viewShareVideoDownOne, R.id.share_video_down_one, "field 'shareVideoDownOne'", ConstraintLayout.class);
        shareVideoDownOneView = viewShareVideoDownOne;
        viewShareVideoDownOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewShareCopyConsOne = Utils.findRequiredView(source, R.id.share_copy_cons_one, "field 'shareCopyConsOne' and method 'onClick'");
        target.shareCopyConsOne = Utils.castView(viewShareCopyConsOne, R.id.share_copy_cons_one, "field 'shareCopyConsOne'", ConstraintLayout.class);
        shareCopyConsOneView = viewShareCopyConsOne;
        viewShareCopyConsOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The display views from here on only have their fields assigned and get no listener.
        target.shareOneLinear = Utils.findRequiredViewAsType(source, R.id.share_one_linear, "field 'shareOneLinear'", LinearLayout.class);
        target.sharePartTwo = Utils.findRequiredViewAsType(source, R.id.share_part_two, "field 'sharePartTwo'", RelativeLayout.class);
        target.shareImgLinear_one = Utils.findRequiredViewAsType(source, R.id.share_img_linear_one, "field 'shareImgLinear_one'", LinearLayout.class);
        target.sharePosterImg = Utils.findRequiredViewAsType(source, R.id.share_poster_img, "field 'sharePosterImg'", ImageView.class);
        target.share_img_logo = Utils.findRequiredViewAsType(source, R.id.share_img_logo, "field 'share_img_logo'", ImageView.class);
        target.shareImgQrCode = Utils.findRequiredViewAsType(source, R.id.share_img_qr_code, "field 'shareImgQrCode'", ImageView.class);
        // The part two share and cancel buttons are wired the same way as those in part one and
        // reach the same onClick.
        View viewWx_chat_share_two = Utils.findRequiredView(source, R.id.wx_chat_share_two, "field 'wx_chat_share_two' and method 'onClick'");
        target.wx_chat_share_two = Utils.castView(viewWx_chat_share_two, R.id.wx_chat_share_two, "field 'wx_chat_share_two'", LinearLayout.class);
        wxChatShareTwoView = viewWx_chat_share_two;
        viewWx_chat_share_two.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewWx_circle_share_two = Utils.findRequiredView(source, R.id.wx_circle_share_two, "field 'wx_circle_share_two' and method 'onClick'");
        target.wx_circle_share_two = Utils.castView(viewWx_circle_share_two, R.id.wx_circle_share_two, "field 'wx_circle_share_two'", LinearLayout.class);
        wxCircleShareTwoView = viewWx_circle_share_two;
        viewWx_circle_share_two.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewShare_cancel_two = Utils.findRequiredView(source, R.id.share_cancel_two, "field 'share_cancel_two' and method 'onClick'");
        target.share_cancel_two = Utils.castView(viewShare_cancel_two, R.id.share_cancel_two, "field 'share_cancel_two'", TextView.class);
        shareCancelTwoView = viewShare_cancel_two;
        viewShare_cancel_two.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.shareImgRtTwo = Utils.findRequiredViewAsType(source, R.id.share_img_rt_two, "field 'shareImgRtTwo'", RelativeLayout.class);
        target.shareImgLinear_two = Utils.findRequiredViewAsType(source, R.id.share_img_linear_two, "field 'shareImgLinear_two'", LinearLayout.class);
        target.shareTime = Utils.findRequiredViewAsType(source, R.id.share_time, "field 'shareTime'", TextView.class);
        target.shareTwoTitle = Utils.findRequiredViewAsType(source, R.id.share_two_title, "field 'shareTwoTitle'", TextView.class);
        target.shareTwoContent = Utils.findRequiredViewAsType(source, R.id.share_two_content, "field 'shareTwoContent'", TextView.class);
        target.shareTwoAvatar = Utils.findRequiredViewAsType(source, R.id.share_two_avatar, "field 'shareTwoAvatar'", ImageView.class);
        target.shareTwoName = Utils.findRequiredViewAsType(source, R.id.share_two_name, "field 'shareTwoName'", TextView.class);
        target.shareTwoQr = Utils.findRequiredViewAsType(source, R.id.share_two_qr, "field 'shareTwoQr'", ImageView.class);
        target.poster_share_layout = Utils.findRequiredViewAsType(source, R.id.poster_share_layout, "field 'poster_share_layout'", LinearLayout.class);
    }

    /**
     * A second call throws IllegalStateException, because the first call clears target before
     * doing anything else.
     */
    @Override
    public void unbind() {
        SdCrmNewShareBottomDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because this.target is cleared first, the binding counts as unbound even if a later step
        // in this method throws.
        this.target = null;

        // Nulling every dialog field drops the dialog's references to the views. Any dialog code
        // that reads these fields after unbind gets null.
        target.share_one_title = null;
        target.sharePartOne = null;
        target.shareOneDec = null;
        target.wxShareLinearOne = null;
        target.wxCircleLinearOne = null;
        target.sharePicConsOne = null;
        target.share_pic_tv = null;
        target.shareCancel0ne = null;
        target.shareVideoDownOne = null;
        target.shareCopyConsOne = null;
        target.shareOneLinear = null;
        target.sharePartTwo = null;
        target.shareImgLinear_one = null;
        target.sharePosterImg = null;
        target.share_img_logo = null;
        target.shareImgQrCode = null;
        target.wx_chat_share_two = null;
        target.wx_circle_share_two = null;
        target.share_cancel_two = null;
        target.shareImgRtTwo = null;
        target.shareImgLinear_two = null;
        target.shareTime = null;
        target.shareTwoTitle = null;
        target.shareTwoContent = null;
        target.shareTwoAvatar = null;
        target.shareTwoName = null;
        target.shareTwoQr = null;
        target.poster_share_layout = null;

        // Each listener is detached before its stored reference is dropped, so the views no longer
        // hold listeners that refer back to the dialog.
        wxShareLinearOneView.setOnClickListener(null);
        wxShareLinearOneView = null;
        wxCircleLinearOneView.setOnClickListener(null);
        wxCircleLinearOneView = null;
        sharePicConsOneView.setOnClickListener(null);
        sharePicConsOneView = null;
        shareCancelOneView.setOnClickListener(null);
        shareCancelOneView = null;
        shareVideoDownOneView.setOnClickListener(null);
        shareVideoDownOneView = null;
        shareCopyConsOneView.setOnClickListener(null);
        shareCopyConsOneView = null;
        wxChatShareTwoView.setOnClickListener(null);
        wxChatShareTwoView = null;
        wxCircleShareTwoView.setOnClickListener(null);
        wxCircleShareTwoView = null;
        shareCancelTwoView.setOnClickListener(null);
        shareCancelTwoView = null;
    }
}
