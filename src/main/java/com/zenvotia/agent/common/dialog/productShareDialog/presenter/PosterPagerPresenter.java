/*
 * Runs the poster carousel in the share dialog and shares its current image. The constructor finds
 * the pager and tab views under the given parent, then initPager sizes the pager and shows a tab
 * for each non-empty source among text poster, video and mini program. Picking a tab sets the URL
 * the adapter shows; text and mini-program image URLs come from the account service once and are
 * cached in textImageUrl and miniProgramImageUrl, and each change re-applies the scale transform.
 * shareToPlatform asks for storage permission, then captures the pager to an image for a share
 * platform or saves it to the album.
 */
package com.zenvotia.agent.common.dialog.productShareDialog.presenter;

import app.share.image.ImageSaver;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.zenvotia.agent.R;
import com.zenvotia.agent.common.dialog.productShareDialog.ProductLandingShareDialog;
import com.zenvotia.agent.common.dialog.productShareDialog.model.PosterPagerModel;
import com.zenvotia.module.common.model.BaseModel;
import com.zenvotia.module.common.permission.PermissionHelper;
import com.zenvotia.sdshare.data.ImageData;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;

import java.io.File;

import app.net.ServiceLocator;
import app.poster.pager.PosterPagerAdapter;
import app.poster.transform.ScalePageTransformer;
import app.tracking.UserInfoCache;
import app.rx.cache.ResponseObserver;
import app.resources.util.AppUtil;
import app.resources.util.RxSchedulers;
import app.resources.ToastUtil;
import app.share3.ShareDispatcher;
import app.share3.ShareManager;

public class PosterPagerPresenter {
    public Activity activity;
    //数据
    public PosterPagerModel model;
    public PosterPagerAdapter pagerAdapter;
    public ScalePageTransformer pageTransformer;

    /**
     * Poster image URLs filled by requestPoster; an empty string means not fetched yet, so the
     * next selection of that tab requests again.
     */
    public String textImageUrl = "";
    public String miniProgramImageUrl = "";

    public ViewPager viewPager;
    public LinearLayout tabContainer;
    public RadioGroup radioGroup;
    public RadioButton textRadio;
    public RadioButton videoRadio;
    public RadioButton miniProgramRadio;

    /**
     * bindViews must run first, since initPager dereferences every view it finds.
     */
    public PosterPagerPresenter(Activity activity, PosterPagerModel model, View parentView) {
        this.activity = activity;
        this.model = model;
        bindViews(parentView);
        initPager();
    }

