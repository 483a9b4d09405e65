/*
 * Share dialog anchored to the bottom of the screen for a product landing page, whose content
 * comes from a ShareModel set through setShareModel before initViews runs; with no model,
 * initViews does nothing. initViews first reports a dialog event built from the model's report
 * data. It then hands the poster area to a PosterPagerPresenter and reveals the share buttons
 * whose entries appear in the model's kid list. Clicks reach onClick through the view binding
 * class: the wxChat and wxCircle buttons report the click and ask the presenter to share by index
 * 0 or 1, and the save button asks for index 2.
 */
package com.zenvotia.agent.common.dialog.productShareDialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotia.agent.R;
import com.zenvotia.agent.common.dialog.SDAgentBaseDialog;
import com.zenvotia.agent.common.dialog.productShareDialog.presenter.PosterPagerPresenter;
import com.zenvotia.agent.model.share.ShareKidModel;
import com.zenvotia.agent.model.share.ShareModel;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.util.ChannelTypes;
import k.q.a.cache.JsonFieldReader;
import app.share.ShareReporter;
import app.tracking.LanvoTixHelper;
import app.tracking.ClickThrottle;
import app.resources.util.AppUtil;

import org.json.JSONObject;

public class ProductLandingShareDialog extends SDAgentBaseDialog {

    @BindView(R.id.share_part_one_rt)
    public RelativeLayout sharePartOneRt;

    @BindView(R.id.wx_share_linear_one)
    public LinearLayout wxShareLinearOne;
    @BindView(R.id.wx_circle_linear_one)
    public LinearLayout wxCircleLinearOne;

    @BindView(R.id.share_cancel_0ne)
    public TextView shareCancel0ne;

    @BindView(R.id.share_video_down_one)
    public ConstraintLayout shareVideoDownOne;

    public ShareModel shareModel;

    /**
     * Entries picked out of the model's kid list by platform name in initViews. Each stays null
     * when its platform is absent, which makes its button click do nothing, and with duplicates
     * the last entry wins.
     */
    public ShareKidModel wxChatModel;
    public ShareKidModel wxCircleModel;

    /**
     * Created in initViews; it owns the pager and does the actual sharing for the three share
     * buttons.
     */
    public PosterPagerPresenter posterPresenter;

    public ProductLandingShareDialog(Activity context) {
        super(context, R.style.BaseDialog);

    }

    @Override
    public void initViews() {
        if (shareModel == null) {
            return;
        }

        // Each top-level key of the report's ext JSON becomes a param holding what
        // JsonFieldReader.getString returns for it, e.g. ext {"from":"list"} gives one param keyed
        // from. An ext that is empty or not a JSON object yields no params, but the event is still
        // sent.
        if (shareModel != null && shareModel.getDialogReport() != null) {
            try {
                //放入公共埋点
                String curElementName = shareModel.getDialogReport().getElementCode();
                Map<String, String> params = new HashMap<>();
                String extJson = shareModel.getDialogReport().getExt();
                if (extJson != null && !TextUtils.isEmpty(extJson)) {
                    if (JsonFieldReader.isJsonObject(extJson)) {
                        JSONObject dataJsonObj = new JSONObject(extJson);
                        Iterator<String> keys = dataJsonObj.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            String value = "";
                            value = JsonFieldReader.getString(key, dataJsonObj);
                            params.put(key, value);
                        }
                    }
                }
                LanvoTixHelper.reportBusinessEventWithParams(LanvoTixEvent.EVENT_DIALOG, curElementName, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        posterPresenter = new PosterPagerPresenter(getActivityContext(), shareModel.getPagerModel(), sharePartOneRt);
        // This loop only ever makes buttons visible, so a button whose platform never appears
        // keeps the visibility given by the layout.
        for (int i = 0; i < shareModel.getShareKidModels().size(); i++) {
            ShareKidModel kidModel = shareModel.getShareKidModels().get(i);
            if ("wxChat".equals(kidModel.getPlatform())) {
                wxChatModel = kidModel;
                wxShareLinearOne.setVisibility(View.VISIBLE);
            } else if ("wxCircle".equals(kidModel.getPlatform())) {
                wxCircleModel = kidModel;
                wxCircleLinearOne.setVisibility(View.VISIBLE);
            } else if (ChannelTypes.pictureChannel.equals(kidModel.getPlatform()) && ChannelTypes.downloadType.equals(kidModel.getType())) {
                shareVideoDownOne.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getDialogWidth() {
        return AppUtil.getScreenWidth();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_product_landing_dialog_share;
    }

    /**
     * Returns this for chaining; must be called before initViews, which reads the model.
     */
    public ProductLandingShareDialog setShareModel(ShareModel shareModel) {
        this.shareModel = shareModel;
        return this;
    }

    @OnClick({R.id.wx_share_linear_one, R.id.wx_circle_linear_one, R.id.share_cancel_0ne, R.id.share_video_down_one})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wx_share_linear_one:
                if (wxChatModel == null) {
                    return;
                }
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // The click is reported before sharing, so it is counted even if storage
                // permission is later denied.
                ShareReporter.reportClickEvent(wxChatModel);

                posterPresenter.shareToPlatform(0, this);

                // Dismissed right away, before the permission prompt is answered; the presenter's
                // grant callback dismisses this dialog again after sharing.
                dismiss();
                break;
            case R.id.wx_circle_linear_one:
                if (wxCircleModel == null) {
                    return;
                }
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                ShareReporter.reportClickEvent(wxCircleModel);

                posterPresenter.shareToPlatform(1, this);

                dismiss();
                break;
            case R.id.share_cancel_0ne:
                dismiss();

                break;
            case R.id.share_video_down_one:
                // Unlike the other share buttons, this path neither reports nor dismisses here;
                // the presenter dismisses the dialog once permission is granted and the save has
                // run.
                posterPresenter.shareToPlatform(2, this);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside the dialog are ignored, so it closes through its buttons.
        setCanceledOnTouchOutside(false);
    }
}
