/*
 * Sends a payload to the WeChat timeline with the same steps as the chat platform. It returns
 * silently on null data, shows toasts when WeChat is missing or unsupported, builds one
 * time-stamped request, then branches on the exact payload class. Web pages use thumbData or a
 * thumbnail loaded from imageUrl, images use bytes, path or URL in that order, and text sends the
 * TextData text. AppletData is accepted but sends nothing and shows no toast.
 */
package com.zenvotia.sdshare.platform;

import android.text.TextUtils;
import android.widget.Toast;

import app.share.config.ShareConfig;
import app.share.image2.ImageCompressor;
import app.share.image2.StringUtils2;
import app.share.wechat.WxHelper;

import com.zenvotia.sdshare.data.AppletData;
import com.zenvotia.sdshare.data.ImageData;
import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.data.TextData;
import com.zenvotia.sdshare.data.WebData;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 实体释义 : 微信朋友圈的实现
 */
public class WXCirclePlatform extends SDSharePlatform {


    public WXCirclePlatform(SDShareData data) {
        super(data);
    }


    @Override
    public void share() {
        if (data == null) {
            // Null data returns without any toast.
            return;
        }
        if (!WxHelper.isWxInstalled()) {
            Toast.makeText(ShareConfig.appContext, "未安装微信", Toast.LENGTH_LONG).show();
            return;
        }
        if (!WxHelper.isWxApiSupported()) {
            Toast.makeText(ShareConfig.appContext, "微信不支持朋友圈分享", Toast.LENGTH_LONG).show();
            return;
        }

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current millisecond count, as a decimal string, tags the request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        /**
         *  微信朋友圈
         */
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        /**
         *  赛选获取用户分享的类型
         */
        Class clazz = data.getClass();

        // Exact-class comparison, so subclasses such as WwxWebData or QQWebData match nothing and
        // no request is sent.
        if (clazz.equals(WebData.class)) {
            final WebData webData = (WebData) data;

            final WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webData.getWebpageUrl();

            final WXMediaMessage msg = new WXMediaMessage();

            /**
             * 标题截取为50个字符
             */
            msg.title = StringUtils2.truncate(webData.getTitle(), 50);
            /**
             * 描述截取为100个字符
             */
            msg.description = StringUtils2.truncate(webData.getDescription(), 100);

            final byte[] thumbData = webData.getThumbData();
            final String imageUrl = webData.getImageUrl();

            // Provided thumbnail bytes go out as they are, and the request is sent at once.
            if (thumbData != null) {
                msg.thumbData = webData.getThumbData();
                msg.mediaObject = webpage;
                req.message = msg;
                WxHelper.getWxApiInstance().sendReq(req);
            } else {
                // Otherwise the send waits for onImageReady, and nothing is sent if it never runs.
                // msg, webpage and req are final so the anonymous callback can capture them.
                ImageCompressor.loadAndCompress(imageUrl, new ImageCompressor.ImageCallback() {
                    @Override
                    public void onImageReady(byte[] thumbData) {
                        msg.thumbData = thumbData;
                        msg.mediaObject = webpage;
                        req.message = msg;
                        WxHelper.getWxApiInstance().sendReq(req);
                    }
                }, 30);
            }


        } else if (clazz.equals(AppletData.class)) {
            // 小程序数据不分享到朋友圈
        }

        else if (clazz.equals(ImageData.class)) {

            /**
             * 初始化一个WXImageObject对象
             */
            final ImageData imageData = (ImageData) data;
            final WXImageObject imageObject = new WXImageObject();

            // Bytes win over path, and path over URL. Empty path and URL strings count as absent,
            // and with all three missing nothing is sent.
            if (imageData.getImageData() != null) {
                imageObject.imageData = imageData.getImageData();
                final WXMediaMessage msg = new WXMediaMessage();
                // Unlike the web branch, title and description are passed without truncation.
                msg.title = imageData.getTitle();
                msg.description = imageData.getDescription();
                msg.mediaObject = imageObject;
                req.message = msg;
                WxHelper.getWxApiInstance().sendReq(req);

            } else if (!TextUtils.isEmpty(imageData.getImagePath())) {
                imageObject.imagePath = imageData.getImagePath();
                final WXMediaMessage msg = new WXMediaMessage();
                msg.title = imageData.getTitle();
                msg.description = imageData.getDescription();
                msg.mediaObject = imageObject;
                req.message = msg;
                WxHelper.getWxApiInstance().sendReq(req);
            } else if (!TextUtils.isEmpty(imageData.getImageUrl())) {
                // The loaded bytes are the full image here, fetched with loadCompressed and 1024
                // rather than the thumbnail loader.
                ImageCompressor.loadCompressed(imageData.getImageUrl(), new ImageCompressor.ImageCallback() {
                    @Override
                    public void onImageReady(byte[] imageBytes) {
                        // The captured imageObject is filled only now, after the bytes arrive.
                        imageObject.imageData = imageBytes;
                        final WXMediaMessage msg = new WXMediaMessage();
                        msg.title = imageData.getTitle();
                        msg.description = imageData.getDescription();
                        msg.mediaObject = imageObject;
                        req.message = msg;
                        WxHelper.getWxApiInstance().sendReq(req);

                    }
                }, 1024);
            }
        } else if (clazz.equals(TextData.class)) {

            /**
             * WXTextObject.java : 文本消息对象类
             * 初始化一个WXTextObject对象
             * 填写一个String类型字段作为发送的文本内容
             */
            final TextData textData = (TextData) data;
            final WXTextObject textObj = new WXTextObject();
            // getDescription returns the text field, so the text is both the message body and its
            // description.
            textObj.text = textData.getDescription();

            /**
             * WXMediaMessage中的mediaObject成员变量用于设置消息内容
             */
            final WXMediaMessage msg = new WXMediaMessage();

            msg.mediaObject = textObj;
            msg.description = textData.getDescription();


            req.message = msg;
            // Text needs no loading, so this request is sent immediately.
            WxHelper.getWxApiInstance().sendReq(req);
        }

    }

}
