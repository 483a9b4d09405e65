/*
 * A bottom dialog that renders a speech card from a ShareSpeechModel and lets the user save the
 * card to the album or share it as an image to the WX chat or WX circle platform. initViews first
 * answers the FlutterReply callback, then fills the card, reports a dialog event and sets up the
 * long-press save. setModel and setCallback therefore have to be called before the dialog is
 * shown. Every action goes through triggerShareAction, which asks for storage permission. Once
 * permission is granted, it captures scroll_view as an image and either saves it or turns it into
 * a shareable URI for the ShareManager dispatcher.
 */
package com.zenvotia.agent.common.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import com.zenvotia.agent.R;
import butterknife.OnClick;

import com.zenvotia.agent.model.share.ShareSpeechModel;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;
import com.zenvotia.module.common.permission.PermissionHelper;
import com.zenvotia.sdshare.data.ImageData;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import app.share.image.CardSubmitter;
import app.share.image.ImageSaver;
import app.tracking.LanvoTixHelper;
import app.resources.util.AppUtil;
import app.resources.ToastUtil;
import app.hybrid.bridge.FlutterReply;
import app.share3.ShareDispatcher;
import app.share3.ShareManager;

public class SdSpeechBottomDialog extends SDAgentBaseDialog {

    @BindView(R.id.broker_avatar)
    public ImageView broker_avatar;
    @BindView(R.id.broker_name)
    public TextView broker_name;
    @BindView(R.id.broker_phone)
    public TextView broker_phone;
    @BindView(R.id.speech_title)
    public TextView speech_title;
    @BindView(R.id.speech_content)
    public TextView speech_content;
    @BindView(R.id.speech_time)
    public TextView speech_time;
    @BindView(R.id.scroll_view)
    public ScrollView scroll_view;
    @BindView(R.id.share_img_rt_one)
    public RelativeLayout shareImgLinear_one;

    @BindView(R.id.wx_chat_share_two)
    public LinearLayout wx_chat_share_two;
    @BindView(R.id.wx_circle_share_two)
    public LinearLayout wx_circle_share_two;
    @BindView(R.id.share_cancel_two)
    public TextView share_cancel_two; // 底部 操作 布局 - 取消

    public FlutterReply callback;
    public ShareSpeechModel model;
    /**
     * Action codes for triggerShareAction. Any other value does nothing once permission is
     * granted.
     */
    private static final int SHARE_SAVE = 1;
    private static final int SHARE_WX = 2;
    private static final int SHARE_WX_CIRCLE = 3;

