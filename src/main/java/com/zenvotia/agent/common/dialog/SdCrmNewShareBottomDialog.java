/*
 * Shows a bottom share dialog driven by a ShareModel. initViews walks the model's child entries,
 * reveals one button for each recognized platform and type pair, and keeps each matched entry in a
 * field. When a poster entry exists, it also fills one of two poster layouts and loads that
 * poster's QR code from the account service. Clicks then act on the stored entries: they send web
 * pages or images to WXChartPlatform or WXCirclePlatform through ShareManager, copy a link, or
 * start a download. The shareType field carries the poster choice from initViews to the later
 * capture and save steps, and requestStorageAction puts the album saves and the video download
 * behind a storage permission request.
 */
package com.zenvotia.agent.common.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotia.agent.R;
import com.zenvotia.agent.dialog.SDHz2BtnDialog;
import com.zenvotia.agent.model.share.ShareKidModel;
import com.zenvotia.agent.model.share.ShareModel;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.module.common.model.BaseModel;
import com.zenvotia.module.common.permission.PermissionHelper;
import com.zenvotia.sdshare.data.ImageData;
import com.zenvotia.sdshare.data.WebData;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.hybrid.bridge.FlutterReply;
import app.dialog2.DialogConfig;
import app.net.ServiceLocator;
import app.util.ChannelTypes;
import k.q.a.cache.JsonFieldReader;
import app.share.ShareReporter;
import app.dialog.DialogHelper;
import app.share.image.CardSubmitter;
import app.share.image.ImageSaver;
import app.share.image.PosterCardView;
import app.share.image.PosterDownloader;
import app.share.image.ShareKidDownloader;
import app.tracking.LanvoTixHelper;
import app.tracking.ClickThrottle;
import app.tracking.UserInfoCache;
import app.rx.cache.ResponseObserver;
import app.resources.util.AppUtil;
import app.resources.util.RxSchedulers;
import app.resources.ToastUtil;
import app.share3.ShareDispatcher;
import app.share3.ShareManager;

import org.json.JSONObject;

/**
 * Supplies the layout, bottom gravity and full screen width through the base dialog's hooks.
 * ButterKnife injects the view fields below from the layout returned by getLayoutId.
 */
public class SdCrmNewShareBottomDialog extends SDAgentBaseDialog {

    /**
     * The first cancel button closes the whole dialog. The second one only switches from the
     * poster panel back to the first panel.
     */
    @BindView(R.id.share_cancel_one)
    public TextView shareCancel0ne;
    @BindView(R.id.share_cancel_two)
    public TextView share_cancel_two;

    /**
     * Channel buttons of the first panel. initViews only ever makes these visible, once for each
     * child entry that matches them.
     */
    @BindView(R.id.wx_share_linear_one)
    public LinearLayout wxShareLinearOne;
    @BindView(R.id.wx_circle_linear_one)
    public LinearLayout wxCircleLinearOne;
    @BindView(R.id.share_video_down_one)
    public ConstraintLayout shareVideoDownOne;
    @BindView(R.id.share_copy_cons_one)
    public ConstraintLayout shareCopyConsOne;

    /**
     * The QR code of the type-1 poster, filled in asynchronously once the account service answers
     * with result_code "0".
     */
    @BindView(R.id.share_img_qr_code)
    public ImageView shareImgQrCode;
    @BindView(R.id.share_pic_cons_one)
    public ConstraintLayout sharePicConsOne;


    /**
     * Type-1 poster container. A long press on it saves it to the album. It is also captured to
     * bytes when the panel-two share buttons run while shareType is 1.
     */
    @BindView(R.id.share_img_linear_one)
    public LinearLayout shareImgLinear_one;
    /**
     * Hidden when the video download starts after permission is granted.
     */
    @BindView(R.id.share_one_linear)
    public LinearLayout shareOneLinear;
    @BindView(R.id.share_one_title)
    public TextView share_one_title;

