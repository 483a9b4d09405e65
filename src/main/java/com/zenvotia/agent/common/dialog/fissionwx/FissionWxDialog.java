/*
 * Bottom dialog that shows a share model's preview image, reports a dialog event built from the
 * model's report data, and offers WeChat chat and moments buttons for the targets the model
 * contains. setShareModel must be called before the dialog is shown, because initViews does
 * nothing when the model is null. A tap builds a web page payload from the chosen target's ext
 * fields, hands it to the shared ShareManager dispatcher, and closes the dialog.
 */
package com.zenvotia.agent.common.dialog.fissionwx;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotia.agent.R;
import com.zenvotia.agent.common.dialog.SDAgentBaseDialog;
import com.zenvotia.agent.model.share.ShareKidModel;
import com.zenvotia.agent.model.share.ShareModel;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;
import com.zenvotia.sdshare.data.WebData;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import k.q.a.cache.JsonFieldReader;
import app.share.ShareReporter;
import app.tracking.LanvoTixHelper;
import app.tracking.ClickThrottle;
import app.resources.util.AppUtil;
import app.share3.ShareManager;
import app.share3.ShareDispatcher;

import org.json.JSONObject;

public class FissionWxDialog extends SDAgentBaseDialog {
    @BindView(2131297232)
    public LinearLayout wxShareLinearOne;//微信
    @BindView(2131297227)
    public LinearLayout wxCircleLinearOne;//朋友圈
    @BindView(2131297003)
    public TextView shareCancel0ne;//取消
    @BindView(2131296567)
    public ImageView fissionWxPreview;

    /**
     * Read by initViews and set through setShareModel, which returns this so calls can be chained.
     */
    public ShareModel shareModel;

    public ShareKidModel wxChatKid, wxCircleKid;

    public FissionWxDialog(Activity context) {
        super(context, 2131821319);
    }

    @Override
    public int getLayoutId() {
        return 2131492948;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initViews() {
        if (shareModel == null) return;
        // Reporting is optional. Any exception while parsing or reporting is printed and
        // swallowed, so the preview and buttons are still set up afterwards.
        if (shareModel.getDialogReport() != null) {
            try {
                final String eventCode = shareModel.getDialogReport().getElementCode();
                Map<String, String> params = new HashMap<>();
                String extStr = shareModel.getDialogReport().getExt();
                // Only when ext parses as a JSON object is each top-level key copied with the
                // value JsonFieldReader.getString gives for it. Otherwise params stays empty and
                // the event is reported without extra fields.
                if (extStr != null && !TextUtils.isEmpty(extStr) && JsonFieldReader.isJsonObject(extStr)) {
                    JSONObject json = new JSONObject(extStr);
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        params.put(key, JsonFieldReader.getString(key, json));
                    }
                }
                LanvoTixHelper.reportBusinessEventWithParams(LanvoTixEvent.EVENT_DIALOG, eventCode, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Loads the model's image URL into the preview with animation turned off.
        RequestOptions requestOptions = new RequestOptions().dontAnimate();
        RequestBuilder<Drawable> load = Glide.with(getContext()).load(shareModel.getImageUrl());
        load.apply(requestOptions);
        load.into(fissionWxPreview);
        // A platform other than wxChat or wxCircle is skipped, and a repeated platform keeps the
        // last entry. Buttons are only made visible here and are never hidden.
        for (int i = 0; i < shareModel.getShareKidModels().size(); i++) {
            ShareKidModel model = shareModel.getShareKidModels().get(i);
            if ("wxChat".equals(model.getPlatform())) {
                wxChatKid = model;
                wxShareLinearOne.setVisibility(View.VISIBLE);
            } else if ("wxCircle".equals(model.getPlatform())) {
                wxCircleKid = model;
                wxCircleLinearOne.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void dismiss() {
        // Only delegates to the base dismiss; no caller handle is answered here.
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getDialogWidth() {
        return AppUtil.getScreenWidth();
    }

    public FissionWxDialog setShareModel(ShareModel shareModel) {
        this.shareModel = shareModel;
        return this;
    }

    @OnClick({R.id.wx_share_linear_one,
            R.id.wx_circle_linear_one, R.id.share_cancel_one})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_cancel_one: {
                dismiss();
            }
            break;

            case R.id.wx_share_linear_one: {
                // A missing target or a throttled repeat tap returns without reporting or sharing.
                if (wxChatKid == null)
                    return;
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // The click is reported first. Then the title, description, thumbnail and page URL
                // from the target's ext go into a WebData, which is handed to the dispatcher.
                ShareReporter.reportClickEvent(wxChatKid);
                ShareDispatcher sender = ShareManager.getInstance();
                String title = wxChatKid.getExt().getTitle();
                String desc = wxChatKid.getExt().getDesc();
                WebData data = new WebData(title, desc);
                data.setImageUrl(wxChatKid.getExt().getThum());
                data.setWebpageUrl(wxChatKid.getExt().getUrl());
                // The moments branch below is the same except for the kid it reads and the
                // platform class.
                sender.setupPlatform(new WXChartPlatform(data));
                dismiss();
            }
            break;

            case R.id.wx_circle_linear_one: {//朋友圈
                if (wxCircleKid == null)
                    return;
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                ShareReporter.reportClickEvent(wxCircleKid);
                ShareDispatcher sender = ShareManager.getInstance();

                String title = wxCircleKid.getExt().getTitle();
                String desc = wxCircleKid.getExt().getDesc();
                WebData data = new WebData(title, desc);
                data.setImageUrl(wxCircleKid.getExt().getThum());
                data.setWebpageUrl(wxCircleKid.getExt().getUrl());
                sender.setupPlatform(new WXCirclePlatform(data));
                dismiss();
            }

            break;

        }

    }
}
