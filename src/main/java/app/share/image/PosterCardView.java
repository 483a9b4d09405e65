/*
 * Drives a share-poster screen with two copies of the agent's profile: a header block and a card
 * laid over the poster image. The constructor stores the model and root layout, then bindViews
 * looks up every widget and registers this class as their click listener, and then bindCard fills
 * both blocks from ShareFriendCirclePosterModel; that order matters because bindCard reads all of
 * them. onClick toggles the card and contact rows, tracked in cardVisible, and lets the user pick
 * a QR or poster image, which is shown at once and uploaded; the uploaded URL is saved through
 * savePosterConfig and sent to FriendCircleChannel. saveCardImage turns the current poster, plus
 * the contact card when cardVisible, into a saved image and a shareable URI that the two share
 * methods hand to ShareManager.
 */
package app.share.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jph.takephoto.model.TImage;
import com.zenvotia.agent.R;
import com.zenvotia.agent.model.share.ShareFriendCirclePosterModel;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdshare.data.ImageData;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;
import com.fendetor.flutterbase.flutter.model.UploadParams;
import com.fendetor.flutterbase.flutter.util.media.MediaHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.resources.util.AppUtil;
import app.share.api.ShareApi;
import app.flutter.channel.FriendCircleChannel;
import app.share3.ShareDispatcher;
import app.share3.ShareManager;
import router.call.ActionCallback;
import app.cloud.CosUploader;

public class PosterCardView implements View.OnClickListener {

    public Context context;
    public RelativeLayout wxQrLayout;
    public ImageView avatarImage,cardAvatar,cardQrImage,posterImage;
    public TextView nameText,titleText,branchOfficeText,mobileText,certText,cardName,cardTitle,cardBranchOffice,cardMobile,cardCertText,posterHint,hideCardButton,hideContactButton,uploadPhotoButton,uploadPosterButton;
    public RelativeLayout branchLayout,certLayout,cardBranchLayout,cardContactLayout,cardCertLayout;
    public LinearLayout uploadPhotoLayout,cardContactInfo,wxQrContainer,placeholderLayout,rootLayout;
    public ScrollView posterScroll;
    public View divider;
    /**
     * Set by the poster load in bindCard or by a picked poster image. It stays null until one of
     * those decodes, and saveCardImage then falls back to the scroll-view capture.
     */
    public Bitmap posterBitmap;

    /**
     * When false, saveCardImage leaves the contact card out. Only the hide-card branch sets it
     * false, and hiding just the contact row leaves it unchanged.
     */
    public boolean cardVisible = true;

    /**
     * posterModel and rootLayout must be assigned before bindCard, and bindViews must run before
     * it, because bindCard dereferences all three.
     */
    public PosterCardView(View view,LinearLayout rootLayout, ShareFriendCirclePosterModel data, Context context) {
        this.context = context;
        posterModel=data;
        this.rootLayout=rootLayout;
        bindViews(view);
        bindCard();
    }

    /**
     * Assigned once by the constructor; every text and image that bindCard sets comes from it.
     */
    public ShareFriendCirclePosterModel posterModel;