    /**
     * Shows the paste string, which initViews also copies to the clipboard.
     */
    @BindView(R.id.share_one_dec)
    public TextView shareOneDec;
    /**
     * The two panels. The picture button switches from part one to part two, and share_cancel_two
     * switches back. Part one is also handed to ShareKidDownloader and PosterCardView.
     */
    @BindView(R.id.share_part_one)
    public LinearLayout sharePartOne;
    @BindView(R.id.share_part_two)
    public RelativeLayout sharePartTwo;

    /**
     * Panel-two buttons that share the captured poster image instead of the child entry's own
     * content.
     */
    @BindView(R.id.wx_chat_share_two)
    public LinearLayout wx_chat_share_two;

    @BindView(R.id.wx_circle_share_two)
    public LinearLayout wx_circle_share_two;

    /**
     * Header and logo images of the type-1 poster, loaded with Glide from the poster entry's ext.
     */
    @BindView(R.id.share_poster_img)
    public ImageView sharePosterImg;
    @BindView(R.id.share_img_logo)
    public ImageView share_img_logo;
    /**
     * Made visible only when the model's ext carries a friend circle poster.
     */
    @BindView(R.id.poster_share_layout)
    public LinearLayout poster_share_layout;
    /**
     * Container shown for the article poster (shareType 2), while the type-1 container is hidden.
     */
    @BindView(R.id.share_img_rt_two)
    public RelativeLayout shareImgRtTwo;
    /**
     * Text and image views of the article poster. They are filled from posterModel's ext, and the
     * avatar is cropped to a circle.
     */
    @BindView(R.id.share_time)
    public TextView shareTime;
    @BindView(R.id.share_two_title)
    public TextView shareTwoTitle;
    @BindView(R.id.share_two_content)
    public TextView shareTwoContent;
    @BindView(R.id.share_two_avatar)
    public ImageView shareTwoAvatar;
    @BindView(R.id.share_two_name)
    public TextView shareTwoName;
    @BindView(R.id.share_two_qr)
    public ImageView shareTwoQr;
    /**
     * Type-2 poster container. It is captured for sharing or saved to the album when shareType is
     * 2.
     */
    @BindView(R.id.share_img_linear_two)
    public LinearLayout shareImgLinear_two;
    /**
     * Label of the picture button. It is replaced by picModel's name only when that name is
     * non-empty.
     */
    @BindView(R.id.share_pic_tv)
    public TextView share_pic_tv;

    /**
     * Must be set before initViews runs. With a null model, initViews returns at once and leaves
     * every button in its layout state.
     */
    public ShareModel shareModel;

    /**
     * Gets exactly one completion report at most. Both WX buttons clear it after reporting, so the
     * later dismiss does not report again.
     */
    public ResponseHandle responseHandle;

    /**
     * Filled by initViews. If two entries match the same branch, the later one in the list wins.
     * posterModel and picModel both reveal the same picture button, and the click handler prefers
     * posterModel.
     */
    public ShareKidModel wxChatModel, wxCircleModel, posterModel, videoModel, copyModel, picModel;

    /**
     * Receives onResult(0, null) when initViews runs with a model. It must be set before the
     * dialog initializes, or it misses that call.
     */
    public FlutterReply callback;

    /**
     * Created only for a video download entry. dismiss cancels it, so a download does not outlive
     * the dialog.
     */
    public ShareKidDownloader videoHelper;

    /**
     * 1 selects the type-1 poster (special channel or activity) and 2 selects the article poster.
     * The value is read by both panel-two share buttons and passed as the action code to
     * requestStorageAction. It stays 1 when there is no poster.
     */
    public int shareType = 1;

    /**
     * When non-null, picture-type shares on either WX button go through this helper instead of the
     * base64 or URL paths.
     */
    public PosterCardView friendCirclePosterHelper;

    public SdCrmNewShareBottomDialog(Activity context) {
        super(context, R.style.DialogTheme);
    }

