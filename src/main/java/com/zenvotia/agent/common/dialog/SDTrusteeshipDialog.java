/*
 * Bottom-sheet share dialog for the two platforms keyed wxChat and wxCircle. The caller sets a
 * ShareModel first. When the dialog is created, initViews reports a dialog event, shows a button
 * for each platform found in the model, and loads the title, description and image. A share click
 * reports the click, hands web-type content to the share manager with the matching platform, then
 * dismisses. Close and cancel only dismiss.
 */
package com.zenvotia.agent.common.dialog;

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
import com.zenvotia.agent.model.share.ShareKidModel;
import com.zenvotia.agent.model.share.ShareModel;
import com.zenvotia.agent.widgets.CustomRoundImageView;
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
import app.tracking.LanvoTixHelper;
import app.tracking.ClickThrottle;
import app.util.ChannelTypes;
import k.q.a.cache.JsonFieldReader;
import app.share.ShareReporter;
import app.resources.util.AppUtil;
import app.share3.ShareDispatcher;
import app.share3.ShareManager;

import org.json.JSONObject;

public class SDTrusteeshipDialog extends SDAgentBaseDialog {

    @BindView(R.id.close_img)
    public ImageView close_img;
    @BindView(R.id.wx_chat_share)
    public LinearLayout wx_chat_share;
    @BindView(R.id.wx_circle_share)
    public LinearLayout wx_circle_share;
    @BindView(R.id.title_tv)
    public TextView title_tv;
    @BindView(R.id.describe_tv)
    public TextView describe_tv;
    @BindView(R.id.share_cancel)
    public TextView share_cancel;
    @BindView(R.id.image_view)
    public CustomRoundImageView image_view;

    /**
     * Must be set with setShareModel before show, because initViews reads it during onCreate. If
     * it is null, the layout is left unchanged.
     */
    public ShareModel shareModel;

    /**
     * The last entry whose platform is wxChat, or null if there is none. When null, its button is
     * not made visible and its clicks are ignored.
     */
    public ShareKidModel wxChatShareKid;
    public ShareKidModel wxCircleShareKid;

    public SDTrusteeshipDialog(Activity activityContext) {
        super(activityContext, 2131821319);
    }

    @Override
    public int getLayoutId() {
        return 2131493057;
    }

    @Override
    public void initViews() {
        // Without a model, nothing is filled in or reported.
        if (shareModel == null) {
            return;
        }

        // 数据埋点
        if (shareModel.getDialogReport() != null) {
            try {
                String elementCode = shareModel.getDialogReport().getElementCode();
                if (!TextUtils.isEmpty(elementCode)) {
                    Map<String, String> map = new HashMap<>();
                    String ext = shareModel.getDialogReport().getExt();
                    // Only an ext that is a JSON object is flattened into the map, one string
                    // value per key; otherwise the event is reported with an empty map. Any
                    // exception in this block is printed and the event is skipped, so reporting
                    // never stops the dialog from opening.
                    if (ext != null && !TextUtils.isEmpty(ext) && JsonFieldReader.isJsonObject(ext)) {
                        JSONObject jsonObject = new JSONObject(ext);
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            map.put(key, JsonFieldReader.getString(key, jsonObject));
                        }
                    }
                    LanvoTixHelper.reportBusinessEventWithParams(LanvoTixEvent.EVENT_DIALOG, elementCode, map);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Entries with other platforms are ignored. If a platform appears twice, the later entry
        // wins.
        for (int i = 0; i < shareModel.getShareKidModels().size(); i++) {
            ShareKidModel shareKidModel = shareModel.getShareKidModels().get(i);
            if ("wxChat".equals(shareKidModel.getPlatform())) {
                wxChatShareKid = shareKidModel;
                wx_chat_share.setVisibility(View.VISIBLE);
            } else if ("wxCircle".equals(shareKidModel.getPlatform())) {
                wxCircleShareKid = shareKidModel;
                wx_circle_share.setVisibility(View.VISIBLE);
            }
        }

        // An empty string keeps the layout's default text.
        if (!TextUtils.isEmpty(shareModel.getTitle())) {
            title_tv.setText(shareModel.getTitle());
        }

        if (!TextUtils.isEmpty(shareModel.getDescribe())) {
            describe_tv.setText(shareModel.getDescribe());
        }

        // dontAnimate shows the loaded image without a fade.
        RequestOptions options = new RequestOptions().dontAnimate();
        RequestBuilder<Drawable> builder = Glide.with(getContext()).load(shareModel.getImageUrl());
        builder.apply(options);
        builder.into(image_view);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getDialogWidth() {
        return AppUtil.getScreenWidth();
    }

    /**
     * Returns this so the call can be chained before show.
     */
    public SDTrusteeshipDialog setShareModel(ShareModel shareModel) {
        this.shareModel = shareModel;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.close_img, R.id.wx_chat_share, R.id.wx_circle_share, R.id.share_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                dismiss();
                break;
            case R.id.share_cancel:
                dismiss();
                break;
            case R.id.wx_chat_share:
                // A null entry means the platform was not in the model, so the click does nothing.
                if (wxChatShareKid == null) {
                    return;
                }
                // ClickThrottle drops repeated taps, and the dialog stays open in that case.
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                ShareReporter.reportClickEvent(wxChatShareKid);

                // Only web-type entries are shared; other types are reported and the dialog closes
                // without sharing. The ext fields supply the title, description, thumbnail image
                // and page URL.
                if (ChannelTypes.webType.equals(wxChatShareKid.getType())) {
                    ShareDispatcher shareDispatcher = ShareManager.getInstance();
                    WebData webData = new WebData(wxChatShareKid.getExt().getTitle(), wxChatShareKid.getExt().getDesc());
                    webData.setImageUrl(wxChatShareKid.getExt().getThum());
                    webData.setWebpageUrl(wxChatShareKid.getExt().getUrl());
                    shareDispatcher.setupPlatform(new WXChartPlatform(webData));
                }
                dismiss();
                break;
            case R.id.wx_circle_share:
                if (wxCircleShareKid == null) {
                    return;
                }
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                ShareReporter.reportClickEvent(wxCircleShareKid);

                // Same flow as the chat button, using the circle platform.
                if (ChannelTypes.webType.equals(wxCircleShareKid.getType())) {
                    ShareDispatcher shareDispatcher = ShareManager.getInstance();
                    WebData webData = new WebData(wxCircleShareKid.getExt().getTitle(), wxCircleShareKid.getExt().getDesc());
                    webData.setImageUrl(wxCircleShareKid.getExt().getThum());
                    webData.setWebpageUrl(wxCircleShareKid.getExt().getUrl());
                    shareDispatcher.setupPlatform(new WXCirclePlatform(webData));
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the views are already bound and filled. Touching outside
        // no longer closes the sheet.
        setCanceledOnTouchOutside(false);
    }
}
