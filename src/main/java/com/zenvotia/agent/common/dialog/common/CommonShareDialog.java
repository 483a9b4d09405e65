/*
 * Bottom share dialog that optionally shows a paste text and copies it, reveals a button for each
 * WeChat target found in the share model, and sends the chosen share through a dispatcher.
 * shareModel, and responseHandle if a caller wants a result, must be set before initViews runs.
 * initViews returns early on a null model, which leaves the dispatcher uncreated and the buttons
 * as the layout defines them. responseHandle is answered at most once: with an index when a share
 * button is tapped, or with null when the dialog is dismissed.
 */
package com.zenvotia.agent.common.dialog.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotia.agent.R;
import com.zenvotia.agent.common.dialog.SDAgentBaseDialog;
import com.zenvotia.agent.model.share.ShareKidModel;
import com.zenvotia.agent.model.share.ShareModel;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;

import java.util.HashMap;
import java.util.Map;

import app.base.agent.common.dialog.share.ShareDispatcher;
import app.share.ShareReporter;
import app.tracking.ClickThrottle;
import app.resources.util.AppUtil;

public class CommonShareDialog extends SDAgentBaseDialog {
    @BindView(2131296460)
    public TextView common_share_dec;
    @BindView(2131296459)
    public TextView common_share_cancel;
    @BindView(2131296464)
    public LinearLayout common_wx_share;
    @BindView(2131296463)
    public LinearLayout common_wx_circle;
    @BindView(2131296461)
    public TextView common_share_title;

    public ShareModel shareModel;
    public ShareDispatcher shareSender;
    public ResponseHandle responseHandle;
    /**
     * Filled from the model's kid list. A platform string other than the two recognized ones is
     * ignored, and when a platform appears twice the later entry wins.
     */
    public ShareKidModel wxChatShareKid, wxCircleShareKid;

    @Override
    public void initViews() {
        if (shareModel == null) return;
        // The dispatcher is created only here, so onClick depends on initViews having run with a
        // non-null model.
        shareSender = new ShareDispatcher();
        ShareReporter.reportDialogEvent(shareModel);
        // A null or empty paste text hides both the title and the description. Otherwise the text
        // is shown and also put on the system clipboard as a plain-text clip with an empty label.
        if (TextUtils.isEmpty(shareModel.getPasteString())) {
            common_share_title.setVisibility(View.GONE);
            common_share_dec.setVisibility(View.GONE);
        } else {
            common_share_title.setVisibility(View.VISIBLE);
            common_share_dec.setVisibility(View.VISIBLE);
            common_share_dec.setText(shareModel.getPasteString());
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (shareModel.getPasteString() != null && !shareModel.getPasteString().isEmpty()) {
                ClipData cipData = ClipData.newPlainText("", shareModel.getPasteString());
                clipboard.setPrimaryClip(cipData);
            } else {
                ClipData cipData = ClipData.newPlainText(null, null);
                clipboard.setPrimaryClip(cipData);
            }
        }
        // This loop only makes buttons visible and never hides them.
        for (int i = 0; i < shareModel.getShareKidModels().size(); i++) {
            ShareKidModel model = shareModel.getShareKidModels().get(i);
            if ("wxChat".equals(model.getPlatform())) {
                wxChatShareKid = model;
                common_wx_share.setVisibility(View.VISIBLE);
            } else if ("wxCircle".equals(model.getPlatform())) {
                wxCircleShareKid = model;
                common_wx_circle.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492916;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the handle after answering keeps a later call from answering the caller a
        // second time.
        if (responseHandle != null) {
            responseHandle.doResponseComplete(null);
            responseHandle = null;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
    }


    @Override
    public int getDialogWidth() {
        // The dialog is as wide as the screen.
        return AppUtil.getScreenWidth();
    }

    @OnClick({R.id.common_wx_share, R.id.common_wx_circle, R.id.common_share_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_share_cancel:
                dismiss();
                break;
            case R.id.common_wx_share:
                // With no chat target in the model, the tap is ignored and the caller gets no
                // answer.
                if (wxChatShareKid == null) return;
                // Returns early when ClickThrottle reports a fast repeat click.
                if (ClickThrottle.isFastClick()) return;
                // The caller gets index 0 for chat or 1 for moments before the share starts. The
                // handle is then cleared, so the dismiss below sends nothing more.
                if (responseHandle != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("index", "0");
                    responseHandle.doResponseComplete(params);
                    responseHandle = null;
                }
                shareSender.shareToWeChatSession(wxChatShareKid, getActivityContext());
                dismiss();
                break;
            case R.id.common_wx_circle:
                if (ClickThrottle.isFastClick()) return;
                if (responseHandle != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("index", "1");
                    responseHandle.doResponseComplete(params);
                    responseHandle = null;
                }
                shareSender.shareToWeChatMoments(wxCircleShareKid, getActivityContext());
                dismiss();
                break;
        }

    }

    protected CommonShareDialog() {
        super(null, 0);
    }

}
