/*
 * Builds a share payload from the params map and hands it to ShareManager.setupPlatform. The map
 * is bound to a ShareParams bean and its blank fields are set to "". The method name picks the
 * payload: shareTxt for text, shareImage for an image, anything else for a web page. The type
 * picks WXChartPlatform or WXCirclePlatform, and getShareFileUri makes image files readable by the
 * other app.
 */
package app.plugin.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.zenvotia.sdshare.data.ImageData;
import com.zenvotia.sdshare.data.TextData;
import com.zenvotia.sdshare.data.WebData;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;
import com.fendetor.flutterbase.flutter.model.ShareParams;

import java.io.File;
import java.util.Map;

import app.resources.util.AppUtil;

import app.share3.ShareManager;

import app.flutter.handler.BaseMethodHandler;

import app.plugin.reflect.ReflectUtils;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * 分享到微信好友或朋友圈
 */
public class ShareHandler extends BaseMethodHandler {

    public ShareHandler(BinaryMessenger messenger) {
        super(messenger, "sd-share");
    }

    @Override
    public void handleCall(Map<String, Object> arguments, ResultCallback callback) {
        String methodTag = methodName;
        // A null model or a null type ends the call with a NullPointerException before the
        // callback runs.
        ShareParams model = ReflectUtils.toBean(params, ShareParams.class);
        String type = model.getType();
        String url = model.getUrl();
        String content = model.getDesc();
        String imageUrl = model.getLogoUrl();
        String title = model.getTitle();
        String imagePath = model.getImagePath();
        // These five fields are normalised to "", so the payload setters below never get null.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "";
        }
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (TextUtils.isEmpty(imagePath)) {
            imagePath = "";
        }

        // "QQFriend", "QQZone", "WBMain" and unknown types build nothing but still reach the
        // callback.
        switch (type) {
            case "WX":
                if (methodTag.equals("shareTxt")) {
                    TextData textData = new TextData(content);
                    ShareManager.getInstance().setupPlatform(new WXChartPlatform(textData));
                } else if (methodTag.equals("shareImage")) {
                    File file = new File(imagePath);

                    // A missing image file yields "", and ImageData is still set up with that
                    // empty path.
                    String shareInstagramFileUri = getShareFileUri(AppUtil.getContext(), file);
                    ImageData imageData = new ImageData();
                    imageData.setImagePath(shareInstagramFileUri);
                    ShareManager.getInstance().setupPlatform(new WXChartPlatform(imageData));
                } else {
                    // Any method name other than shareTxt or shareImage lands here and builds a
                    // web page from title, description, logo URL and link.
                    WebData webData = new WebData(title, content);
                    webData.setImageUrl(imageUrl);
                    webData.setWebpageUrl(url);
                    ShareManager.getInstance().setupPlatform(new WXChartPlatform(webData));
                }

                break;
            // Same branches as "WX", with the payload wrapped in WXCirclePlatform instead.
            case "WXTimeline":
                if (methodTag.equals("shareTxt")) {
                    TextData textData = new TextData(content);
                    ShareManager.getInstance().setupPlatform(new WXCirclePlatform(textData));
                } else if (methodTag.equals("shareImage")) {
                    File file = new File(imagePath);

                    String shareInstagramFileUri = getShareFileUri(AppUtil.getContext(), file);
                    ImageData imageData = new ImageData();
                    imageData.setImagePath(shareInstagramFileUri);
                    ShareManager.getInstance().setupPlatform(new WXCirclePlatform(imageData));
                } else {
                    WebData webData = new WebData(title, content);
                    webData.setImageUrl(imageUrl);
                    webData.setWebpageUrl(url);
                    ShareManager.getInstance().setupPlatform(new WXCirclePlatform(webData));
                }

                break;
            case "QQFriend":

                break;
            case "QQZone":

                break;
            case "WBMain":

                break;
            default:
                break;
        }

        // The caller receives its own arguments back, not a share outcome.
        callback.onResult(arguments);
    }

    public String getShareFileUri(Context context, File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return file.getAbsolutePath();
        }
        // The authority is the package name plus ".fileprovider"; if no provider is declared with
        // it, getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // 只需要对微信提供读的权限
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }
}