    public SdSpeechBottomDialog(Activity context) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sd_bussiness_speech_share_layout;
    }

    @Override
    public void initViews() {
        // The callback is answered with 0 and null before the model is checked, so the caller
        // hears back even when no model was set.
        if (callback != null) {
            callback.onResult(0, null);
        }
        // Without a model the card keeps its layout defaults and the long-press save is never set
        // up, although the share and cancel buttons still respond.
        if (model == null) {
            return;
        }

        // Every event parameter is a fixed string except content_id, which comes from the model.
        Map<String, String> params = new HashMap<>();
        params.put("content_type", "4");
        params.put("content_id", model.getId());
        params.put("content_from", "3");
        LanvoTixHelper.reportBusinessEventWithParams(LanvoTixEvent.EVENT_DIALOG, "125070", params);

        speech_time.setText(model.getTime());
        // Glide loads the avatar asynchronously with a circular crop and shows the placeholder
        // until the image arrives.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.default_head_small_icon);
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(model.getAvatar());
        request.apply(options);
        request.into(broker_avatar);
        broker_name.setText(model.getUsername());
        broker_phone.setText(model.getMobile());
        speech_title.setText(model.getTitle());
        speech_content.setText(model.getAnswer());

        // Returning true consumes the long press, so no click is delivered after it.
        shareImgLinear_one.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                triggerShareAction(SHARE_SAVE);
                return true;
            }
        });

        new CardSubmitter().submit();
    }

    /**
     * Adds nothing beyond the base class's dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * MATCH_PARENT height together with bottom gravity lets the dialog take the full window
     * height.
     */
    @Override
    public int getDialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDialogWidth() {
        return AppUtil.getScreenWidth();
    }

    public SdSpeechBottomDialog setCallback(FlutterReply callback) {
        this.callback = callback;
        return this;
    }

    public SdSpeechBottomDialog setModel(ShareSpeechModel model) {
        this.model = model;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping outside the dialog does not close it, so the cancel button or a completed share
        // is what closes it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 将文件转化成uri
     *
     * @param context Context对象
     * @param file    File对象
     * @return 转化后的Uri路径
     */
    public String toShareUri(Context context, File file) {
        // A null or missing file gives an empty string instead of an exception.
        if (file == null || !file.exists()) {
            return "";
        }
        String shareFileUrl = "";
        // Below API 24 the plain absolute path is returned. From API 24 on, a file path cannot be
        // handed to another app, so a FileProvider content URI is built instead.
        if (Build.VERSION.SDK_INT < 24) {
            return file.getAbsolutePath();
        } else {
            // The authority is the package name plus ".fileprovider". It must match a provider
            // declared for this app, otherwise getUriForFile throws IllegalArgumentException.
            Uri shareFileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // Read access to this URI is granted to the named receiving package before the URI's
            // string form is returned.
            context.grantUriPermission("com.tencent.mm", shareFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareFileUrl = shareFileUri.toString();

        }
        return shareFileUrl;
    }

    /**
     * Cancel only dismisses the dialog; the two share buttons go through the permission request
     * first.
     */
    @OnClick({R.id.wx_chat_share_two, R.id.wx_circle_share_two, R.id.share_cancel_two})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wx_chat_share_two:
                triggerShareAction(SHARE_WX);
                break;
            case R.id.wx_circle_share_two:
                triggerShareAction(SHARE_WX_CIRCLE);
                break;
            case R.id.share_cancel_two:
                dismiss();
                break;
        }
    }

    public final void triggerShareAction(int action) {
        // Both storage permissions are requested even for sharing, because the card is written to
        // a file before it can be shared.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionHelper.getInstance().requestPermissions(activityContext, permissions, "存储空间权限使用说明",
                "用于在添加、制作、上传、发布、下载图片和视频场景中读取和写入相册和文件内容", new PermissionHelper.OnPermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The success toast follows saveToAlbum directly, and this branch leaves
                        // the dialog open.
                        if (action == SHARE_SAVE) {
                            // 保存到相册
                            ImageSaver.saveToAlbum(scroll_view, activityContext);
                            ToastUtil.show("已保存到相册!");
                        } else if (action == SHARE_WX) {
                            // 微信
                            Map<String, String> params = new HashMap<>();
                            LanvoTixHelper.reportBusinessEventWithParams(LanvoTixEvent.EVENT_CLICK, "126781", params);
                            // Captures the card's scroll_view to a file. A null result means the
                            // capture failed: the branch returns after the failure toast and the
                            // dialog stays open.
                            File dataFile = ImageSaver.captureToFile(scroll_view);
                            if (dataFile == null) {
                                ToastUtil.show("分享失败");
                                return;
                            }
                            // 微信朋友
                            String imagePath = toShareUri(AppUtil.getApplication(), dataFile);
                            ShareDispatcher shareHelper = ShareManager.getInstance();
                            ImageData imageData = new ImageData();
                            imageData.setImagePath(imagePath);
                            shareHelper.setupPlatform(new WXChartPlatform(imageData));
                            // The dialog is dismissed only after the share has been handed to the
                            // dispatcher.
                            dismiss();
                        } else if (action == SHARE_WX_CIRCLE) {
                            // 微信朋友圈
                            Map<String, String> params = new HashMap<>();
                            // This branch reports the same click event id as the chat branch; it
                            // differs only in the platform it creates.
                            LanvoTixHelper.reportBusinessEventWithParams(LanvoTixEvent.EVENT_CLICK, "126781", params);
                            File dataFile = ImageSaver.captureToFile(scroll_view);
                            if (dataFile == null) {
                                ToastUtil.show("分享失败");
                                return;
                            }
                            // 微信朋友圈
                            String imagePath = toShareUri(AppUtil.getApplication(), dataFile);
                            ShareDispatcher shareHelper = ShareManager.getInstance();
                            ImageData imageData = new ImageData();
                            imageData.setImagePath(imagePath);
                            shareHelper.setupPlatform(new WXCirclePlatform(imageData));
                            dismiss();
                        }
                    }

                    @Override
                    public void onDenied(String[] permissionList) {
                        // On denial only a toast is shown; no action runs and the dialog stays
                        // open.
                        ToastUtil.show(R.string.permission_granted_fail);
                    }
                });
    }

}
