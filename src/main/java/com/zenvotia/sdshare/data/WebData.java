/*
 * Web page payload. The URL becomes the WeChat webpage link, and the thumbnail comes from
 * thumbData when set, otherwise it is loaded from imageUrl.
 */
package com.zenvotia.sdshare.data;

/**
 * 实体释义 : 分享的网页
 */
public class WebData extends BaseData {
    public String webpageUrl;
    public String imageUrl;//缩略图-资源路径
    /**
     * No setter writes this. Assigning the field directly skips loading imageUrl.
     */
    public byte[] thumbData;//缩略图数据

    public WebData setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public WebData setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
        return this;
    }

    public byte[] getThumbData() {
        return thumbData;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public WebData() {
    }

    public WebData(String title, String description) {
        super(title, description);
    }
}
