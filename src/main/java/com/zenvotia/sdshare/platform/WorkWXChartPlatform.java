/*
 * Shares content to WeCom through its SDK, choosing the message type from the runtime class of the
 * inherited share data. share() first checks that WeCom is installed and supports the API. It then
 * builds a link, image or text message and stamps it through fillMessage with the host app's
 * package, its label, the app id and the agent id. Finally it registers the shared API object
 * under the data's schema and sends. For images, raw bytes are tried first, then a local path,
 * then a remote URL; the URL case sends from a callback after the image loads.
 */
package com.zenvotia.sdshare.platform;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvotia.sdshare.data.AppletData;
import com.zenvotia.sdshare.data.wwx.WwxImageData;
import com.zenvotia.sdshare.data.wwx.WwxTextData;
import com.zenvotia.sdshare.data.wwx.WwxWebData;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWBaseMessage;
import com.tencent.wework.api.model.WWMediaImage;
import com.tencent.wework.api.model.WWMediaLink;
import com.tencent.wework.api.model.WWMediaText;

import java.io.File;

import app.share.config.ShareConfig;
import app.share.wechat.WxHelper;
import app.share.image2.ImageCompressor;

/**
 * 功能描述:
 * 企业微信平台
 */
public class WorkWXChartPlatform extends SDSharePlatform {

    /**
     * Passes null to the superclass; share() reads the inherited data field, so that field must be
     * set before share() runs.
     */
    protected WorkWXChartPlatform() {
        super(null);
    }

    @Override
    public void share() {
        // Installation is checked before API support so a missing app gets its own message; either
        // failure shows a long toast and sends nothing.
        if (!WxHelper.isWeWorkInstalled()) {
            Toast.makeText(ShareConfig.appContext, "未安装企业微信", Toast.LENGTH_LONG).show();
            return;
        } else if (!WxHelper.isWeWorkApiSupported()) {
            Toast.makeText(ShareConfig.appContext, "企业微信不支持会话分享", Toast.LENGTH_LONG).show();
            return;
        }

        // Uses exact class comparison rather than instanceof, so an instance of a subclass of any
        // data type matches no branch and nothing is sent.
        Class<?> type = data.getClass();
        if (type.equals(WwxWebData.class)) {
            WwxWebData wwxWebShare = (WwxWebData) data;

            WWMediaLink link = new WWMediaLink();
            fillMessage(link, wwxWebShare.getAppId(), wwxWebShare.getAgentId());

            link.thumbUrl = wwxWebShare.getImageUrl();
            link.webpageUrl = wwxWebShare.getWebpageUrl();
            link.title = wwxWebShare.getTitle();
            link.description = wwxWebShare.getDescription();

            // Registration happens right before each send, under the data's schema; the app id was
            // already written into the message by fillMessage.
            IWWAPI wwapi = registerWxApi(wwxWebShare.getSchema());
            wwapi.sendMessage(link, new IWWAPIEventHandler() {

                @Override
                public void handleResp(BaseMessage baseMessage) {

                }
            });

        } else if (type.equals(AppletData.class)) {
            AppletData wwxAppletData = (AppletData) data;

            // TODO 当前尚未开涌

        } else if (type.equals(WwxImageData.class)) {
            final WwxImageData wwxImageData = (WwxImageData) data;
            final WWMediaImage image = new WWMediaImage();
            fillMessage(image, wwxImageData.getAppId(), wwxImageData.getAgentId());
            // The file name is the host app's label, which is null when getAppName fails.
            image.fileName = getAppName(ShareConfig.appContext);
            // Raw bytes win over a path or a URL. They are written to a temp file because the
            // message carries a file path, and if that write returns null nothing is sent.
            if (wwxImageData.getImageData() != null) {
                final File tempFile = ImageCompressor.saveToTempFile(wwxImageData.getImageData());
                if (tempFile != null) {
                    image.filePath = tempFile.getAbsolutePath();
                    IWWAPI wwapi = registerWxApi(wwxImageData.getSchema());
                    wwapi.sendMessage(image);
                }
            } else if (!TextUtils.isEmpty(wwxImageData.getImagePath())) {
                image.filePath = wwxImageData.getImagePath();
                IWWAPI wwapi = registerWxApi(wwxImageData.getSchema());
                wwapi.sendMessage(image);
            } else if (!TextUtils.isEmpty(wwxImageData.getImageUrl())) {
                // Remote images are fetched and compressed asynchronously, and the send happens
                // inside the callback; image and wwxImageData are final so the anonymous callback
                // can capture them. If every image source is empty, nothing is sent.
                ImageCompressor.loadCompressed(wwxImageData.getImageUrl(), new ImageCompressor.ImageCallback() {
                    @Override
                    public void onImageReady(byte[] imageData) {
                        File tempFile = ImageCompressor.saveToTempFile(imageData);
                        if (tempFile != null) {
                            image.filePath = tempFile.getAbsolutePath();
                            IWWAPI wwapi = registerWxApi(wwxImageData.getSchema());
                            wwapi.sendMessage(image);
                        }
                    }
                }, 2048);
            }
        } else if (type.equals(WwxTextData.class)) {
            WwxTextData wwxTextData = (WwxTextData) data;

            // The text goes into the message constructor, and the app fields are filled afterwards
            // like the other message types.
            WWMediaText text = new WWMediaText(wwxTextData.getText());
            fillMessage(text, wwxTextData.getAppId(), wwxTextData.getAgentId());
            IWWAPI wwapi = registerWxApi(wwxTextData.getSchema());
            wwapi.sendMessage(text);
        }
    }

    /**
     * 注册
     */
    public final IWWAPI registerWxApi(String appId) {
        // Fetches the WeCom API object from WxHelper, registers it under the given id (share()
        // passes each data's schema) and returns that same object.
        IWWAPI wwapi = WxHelper.getWeWorkApi();
        wwapi.registerApp(appId);
        return wwapi;
    }

    /**
     * Reads the app's display label through its package info and label resource id; any exception
     * is printed and the method returns null.
     */
    public final synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 填充消息的应用信息
     */
    public final <T extends WWBaseMessage> T fillMessage(T message, String appId, String agentId) {
        // Copies the calling app's package name and label plus the given ids into the message,
        // then returns the same message so callers keep its concrete type.
        message.appPkg = ShareConfig.appContext.getPackageName();
        message.appName = getAppName(ShareConfig.appContext);
        message.appId = appId;
        message.agentId = agentId;
        return message;
    }


}