    /**
     * Returns this so calls can be chained. Call it before show so initViews sees the model.
     */
    public SdCrmNewShareBottomDialog setShareModel(ShareModel chatModel) {
        this.shareModel = chatModel;
        return this;
    }

    public SdCrmNewShareBottomDialog setResponseHandle(ResponseHandle responseHandle) {
        this.responseHandle = responseHandle;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sd_layout_share_bottom_view;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping outside does not close the sheet, so it closes through its cancel button or a
        // share action.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initViews() {
        // This returns before the callback fires, so no result is reported when there is no model.
        if (shareModel == null) return;
        if (callback != null) {
            callback.onResult(0, null);
        }
        // Exposure report. The ext JSON is flattened into a string map: for example, ext
        // {"a":1,"b":"x"} becomes entries a and b, each read through JsonFieldReader.getString.
        // Any exception is printed and ignored, so the report failing does not stop the rest of
        // the setup.
        if(shareModel.getDialogReport() != null){
            //曝光埋点上报
            try {
                String elementCode = shareModel.getDialogReport().getElementCode();
                Map<String,String> param = new HashMap<>();
                String extJson = shareModel.getDialogReport().getExt();
                if(extJson != null && !TextUtils.isEmpty(extJson) && JsonFieldReader.isJsonObject(extJson)){
                    JSONObject reportParam = new JSONObject(extJson);
                    Iterator<String> keys = reportParam.keys();
                    String keyStr;
                    while (keys.hasNext()){
                        keyStr = keys.next();
                        param.put(keyStr, JsonFieldReader.getString(keyStr, reportParam));
                    }
                }
                LanvoTixHelper.reportBusinessEventWithParams(LanvoTixEvent.EVENT_DIALOG,elementCode,param);
            }catch (Exception e){
                e.printStackTrace();
            }

            // Sits outside the try block and runs only when a dialog report exists.
            CardSubmitter submitter = new CardSubmitter();
            submitter.submit();
        }
        // A non-empty paste string is both shown and placed on the clipboard as soon as the view
        // initializes, before the user taps anything.
        if (TextUtils.isEmpty(shareModel.getPasteString())) {
            share_one_title.setVisibility(View.GONE);
            shareOneDec.setVisibility(View.GONE);
        } else {
            share_one_title.setVisibility(View.VISIBLE);
            shareOneDec.setVisibility(View.VISIBLE);
            shareOneDec.setText(shareModel.getPasteString());

            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if(shareModel.getPasteString() != null && ! shareModel.getPasteString().isEmpty()){
                // The copied clip gets an empty label, and its text is the full paste string.
                ClipData clipData = ClipData.newPlainText("", shareModel.getPasteString());
                clipboard.setPrimaryClip(clipData);
            }else{
                clipboard.setPrimaryClip(ClipData.newPlainText(null, null));
            }
        }
        // Each entry goes to the first branch it matches, so order matters. An entry with platform
        // "wxChat" is treated as a chat share whatever its type, a picture entry with platform
        // "activity" becomes the poster, and an entry matching no branch is ignored.
        for (int i = 0; i < shareModel.getShareKidModels().size(); i++) {
            ShareKidModel shareKidModel = shareModel.getShareKidModels().get(i);
            if ("wxChat".equals(shareKidModel.getPlatform())) {
                wxShareLinearOne.setVisibility(View.VISIBLE);
                wxChatModel = shareKidModel;
            } else if ("wxCircle".equals(shareKidModel.getPlatform())) {
                wxCircleLinearOne.setVisibility(View.VISIBLE);
                wxCircleModel = shareKidModel;
            } else if ("specialChannel".equals(shareKidModel.getPlatform()) ||
                    (ChannelTypes.pictureType.equals(shareKidModel.getType()) &&
                            ("activity".equals(shareKidModel.getPlatform()) || "article".equals(shareKidModel.getPlatform())))) {
                sharePicConsOne.setVisibility(View.VISIBLE);
                posterModel = shareKidModel;
            } else if (ChannelTypes.videoType.equals(shareKidModel.getPlatform()) &&
                    ChannelTypes.downloadType.equals(shareKidModel.getType())) {
                shareVideoDownOne.setVisibility(View.VISIBLE);
                videoModel = shareKidModel;
                // The downloader is bound to the first panel and this entry. It is created now but
                // starts only after storage permission is granted with action -1.
                videoHelper = new ShareKidDownloader(sharePartOne, getContext(), videoModel);
            } else if (ChannelTypes.urlType.equals(shareKidModel.getPlatform()) &&
                    ChannelTypes.copyType.equals(shareKidModel.getType())) {
                shareCopyConsOne.setVisibility(View.VISIBLE);
                copyModel = shareKidModel;
            } else if (ChannelTypes.pictureChannel.equals(shareKidModel.getPlatform())&&
                    ChannelTypes.downloadType.equals(shareKidModel.getType())){
                // Shares the picture button with the poster branch. The click handler uses
                // picModel only when no poster entry was found.
                sharePicConsOne.setVisibility(View.VISIBLE);
                picModel = shareKidModel;
                if(picModel != null && !TextUtils.isEmpty(picModel.getName()) && share_pic_tv != null){
                    share_pic_tv.setText(picModel.getName());
                }
            }
        }
        // Building the poster helper here changes what the WX buttons send for picture-type
        // entries later.
        if (shareModel.getExt() != null && shareModel.getExt().getFriendCirclePoster() != null) {
            poster_share_layout.setVisibility(View.VISIBLE);
            friendCirclePosterHelper = new PosterCardView(
                    poster_share_layout,
                    sharePartOne,
                    shareModel.getExt().getFriendCirclePoster(),
                    getContext()
            );
        }

        // Everything below needs a poster entry. A dialog that has only a picture download entry
        // stops here.
        if (posterModel == null) return;

        // A poster whose platform matches neither this check nor the article check leaves both
        // poster layouts untouched, and shareType stays 1.
        if (posterModel.getPlatform().equals(ChannelTypes.specialChannelType)
                || posterModel.getPlatform().equals(ChannelTypes.activityType)) {
            shareType = 1;
            shareImgLinear_one.setVisibility(View.VISIBLE);
            shareImgRtTwo.setVisibility(View.GONE);
            Glide.with(getContext()).load(posterModel.getExt().getHeaderUrl()).into(sharePosterImg);
            Glide.with(getContext()).load(posterModel.getExt().getLogoUrl()).into(share_img_logo);
            // optString returns an empty string when the cached user info has no sdToken, so the
            // request still goes out.
            String sdToken = UserInfoCache.getUserInfo().optString("sdToken");
            // ioToMain delivers the result on the main thread before Glide loads the QR image. Any
            // result_code other than "0" leaves the QR view blank.
            ServiceLocator.getAccountClient()
                    .getInviterQrCode(sdToken, posterModel.getExt().getActivityPath())
                    .compose(RxSchedulers.<BaseModel<Object>>ioToMain())
                    .subscribe(new ResponseObserver<BaseModel<Object>>() {
                        @Override
                        public void onNextExt(BaseModel<Object> result) {
                            super.onNextExt(result);
                            if ("0".equals(result.result_code)) {
                                Glide.with(getContext()).load(result.data).into(shareImgQrCode);
                            }
                        }
                    });
            // The listener reads shareType when the press happens, not when it is registered.
            shareImgLinear_one.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    requestStorageAction(shareType);
                    return true;
                }
            });


        } else if (ChannelTypes.articleType.equals(posterModel.getPlatform())) {
            // Article poster. The QR code is built from the entry's url rather than an activity
            // path.
            shareType = 2;
            shareImgLinear_one.setVisibility(View.GONE);
            shareImgRtTwo.setVisibility(View.VISIBLE);

            shareTime.setText(posterModel.getExt().getTime());
            shareTwoTitle.setText(posterModel.getExt().getTitle());
            shareTwoContent.setText(posterModel.getExt().getSummary());
            shareTwoName.setText(posterModel.getExt().getName());
            RequestBuilder<Drawable> imageRequest = Glide.with(getContext()).load(posterModel.getExt().getAvatar());
            imageRequest.apply(RequestOptions.bitmapTransform(new CircleCrop()));
            imageRequest.into(shareTwoAvatar);

            String sdToken = UserInfoCache.getUserInfo().optString("sdToken");
            ServiceLocator.getAccountClient()
                    .getInviterQrCode(sdToken, posterModel.getExt().getUrl())
                    .compose(RxSchedulers.<BaseModel<Object>>ioToMain())
                    .subscribe(new ResponseObserver<BaseModel<Object>>() {
                        @Override
                        public void onNextExt(BaseModel<Object> result) {
                            super.onNextExt(result);
                            if ("0".equals(result.result_code)) {
                                Glide.with(getContext()).load(result.data).into(shareTwoQr);
                            }
                        }
                    });
            // Long-pressing the article poster saves it to the album through action 2.
            shareImgLinear_two.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    requestStorageAction(shareType);
                    return true;
                }
            });
        }
    }

    /**
     * The base dialog closes first. A null completion is reported only if no WX share already
     * consumed the handle, and an active video download is cancelled.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (responseHandle != null) {
            responseHandle.doResponseComplete(null);
            responseHandle = null;
        }
        if (videoHelper != null) {
            videoHelper.cancelDownload();
        }
    }

    /**
     * From API 24, the file is exposed as a content URI under the authority package name +
     * ".fileprovider". Read permission on it is granted to the fixed package named in the call.
     * Older versions get the raw absolute path. A null or missing file returns an empty string.
     */
    public String toShareUri(Context context, File file) {
        if (file != null && file.exists()) {
            String shareUri;
            if (Build.VERSION.SDK_INT >= 24) {
                Uri uri = FileProvider.getUriForFile(
                        context, context.getPackageName() + ".fileprovider", file);
                context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareUri = uri.toString();
            } else {
                shareUri = file.getAbsolutePath();
            }
            return shareUri;
        }
        return "";
    }

    /**
     * ButterKnife routes every listed view id here, and each case either closes the dialog,
     * switches panels or starts a share.
     */
    @OnClick({R.id.wx_share_linear_one, R.id.wx_circle_linear_one, R.id.share_pic_cons_one, R.id.share_cancel_one,
            R.id.wx_chat_share_two, R.id.wx_circle_share_two,
            R.id.share_cancel_two, R.id.share_video_down_one, R.id.share_copy_cons_one})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_cancel_one:
                dismiss();
                break;
            case R.id.share_cancel_two:
                sharePartOne.setVisibility(View.VISIBLE);
                sharePartTwo.setVisibility(View.GONE);
                break;
            // The click is reported before the null check. The dialog closes whether or not a URL
            // was copied.
            case R.id.share_copy_cons_one: {
                ShareReporter.reportClickEvent(copyModel);
                if (copyModel == null) return;
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Only a non-empty ext URL is copied and followed by the success toast.
                if(null != copyModel.getExt() && !TextUtils.isEmpty(copyModel.getExt().getUrl())){
                    ClipData clipData = ClipData.newPlainText("", copyModel.getExt().getUrl());
                    clipboard.setPrimaryClip(clipData);
                    ToastUtil.show("复制链接成功,快去粘贴给客户吧！");
                }
                dismiss();
                break;
            }
            // Captures the poster layout that matches shareType. For example, with shareType 2 it
            // captures shareImgLinear_two. A null capture shows a failure toast and returns,
            // leaving the dialog open.
            case R.id.wx_chat_share_two: {
                int shareImgType = this.shareType;
                byte[] memoryBytes = null;
                if (shareImgType == 1) {
                    memoryBytes = ImageSaver.captureBytes(shareImgLinear_one);
                } else if (shareImgType == 2) {
                    memoryBytes = ImageSaver.captureBytes(shareImgLinear_two);
                }
                if (memoryBytes == null) {
                    ToastUtil.show("分享失败");
                    return;
                }
                ShareDispatcher manager = ShareManager.getInstance();
                ImageData data = new ImageData();
                data.setImageData(memoryBytes);
                // The image bytes go to the chat platform, and the dialog closes right after.
                manager.setupPlatform(new WXChartPlatform(data));
                dismiss();
                break;
            }
            // Same capture rule as the chat button, but the bytes go to WXCirclePlatform.
            case R.id.wx_circle_share_two: {
                int circleType = this.shareType;
                byte[] memoryBytesCircle = null;
                if (circleType == 1) {
                    memoryBytesCircle = ImageSaver.captureBytes(shareImgLinear_one);
                } else if (circleType == 2) {
                    memoryBytesCircle = ImageSaver.captureBytes(shareImgLinear_two);
                }
                if (memoryBytesCircle == null) {
                    ToastUtil.show("分享失败");
                    return;
                }
                ShareDispatcher mgr = ShareManager.getInstance();
                ImageData image = new ImageData();
                image.setImageData(memoryBytesCircle);
                mgr.setupPlatform(new WXCirclePlatform(image));
                dismiss();
                break;
            }
            // The download itself waits for storage permission and runs in the action -1 branch.
            case R.id.share_video_down_one:
                ShareReporter.reportClickEvent(videoModel);
                requestStorageAction(-1);
                break;
            // A poster entry reports index "2" through doResponse without clearing the handle,
            // then switches panels and keeps the dialog open. A picture entry either requests a
            // save (action 3) or shows an error notice, and in both cases closes the dialog.
            case R.id.share_pic_cons_one: {
                if (posterModel != null) {
                    ShareReporter.reportClickEvent(posterModel);
                    if (responseHandle != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("index", "2");
                        responseHandle.doResponse("0", "success", "1", map);
                    }
                    sharePartOne.setVisibility(View.GONE);
                    sharePartTwo.setVisibility(View.VISIBLE);
                }else if (picModel != null) {
                    ShareReporter.reportClickEvent(picModel);

                    if(picModel != null && picModel.getExt() != null && !TextUtils.isEmpty(picModel.getExt().getUrl())){
                        requestStorageAction(3);
                    }else{
                        // One-button notice whose two listener callbacks do nothing but close it.
                        DialogConfig config = new DialogConfig();
                        config.setTitle("图片生成失败，请稍后再试");
                        config.setShowCancelButton(false);
                        config.setCancelOnTouchOutside(false);
                        config.setNegativeText("确定");
                        config.setListener(new DialogConfig.DialogListener() {
                            @Override
                            public void onPositive(SDHz2BtnDialog dialog, Object extra) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegative(SDHz2BtnDialog dialog, Object extra) {
                                dialog.dismiss();
                            }
                        });
                        // Shown on the current activity rather than inside this dialog, which is
                        // dismissed just below.
                        Activity activity = AppManager.currentActivity();
                        SDHz2BtnDialog dialog = new SDHz2BtnDialog(activity, config);
                        dialog.show();
                    }
                    dismiss();
                }

                break;
            }
            // A missing entry or a repeated fast click returns without reporting or closing.
            // Otherwise the handle gets index "0" and is cleared, so dismiss will not report a
            // second time.
            case R.id.wx_share_linear_one:
                if (wxChatModel == null) return;
                if (ClickThrottle.isFastClick()) return;
                ShareReporter.reportClickEvent(wxChatModel);
                if (responseHandle != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("index", "0");
                    responseHandle.doResponseComplete(map);
                    responseHandle = null;
                }
                // Web shares pass title, description, thumbnail URL and page URL to
                // WXChartPlatform.
                if (ChannelTypes.webType.equals(wxChatModel.getType())) {
                    String title = wxChatModel.getExt().getTitle();
                    String desc = wxChatModel.getExt().getDesc();
                    ShareDispatcher manage = ShareManager.getInstance();
                    WebData web = new WebData(title, desc);
                    web.setImageUrl(wxChatModel.getExt().getThum());
                    web.setWebpageUrl(wxChatModel.getExt().getUrl());
                    manage.setupPlatform(new WXChartPlatform(web));
                } else if (ChannelTypes.pictureType.equals(wxChatModel.getType())) {
                    if (friendCirclePosterHelper != null) {
                        friendCirclePosterHelper.shareToWxChat();
                    } else if (!TextUtils.isEmpty(wxChatModel.getExt().getImgBase64String())) {
                        // The decoded bytes are saved under a millisecond timestamp name such as
                        // 1700000000000.png, then turned into a share URI through toShareUri.
                        byte[] bytes = ImageSaver.decodeBase64(wxChatModel.getExt().getImgBase64String());
                        String fileName = System.currentTimeMillis() + ".png";
                        String path = ImageSaver.saveBytes(bytes, fileName, getContext());
                        String uri = toShareUri(AppUtil.getAppContext(), new File(path));
                        ShareDispatcher manager = ShareManager.getInstance();
                        ImageData data = new ImageData();
                        data.setImagePath(uri);
                        manager.setupPlatform(new WXChartPlatform(data));
                    } else if (!TextUtils.isEmpty(wxChatModel.getExt().getImgUrl())) {
                        // The progress dialog appears once the content length is known and closes
                        // when the download finishes. The listener builds the URI with the
                        // application context, so it does not need this dialog, which is dismissed
                        // before the download ends.
                        DialogHelper dialogHelper = DialogHelper.create(getActivityContext());
                        PosterDownloader downloader = new PosterDownloader();
                        downloader.download(wxChatModel.getExt().getImgUrl(), getActivityContext(), new PosterDownloader.DownloadListener() {
                            @Override
                            public void onProgress(long current, long total) {
                            }

                            @Override
                            public void onFinished(boolean result, String path) {
                                if (dialogHelper != null) {
                                    dialogHelper.dismiss();
                                }
                                // A failed download has no file (its path is null): nothing to share.
                                if (!result) {
                                    return;
                                }
                                String uri = toShareUri(AppUtil.getAppContext(), new File(path));
                                ShareDispatcher manager = ShareManager.getInstance();
                                ImageData data = new ImageData();
                                data.setImagePath(uri);
                                manager.setupPlatform(new WXChartPlatform(data));
                            }

                            @Override
                            public void onContentLength(long length) {
                                if (dialogHelper != null) {
                                    dialogHelper.show();
                                }
                            }
                        });
                    }
                }
                // Runs for every handled chat entry, including while a download is still in
                // progress.
                dismiss();
                break;
            // Mirrors the chat button, with index "1" and WXCirclePlatform as the target.
            case R.id.wx_circle_linear_one:
                if (wxCircleModel == null) return;
                if (ClickThrottle.isFastClick()) return;
                ShareReporter.reportClickEvent(wxCircleModel);
                if (responseHandle != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("index", "1");
                    responseHandle.doResponseComplete(map);
                    responseHandle = null;
                }
                if (ChannelTypes.webType.equals(wxCircleModel.getType())) {
                    String title = wxCircleModel.getExt().getTitle();
                    String desc = wxCircleModel.getExt().getDesc();
                    ShareDispatcher manage = ShareManager.getInstance();
                    WebData web = new WebData(title, desc);
                    web.setImageUrl(wxCircleModel.getExt().getThum());
                    web.setWebpageUrl(wxCircleModel.getExt().getUrl());
                    manage.setupPlatform(new WXCirclePlatform(web));
                } else if (ChannelTypes.pictureType.equals(wxCircleModel.getType())) {
                    if (friendCirclePosterHelper != null) {
                        friendCirclePosterHelper.shareToWxCircle();
                    } else if (!TextUtils.isEmpty(wxCircleModel.getExt().getImgBase64String())) {
                        byte[] bytes = ImageSaver.decodeBase64(wxCircleModel.getExt().getImgBase64String());
                        String fileName = System.currentTimeMillis() + ".png";
                        String path = ImageSaver.saveBytes(bytes, fileName, getContext());
                        String uri = toShareUri(AppUtil.getAppContext(), new File(path));
                        ShareDispatcher manager = ShareManager.getInstance();
                        ImageData data = new ImageData();
                        data.setImagePath(uri);
                        manager.setupPlatform(new WXCirclePlatform(data));
                    } else if (!TextUtils.isEmpty(wxCircleModel.getExt().getImgUrl())) {
                        // Same download flow as the chat button. The progress dialog is tied to
                        // the activity context and outlives this dialog.
                        DialogHelper dialogHelper = DialogHelper.create(getActivityContext());
                        PosterDownloader downloader = new PosterDownloader();
                        downloader.download(wxCircleModel.getExt().getImgUrl(), getActivityContext(), new PosterDownloader.DownloadListener() {
                            @Override
                            public void onProgress(long current, long total) {
                            }

                            @Override
                            public void onFinished(boolean result, String path) {
                                if (dialogHelper != null) {
                                    dialogHelper.dismiss();
                                }
                                // A failed download has no file (its path is null): nothing to share.
                                if (!result) {
                                    return;
                                }
                                String uri = toShareUri(AppUtil.getAppContext(), new File(path));
                                ShareDispatcher manager = ShareManager.getInstance();
                                ImageData data = new ImageData();
                                data.setImagePath(uri);
                                manager.setupPlatform(new WXCirclePlatform(data));
                            }

                            @Override
                            public void onContentLength(long length) {
                                if (dialogHelper != null) {
                                    dialogHelper.show();
                                }
                            }
                        });
                    }
                }
                // Closes the sheet even when a circle image download is still running.
                dismiss();
                break;
        }
    }

    /**
     * Action codes: 1 saves the type-1 poster, 2 saves the article poster, -1 hides the first
     * panel's content and starts the video download, and 3 saves the image at picModel's URL. Any
     * other code does nothing once permission is granted.
     */
    public final void requestStorageAction(final int action) {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // Explanation shown to the user next to the permission title before the system request.
        String reason = "用于在添加、制作、上传、发布、下载图片和视频场景中读取和写入相册和文件内容";
        PermissionHelper.getInstance().requestPermissions(
                activityContext, permissions, "存储空间权限使用说明", reason, new PermissionHelper.OnPermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (action == 1) {
                            ImageSaver.saveToAlbum(shareImgLinear_one, activityContext);
                            ToastUtil.show("已保存到相册!");
                        } else if (action == 2) {
                            ImageSaver.saveToAlbum(shareImgLinear_two, activityContext);
                            ToastUtil.show("已保存到相册!");
                        } else if (action == -1) {
                            // Both references are null-checked, since the grant may arrive for a
                            // dialog that has no video entry.
                            if (shareOneLinear != null) {
                                shareOneLinear.setVisibility(View.GONE);
                            }
                            if (videoHelper != null) {
                                videoHelper.startDownload();
                            }
                        } else if (action == 3) {
                            // Reached only from the picture button, which checks first that
                            // picModel's ext URL is non-empty.
                            if (picModel != null) {
                                ImageSaver.saveImage(activityContext, picModel.getExt().getUrl());
                            }
                        }
                    }

                    @Override
                    public void onDenied(String[] permissions) {

                        // Denial shows one toast and performs none of the actions.
                        ToastUtil.show(R.string.c_permission_denied);
                    }
                });
    }

    /**
     * Returns this for chaining. It must be called before initViews to receive the initial
     * onResult call.
     */
    public SdCrmNewShareBottomDialog setCallback(FlutterReply callback) {
        this.callback = callback;
        return this;
    }
}