    /**
     * An empty wxQrCode selects the no-QR layout: the QR area is set INVISIBLE (it keeps its
     * space), its container is set GONE, the placeholder and divider are shown and the plain
     * background is used. Otherwise the QR background is used and the placeholder and divider are
     * set GONE. The header and the card are then filled field by field, and each optional row is
     * hidden when its value is empty.
     */
    public final void bindCard(){
        if (TextUtils.isEmpty(posterModel.getWxQrCode())) {
            wxQrLayout.setVisibility(View.INVISIBLE);
            wxQrContainer.setVisibility(View.GONE);
            placeholderLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            rootLayout.setBackground(ContextCompat.getDrawable(context,R.drawable.share_poster_bg));
        }else{
            wxQrLayout.setVisibility(View.VISIBLE);
            wxQrContainer.setVisibility(View.VISIBLE);
            placeholderLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            rootLayout.setBackground(ContextCompat.getDrawable(context,R.drawable.share_poster_qr_bg));
        }
        // Shared by both avatar loads: a circular crop, no fade and the default user icon as
        // placeholder.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).dontAnimate().placeholder(R.drawable.my_info_def_user_ic);
        RequestBuilder<Drawable> request = Glide.with(context).load(posterModel.getAvatar());
        request.apply(options);
        request.into(avatarImage);
        nameText.setText(posterModel.getUserName());
        if (TextUtils.isEmpty(posterModel.getTitle())) {
            titleText.setVisibility(View.GONE);
        }else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(posterModel.getTitle());
        }
        if (TextUtils.isEmpty(posterModel.getBranchOffice())) {
            branchLayout.setVisibility(View.GONE);
        }else {
            branchLayout.setVisibility(View.VISIBLE);
            branchOfficeText.setText(posterModel.getBranchOffice());
        }
        mobileText.setText(posterModel.getMobile());
        if (TextUtils.isEmpty(posterModel.getCertificateCode())) {
            // With no certificate code, the header's cert row has its children removed rather than
            // being hidden, whereas the card's cert row further down is only set GONE.
            certLayout.removeAllViewsInLayout();
        }else {
            certText.setText(posterModel.getCertificateCode());
        }
        RequestBuilder<Drawable> cardRequest = Glide.with(context).load(posterModel.getAvatar());
        cardRequest.apply(options);
        cardRequest.into(cardAvatar);
        cardName.setText(posterModel.getUserName());
        if (TextUtils.isEmpty(posterModel.getTitle())) {
            cardTitle.setVisibility(View.GONE);
        }else {
            cardTitle.setVisibility(View.VISIBLE);
            cardTitle.setText(posterModel.getTitle());
        }
        if (TextUtils.isEmpty(posterModel.getBranchOffice())) {
            cardBranchLayout.setVisibility(View.GONE);
        }else {
            cardBranchLayout.setVisibility(View.VISIBLE);
            cardBranchOffice.setText(posterModel.getBranchOffice());
        }
        cardMobile.setText(posterModel.getMobile());
        // The poster is loaded as a Bitmap rather than into the view directly, so that its size
        // can be checked and it can be kept in posterBitmap for saving.
        RequestBuilder<Bitmap> imageRequest=Glide.with(context).asBitmap();
        imageRequest.load(posterModel.getPosterUrl());
        imageRequest.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                double width = bitmap.getWidth();
                double height = bitmap.getHeight();
                // For example, a 1080x1920 image gives 1.78 > 1.333, so the hint shows; 1080x1440
                // gives exactly 1.333, which is not greater, so the hint is hidden.
                if ((height / width) > (4.0 / 3)) {
                    //图片大于4：3
                    posterHint.setVisibility(View.VISIBLE);
                } else {
                    posterHint.setVisibility(View.GONE);
                }
                posterBitmap = bitmap;
                posterImage.setImageBitmap(bitmap);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Shows the default upload graphic while the poster is still loading.
                posterImage.setImageResource(R.drawable.share_def_upload);
            }
        });
        // The QR code is loaded with no crop and only animation turned off, so it keeps its own
        // shape.
        RequestOptions qrOptions=new RequestOptions().dontAnimate();
        RequestBuilder<Drawable> cardQrRequest = Glide.with(context).load(posterModel.getWxQrCode());
        cardQrRequest.apply(qrOptions);
        cardQrRequest.into(cardQrImage);
        if (TextUtils.isEmpty(posterModel.getCertificateCode())) {
            cardCertLayout.setVisibility(View.GONE);
        }else {
            cardCertLayout.setVisibility(View.VISIBLE);
            cardCertText.setText(posterModel.getCertificateCode());
        }
    }


    /**
     * Every field read by bindCard and onClick is found here, so each id must exist in the
     * inflated view. The five controls registered at the end all reach onClick, which dispatches
     * on the view id.
     */
    public final void bindViews(View view) {
        wxQrLayout=view.findViewById(R.id.wxqr_layout);
        cardAvatar=view.findViewById(R.id.card_avatar_img);
        cardName=view.findViewById(R.id.card_name);
        cardTitle=view.findViewById(R.id.card_title);
        cardBranchOffice=view.findViewById(R.id.card_branch_office);
        cardBranchLayout=view.findViewById(R.id.card_branch_office_layout);
        cardContactLayout=view.findViewById(R.id.card_contact_method_layout);
        cardMobile=view.findViewById(R.id.card_mobile);
        cardQrImage=view.findViewById(R.id.card_qr_image);
        cardCertLayout=view.findViewById(R.id.card_cert_layout);
        cardCertText=view.findViewById(R.id.card_cert_text);
        posterScroll=view.findViewById(R.id.poster_scroll_layout);
        posterImage=view.findViewById(R.id.poster_image);
        cardContactInfo=view.findViewById(R.id.card_contact_info);
        posterHint=view.findViewById(R.id.poster_hint);
        wxQrContainer=view.findViewById(R.id.wxqr_container);
        hideCardButton=view.findViewById(R.id.hide_card_button);
        hideContactButton=view.findViewById(R.id.hide_contact_button);
        uploadPosterButton=view.findViewById(R.id.upload_poster_button);
        placeholderLayout=view.findViewById(R.id.placeholder_layout);
        avatarImage=view.findViewById(R.id.avatar_image);
        nameText=view.findViewById(R.id.name_text);
        titleText=view.findViewById(R.id.title_text);
        branchOfficeText=view.findViewById(R.id.branch_office_text);
        branchLayout=view.findViewById(R.id.branch_layout);
        //查找后未使用
        RelativeLayout mobileLayout=view.findViewById(2131296589);
        mobileText=view.findViewById(R.id.mobile_text);
        uploadPhotoLayout=view.findViewById(R.id.upload_photo_layout);
        certLayout=view.findViewById(R.id.cert_layout);
        certText=view.findViewById(R.id.cert_text);
        uploadPhotoButton=view.findViewById(R.id.upload_photo_button);
        divider=view.findViewById(R.id.divider);
        // The photo layout and the photo button both lead to the same QR-picking branch.
        uploadPhotoLayout.setOnClickListener(this);
        uploadPhotoButton.setOnClickListener(this);
        hideCardButton.setOnClickListener(this);
        hideContactButton.setOnClickListener(this);
        uploadPosterButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The button's label is the toggle state. Hiding the card also hides the contact row and
        // QR image and sets the contact button to its show label, which keeps the two buttons
        // consistent.
        if (view.getId() == R.id.hide_card_button) {//隐藏和显示名片
            if (hideCardButton.getText().equals("隐藏名片")) {
                hideCardButton.setText("显示名片");
                cardContactInfo.setVisibility(View.GONE);
                hideContactButton.setText("显示联系方式");
                cardContactLayout.setVisibility(View.GONE);
                cardQrImage.setVisibility(View.GONE);
                cardVisible=false;
            } else {
                hideCardButton.setText("隐藏名片");
                cardContactInfo.setVisibility(View.VISIBLE);
                hideContactButton.setText("隐藏联系方式");
                cardContactLayout.setVisibility(View.VISIBLE);
                cardQrImage.setVisibility(View.VISIBLE);
                cardVisible=true;
            }
        } else if (view.getId() == R.id.hide_contact_button) {//隐藏和显示联系方式
            // Hiding the contact row leaves cardContactInfo and cardVisible as they are. Showing
            // it restores the whole card and sets cardVisible true, the same as the show-card
            // branch.
            if (hideContactButton.getText().equals("隐藏联系方式")) {
                hideContactButton.setText("显示联系方式");
                cardContactLayout.setVisibility(View.GONE);
                cardQrImage.setVisibility(View.GONE);
            } else {
                hideCardButton.setText("隐藏名片");
                cardContactInfo.setVisibility(View.VISIBLE);
                hideContactButton.setText("隐藏联系方式");
                cardContactLayout.setVisibility(View.VISIBLE);
                cardQrImage.setVisibility(View.VISIBLE);
                cardVisible=true;
            }
        } else if (view.getId() == R.id.upload_photo_layout || view.getId() == R.id.upload_photo_button) {//上传微信二维码
            // With no current activity the click is ignored.
            if (AppManager.currentActivity() != null) {
                MediaHelper.getInstance().pickImages(AppManager.currentActivity(), 1, new MediaHelper.ImageCallback() {
                    @Override
                    public void onImagesResult(ArrayList<TImage> images) {
                        // Only the first picked image is used, since one was requested. The layout
                        // switches to the same QR state as bindCard's non-empty branch, and the
                        // local compressed image is shown before the upload begins.
                        if (images != null && images.size() > 0) {
                            placeholderLayout.setVisibility(View.GONE);
                            divider.setVisibility(View.GONE);
                            rootLayout.setBackground(ContextCompat.getDrawable(context,R.drawable.share_poster_qr_bg));
                            wxQrLayout.setVisibility(View.VISIBLE);
                            wxQrContainer.setVisibility(View.VISIBLE);
                            Glide.with(context).load(images.get(0).getCompressPath()).into(cardQrImage);

                            // Exceptions thrown while the upload starts are only logged. For
                            // example, a path with no '.' makes lastIndexOf return -1, so the
                            // substring in uploadImage throws.
                            try {
                                uploadImage(images.get(0).getCompressPath());
                            } catch (Exception e) {
                                Log.e("dafasdfa=", e.getMessage());
                            }
                        }
                    }
                });
            }
        } else if (view.getId() == R.id.upload_poster_button) {//上传名片图标
            if (AppManager.currentActivity() != null) {
                MediaHelper.getInstance().pickImages(AppManager.currentActivity(), 1, new MediaHelper.ImageCallback() {
                    @Override
                    public void onImagesResult(ArrayList<TImage> images) {
                        if (images != null && images.size() > 0) {
                            // Picking a poster forces the card fully visible again, with the same
                            // steps as the show-card branch.
                            cardVisible=true;
                            hideCardButton.setText("隐藏名片");
                            cardContactInfo.setVisibility(View.VISIBLE);
                            hideContactButton.setText("隐藏联系方式");
                            cardContactLayout.setVisibility(View.VISIBLE);
                            cardQrImage.setVisibility(View.VISIBLE);
                            // posterBitmap is replaced only when this decode finishes, so a save
                            // made before then still uses the earlier bitmap.
                            Glide.with(context).asBitmap().load(images.get(0).getCompressPath()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    posterBitmap = bitmap;
                                    posterImage.setImageBitmap(bitmap);
                                }
                            });
                            // Like the QR branch, this goes through uploadImage, whose resulting
                            // URL is saved as posterUrl.
                            try {
                                uploadImage(images.get(0).getCompressPath());
                            } catch (Exception e) {
                                Log.e("dafasdfa=", e.getMessage());
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns "" for a null or missing file. Below API 24 it returns the plain absolute path. From
     * API 24 on it returns a FileProvider content URI whose authority is the package name plus
     * ".fileprovider", which must match a provider declared by the app, and it grants read access
     * on that URI to one fixed external package.
     */
    public String getShareableUri(Context context, File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        String uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = file.getAbsolutePath();
        } else {
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            context.grantUriPermission("com.tencent.mm",contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri=contentUri.toString();
        }
        return uri;
    }

    /**
     * There are four cases. If cardVisible and posterBitmap is loaded, the poster is combined with
     * the contact capture. If cardVisible and the poster is not loaded, the scroll-view capture is
     * combined with it instead. If the card is hidden, the poster is saved alone, or the scroll
     * capture when no poster has loaded. Each result is saved as a .png named by the current
     * milliseconds.
     */
    public final String saveCardImage() {
        Bitmap scrollBitmap = ImageSaver.captureView(posterScroll);
        String uri;
        if (cardVisible) {
            Bitmap contactBitmap=ImageSaver.captureView(cardContactInfo);
            Bitmap combineBitmap;
            if (posterBitmap == null) {
                combineBitmap = ImageSaver.combine(scrollBitmap, contactBitmap, true);
            }else{
                combineBitmap = ImageSaver.combine(posterBitmap, contactBitmap, true);
            }
            uri = ImageSaver.save(combineBitmap, System.currentTimeMillis() + ".png", context);
        } else {
            if (posterBitmap == null) {
                uri = ImageSaver.save(scrollBitmap, System.currentTimeMillis() + ".png", context);
            }else{
                uri = ImageSaver.save(posterBitmap, System.currentTimeMillis() + ".png", context);
            }
        }
        // The value from ImageSaver.save is treated as a file path and replaced by its shareable
        // form; if that file does not exist, "" is returned.
        uri = getShareableUri(AppUtil.getAppContext(), new File(uri));
        return uri;
    }

    /**
     * The image is captured and saved on the calling thread before ShareManager receives it.
     * shareToWxCircle differs only in the platform class it passes.
     */
    public void shareToWxChat() {
        ShareDispatcher shareManager = ShareManager.getInstance();
        ImageData data=new ImageData();
        data.setImagePath(saveCardImage());
        shareManager.setupPlatform(new WXChartPlatform(data));
    }

    public void shareToWxCircle() {
        ShareDispatcher shareManager = ShareManager.getInstance();
        ImageData data=new ImageData();
        data.setImagePath(saveCardImage());
        shareManager.setupPlatform(new WXCirclePlatform(data));
    }

    /**
     * Recreated on each savePosterUrl call.
     */
    public ShareApi apiService;

    /**
     * The object key is a random UUID, then the current milliseconds, then the extension from the
     * last '.' in the full path. For example, "/x/a.jpg" gives "<uuid><millis>.jpg". bucketType is
     * set empty, so the bucket argument falls back to the type "image-sdbao".
     */
    public final void uploadImage(String path) {
        final UploadParams uploadParams =new UploadParams();
        uploadParams.setFilePath(path);
        uploadParams.setType("image-sdbao");
        uploadParams.setBucketType("");
        String filePath = uploadParams.getFilePath();
        String objectKey;
        //拼接一个唯一的路径, 格式为{UUID}{时间戳}{原文件扩展名}
        objectKey = UUID.randomUUID().toString() + System.currentTimeMillis() + filePath.substring(filePath.lastIndexOf("."));

        //上传
        CosUploader.getInstance().uploadFile(filePath, objectKey, TextUtils.isEmpty(uploadParams.getBucketType()) ? uploadParams.getType() : uploadParams.getBucketType(), new ActionCallback<Map<String, String>>() {
            @Override
            public void onSubscriber(Map<String, String> results) {
                String url = results.get("url");
                // Only a non-empty "url" in the upload results leads to a save; this callback has
                // no failure branch.
                if (!TextUtils.isEmpty(url)) {
                    savePosterUrl(url);
                }
            }
        });
    }

    /**
     * Sends mobileStatus 1, posterUrlStatus 1 and the URL to savePosterConfig. On success, the URL
     * is passed to FriendCircleChannel in a map under "url"; the Boolean in sdResult is not
     * inspected, and errors are ignored.
     */
    public final void savePosterUrl(final String url){
        apiService=SDHttpClient.getInstance().createRetrofit(ShareApi.class);
        if (apiService != null) {
            HashMap<String,Object> params=new HashMap<>();
            params.put("mobileStatus",1);
            params.put("posterUrlStatus",1);
            params.put("posterUrl",url);
            SDHttpClient.getInstance().sendRequest(apiService.savePosterConfig(params), new SDHttpCallback<SDResult<Boolean>>() {
                @Override
                public void onSDHttpSuccess(SDResult<Boolean> sdResult) {
                    HashMap params=new HashMap<>();
                    params.put("url",url);
                    FriendCircleChannel.notifyShareQRCodeUpdated(params);
                }

                @Override
                public void onSDHttpError(Throwable throwable) {

                }
            });
        }
    }
}
