/*
 * Turns a share model into a share request on one of two platforms. shareToWeChatSession ends in
 * WXChartPlatform and shareToWeChatMoments ends in WXCirclePlatform; otherwise the two methods
 * follow the same steps. Each first reports a click event, then branches on the model's type. Web
 * shares pass the title, description, thumbnail and page URL. Picture shares either write an
 * inline base64 image to a file or download a poster first. getShareFileUri turns the image file
 * into a path or content URI string, and the built data goes to the dispatcher returned by
 * ShareManager.getInstance().
 */
package app.share;

import app.share.image.ImageSaver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.zenvotia.agent.model.share.ShareKidModel;
import com.zenvotia.sdshare.data.ImageData;
import com.zenvotia.sdshare.data.WebData;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;

import java.io.File;

import app.dialog.DialogHelper;
import app.share.image.PosterDownloader;
import app.util.ChannelTypes;
import app.resources.util.AppUtil;
import app.share3.ShareManager;

public class ShareDispatcher {

    /**
     * A null model returns without reporting. A type that is neither web nor picture only reports
     * the click and shares nothing.
     */
    public void shareToWeChatSession(ShareKidModel wsInfo, Activity mActivity) {
        if (wsInfo == null) {
            return;
        }
        // The click is reported before the type check, so it counts even when no share follows.
        ShareReporter.reportClickEvent(wsInfo);

        if (ChannelTypes.webType.equals(wsInfo.getType())) {
            app.share3.ShareDispatcher dispatcher = ShareManager.getInstance();
            WebData webData = new WebData(wsInfo.getExt().getTitle(), wsInfo.getExt().getDesc());
            webData.setImageUrl(wsInfo.getExt().getThum());
            webData.setWebpageUrl(wsInfo.getExt().getUrl());
            dispatcher.setupPlatform(new WXChartPlatform(webData));

        } else if (ChannelTypes.pictureType.equals(wsInfo.getType())) {
            // Inline base64 data takes precedence over the image URL; when both are empty, nothing
            // is shared.
            if (!TextUtils.isEmpty(wsInfo.getExt().getImgBase64String())) {
                // The file name is the current millisecond timestamp plus ".png", so each share
                // writes a new file unless two fall in the same millisecond.
                String file = ImageSaver.saveBytes(ImageSaver.decodeBase64(
                        wsInfo.getExt().getImgBase64String()),
                        System.currentTimeMillis() + ".png", mActivity);

                String objuri = getShareFileUri(AppUtil.getContext(), new File(file));

                app.share3.ShareDispatcher dispatcher = ShareManager.getInstance();
                ImageData imageData = new ImageData();
                imageData.setImagePath(objuri);

                dispatcher.setupPlatform(new WXChartPlatform(imageData));
            } else if (!TextUtils.isEmpty(wsInfo.getExt().getImgUrl())) {
                // The progress dialog is not shown yet: onContentLength shows it once the download
                // reports a length, and onFinished dismisses it.
                final DialogHelper dialogHelper = DialogHelper.create(mActivity);
                PosterDownloader posterDownloader = new PosterDownloader();
                posterDownloader.download(wsInfo.getExt().getImgUrl(), mActivity, new PosterDownloader.DownloadListener() {

                    @Override
                    public void onFinished(boolean ok, String result) {

                        if (dialogHelper != null) {
                            dialogHelper.dismiss();
                        }
                        // A failed download has no file (its result is null): nothing to share.
                        if (!ok) {
                            return;
                        }
                        // The URI is built only in the callback, after the download has produced
                        // the file at result.
                        String objuri = getShareFileUri(AppUtil.getContext(), new File(result));

                        app.share3.ShareDispatcher dispatcher = ShareManager.getInstance();
                        ImageData imageData = new ImageData();
                        imageData.setImagePath(objuri);

                        dispatcher.setupPlatform(new WXChartPlatform(imageData));
                    }

                    @Override
                    public void onContentLength(long max) {
                        if (dialogHelper != null) {
                            dialogHelper.show();
                        }
                    }

                    @Override
                    public void onProgress(long progress, long total) {

                    }
                });
            }
        }
    }

    /**
     * Same flow as shareToWeChatSession, except that every branch hands its data to
     * WXCirclePlatform.
     */
    public void shareToWeChatMoments(ShareKidModel wsInfo, Activity mActivity) {
        if (wsInfo == null) {
            return;
        }
        ShareReporter.reportClickEvent(wsInfo);


        if (ChannelTypes.webType.equals(wsInfo.getType())) {
            app.share3.ShareDispatcher dispatcher = ShareManager.getInstance();
            WebData webData = new WebData(wsInfo.getExt().getTitle(), wsInfo.getExt().getDesc());
            webData.setImageUrl(wsInfo.getExt().getThum());
            webData.setWebpageUrl(wsInfo.getExt().getUrl());

            dispatcher.setupPlatform(new WXCirclePlatform(webData));

        } else if (ChannelTypes.pictureType.equals(wsInfo.getType())) {
            // As in the session path, base64 data wins over the URL, and nothing is shared if both
            // are empty.
            if (!TextUtils.isEmpty(wsInfo.getExt().getImgBase64String())) {
                String file = ImageSaver.saveBytes(ImageSaver.decodeBase64(
                        wsInfo.getExt().getImgBase64String()),
                        System.currentTimeMillis() + ".png", mActivity);

                String objuri = getShareFileUri(AppUtil.getContext(), new File(file));

                app.share3.ShareDispatcher dispatcher = ShareManager.getInstance();
                ImageData imageData = new ImageData();
                imageData.setImagePath(objuri);

                dispatcher.setupPlatform(new WXCirclePlatform(imageData));

            } else if (!TextUtils.isEmpty(wsInfo.getExt().getImgUrl())) {
                // The dialog shows on onContentLength and closes on onFinished, the same as the
                // session path.
                final DialogHelper dialogHelper = DialogHelper.create(mActivity);
                PosterDownloader posterDownloader = new PosterDownloader();
                posterDownloader.download(wsInfo.getExt().getImgUrl(), mActivity, new PosterDownloader.DownloadListener() {

                    @Override
                    public void onFinished(boolean ok, String result) {

                        if (dialogHelper != null) {
                            dialogHelper.dismiss();
                        }
                        // A failed download has no file (its result is null): nothing to share.
                        if (!ok) {
                            return;
                        }
                        String objuri = getShareFileUri(AppUtil.getContext(), new File(result));

                        app.share3.ShareDispatcher dispatcher = ShareManager.getInstance();
                        ImageData imageData = new ImageData();
                        imageData.setImagePath(objuri);

                        dispatcher.setupPlatform(new WXCirclePlatform(imageData));
                    }

                    @Override
                    public void onContentLength(long max) {
                        if (dialogHelper != null) {
                            dialogHelper.show();
                        }
                    }

                    @Override
                    public void onProgress(long progress, long total) {

                    }
                });
            }
        }
    }


    /**
     * Returns "" for a null or missing file and the absolute path below Android N. Otherwise it
     * returns a FileProvider content URI whose authority is the package name plus ".fileprovider";
     * for example, package a.b gives authority a.b.fileprovider.
     */
    public String getShareFileUri(Context context, File file) {

        if (file == null || !file.exists()) {
            return "";
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return file.getAbsolutePath();
        }

        Uri imageContentUri = FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider", file);

        // Read access on this URI goes only to the one package named in the call; other apps get
        // no grant.
        context.grantUriPermission("com.tencent.mm", imageContentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

        return imageContentUri.toString();
    }

}