    //数据变化后，手动对每个非装饰子View重新执行PageTransformer
    private void updatePageTransform() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        if (pageTransformer != null) {
            final int scrollX = viewPager.getScrollX();
            final int childCount = viewPager.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = viewPager.getChildAt(i);
                final ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
                if (lp.isDecor) {
                    continue;
                }
                // Position is the child's offset from the current scroll in page widths, padding
                // excluded: a child at left 1000 with scrollX 0 and pageWidth 1000 gets 1.0, one
                // slot right of the current page.
                final int pageWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
                // Posted so the child's left is read on a later main-thread turn, after any layout
                // queued by the data change; scrollX was captured before posting.
                child.post(new Runnable() {
                    @Override
                    public void run() {
                        float transformPos = (float) (child.getLeft() - scrollX) / pageWidth;
                        pageTransformer.transformPage(child, transformPos);
                    }
                });
            }
        }
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 291dp at density 2.625 is 763.875,
     * plus 0.5 is 764.375, truncated to 764.
     */
    public int dpToPx(float dpValue) {
        final float density = activity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Returns an empty string for a null or missing file. Below API 24 the raw path is used. From
     * API 24 a FileProvider content URI under the authority packageName + ".fileprovider" is
     * built, which must be declared in the manifest or getUriForFile throws, and read access is
     * granted to the one package named here.
     */
    public String getShareFileUri(Context context, File videoFile) {
        if (videoFile == null || !videoFile.exists()) {
            return "";
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return videoFile.getAbsolutePath();
        } else {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", videoFile);
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    private void initPager() {
        pageTransformer = new ScalePageTransformer();
        pagerAdapter = new PosterPagerAdapter(model, activity);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Keeping two pages alive on each side lets the neighbours stay laid out beside the scaled
        // current page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(dpToPx(20));
        // Passing true draws pages from last to first, so earlier pages sit on top where scaled
        // pages overlap.
        viewPager.setPageTransformer(true, pageTransformer);
        // The pager's parent must be a RelativeLayout for this cast; with no image paths the pager
        // is 291dp tall, otherwise 424dp, both full width.
        if (model.getImagePaths() == null || model.getImagePaths().size() == 0) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            lp.height = dpToPx(291);
            viewPager.setLayoutParams(lp);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            lp.height = dpToPx(424);
            viewPager.setLayoutParams(lp);
        }
        if (TextUtils.isEmpty(model.getTextPoster())) {
            textRadio.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(model.getVideoUrl())) {
            videoRadio.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(model.getMiniProgramUrl())) {
            miniProgramRadio.setVisibility(View.GONE);
        }
        // The tab strip is hidden only when all three sources are empty; a single source still
        // shows the strip with one tab.
        if (TextUtils.isEmpty(model.getTextPoster()) &&
                TextUtils.isEmpty(model.getVideoUrl()) &&
                TextUtils.isEmpty(model.getMiniProgramUrl())) {
            tabContainer.setVisibility(View.GONE);
        } else {
            tabContainer.setVisibility(View.VISIBLE);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Text and mini-program tabs request their image on first selection and reuse the
                // cached URL after that; the video tab shows the model's video URL directly.
                if (checkedId == R.id.text_radio) {
                    if (TextUtils.isEmpty(textImageUrl)) {
                        requestPoster(model.getTextPoster(), 0);
                    } else {

                        pagerAdapter.setQrCodeUrl(textImageUrl);
                        updatePageTransform();
                    }
                } else if (checkedId == R.id.video_radio) {
                    pagerAdapter.setQrCodeUrl(model.getVideoUrl());
                    updatePageTransform();
                } else if (checkedId == R.id.mini_program_radio) {
                    if (TextUtils.isEmpty(miniProgramImageUrl)) {
                        requestPoster(model.getMiniProgramUrl(), 2);
                    } else {
                        pagerAdapter.setQrCodeUrl(miniProgramImageUrl);
                        updatePageTransform();
                    }
                }
            }
        });
        // Initial content follows a fixed priority: text poster first, then video, then mini
        // program. With all three empty, the pager gets no URL here.
        if (!TextUtils.isEmpty(model.getTextPoster())) {
            requestPoster(model.getTextPoster(), 0);
        } else if (!TextUtils.isEmpty(model.getVideoUrl())) {
            videoRadio.setChecked(true);
            pagerAdapter.setQrCodeUrl(model.getVideoUrl());
            updatePageTransform();
        } else if (!TextUtils.isEmpty(model.getMiniProgramUrl())) {
            miniProgramRadio.setChecked(true);
            requestPoster(model.getMiniProgramUrl(), 2);
        }
    }

    /**
     * parentView must contain every id below; a missing one leaves its field null, and initPager
     * then fails on it.
     */
    private void bindViews(View parentView) {
        viewPager = parentView.findViewById(R.id.vp_viewpager);
        tabContainer = parentView.findViewById(R.id.ll_tab_container);
        radioGroup = parentView.findViewById(R.id.radio_group);
        textRadio = parentView.findViewById(R.id.text_radio);
        videoRadio = parentView.findViewById(R.id.video_radio);
        miniProgramRadio = parentView.findViewById(R.id.mini_program_radio);
    }

    /**
     * shareType
     * 0 微信好友分享
     * 1 朋友圈分享
     * 2 保存到相册
     */
    public void shareToPlatform(int shareType, ProductLandingShareDialog dialog) {
        // Both storage permissions are requested together; on denial only a toast appears and the
        // dialog is left as it is.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionHelper.getInstance().requestPermissions(activity, permissions, "存储空间权限使用说明",
                "用于在添加、制作、上传、发布、下载图片和视频场景中读取和写入相册和文件内容", new PermissionHelper.OnPermissionCallback() {
                    @Override
                    public void onGranted() {

                        if (shareType == 0) {
                            // Captures what the pager currently draws; on failure a toast appears
                            // and the method returns before the dialog is dismissed.
                            File file = ImageSaver.captureToFile(viewPager);
                            if (file == null) {
                                ToastUtil.show("分享失败");
                                return;
                            }
                            // getShareFileUri turns the captured file into a path or a content URI
                            // before it is wrapped in ImageData for the platform.
                            String pictureUri = getShareFileUri(AppUtil.getApplication(), new File(file.getAbsolutePath()));
                            ShareDispatcher shareManager = ShareManager.getInstance();
                            ImageData imageData = new ImageData();
                            imageData.setImagePath(pictureUri);
                            WXChartPlatform wxChatPlatform = new WXChartPlatform(imageData);
                            shareManager.setupPlatform(wxChatPlatform);
                        } else if (shareType == 1) {
                            File file = ImageSaver.captureToFile(viewPager);
                            if (file == null) {
                                ToastUtil.show("分享失败");
                                return;
                            }
                            String pictureUri = getShareFileUri(AppUtil.getApplication(), new File(file.getAbsolutePath()));
                            ShareDispatcher shareManager = ShareManager.getInstance();
                            ImageData imageData = new ImageData();
                            imageData.setImagePath(pictureUri);
                            WXCirclePlatform wxChatPlatform = new WXCirclePlatform(imageData);
                            shareManager.setupPlatform(wxChatPlatform);
                        } else if (shareType == 2) {
                            // Saving goes through ImageSaver with the pager view and the activity,
                            // without the file and URI steps used for sharing.
                            ImageSaver.saveToAlbum(getViewPager(), activity);
                            ToastUtil.show("已保存到相册!");
                        }
                        // Reached after every branch that does not return early, including share
                        // types other than 0, 1 and 2, which do nothing else.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(String[] deniedPermissions) {
                        ToastUtil.show(R.string.permission_request_fail_hint);
                    }
                });
    }

    private void requestPoster(String url, int type) {
        // optString returns an empty string when sdToken is absent, so the request is still sent.
        String token = UserInfoCache.getUserInfo().optString("sdToken");
        ServiceLocator.getAccountClient().getInviterQrCode(token, url)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver<BaseModel<Object>>() {
                    @Override
                    public void onNextExt(BaseModel<Object> model) {
                        super.onNextExt(model);
                        // Only result_code "0" stores a URL; any other code leaves the cache
                        // empty, so the tab requests again the next time it is picked.
                        if ("0".equals(model.result_code)) {
                            // Type 0 fills the text cache and type 2 the mini-program cache; any
                            // other type stores nothing. The stored value is data's toString.
                            if (type == 0) {
                                textImageUrl = model.data.toString();
                                if (pagerAdapter != null) {
                                    pagerAdapter.setQrCodeUrl(textImageUrl);
                                    updatePageTransform();
                                }
                            } else if (type == 2) {
                                miniProgramImageUrl = model.data.toString();
                                if (pagerAdapter != null) {
                                    pagerAdapter.setQrCodeUrl(miniProgramImageUrl);
                                    updatePageTransform();
                                }
                            }
                        }
                    }
                });
    }

}
