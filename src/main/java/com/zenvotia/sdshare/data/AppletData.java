/*
 * Carries a WeChat mini-program share for WXChartPlatform. Its getters fill WXMiniProgramObject
 * and WXMediaMessage, and each setter returns this, so calls chain after the title and description
 * constructor.
 */
package com.zenvotia.sdshare.data;

public class AppletData extends BaseData {
    public String userName;
    public String webpageUrl;
    /**
     * 小程序版本
     */
    public int miniprogramType;
    public String path;
    /**
     * Written only through the public field. When it is null, WXChartPlatform loads the thumbnail
     * from imageUrl instead.
     */
    public byte[] thumbData;
    public String imageUrl;

    public AppletData(String title, String description) {
        super(title, description);
    }


    public String getUserName() {
        return userName;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }

    public String getPath() {
        return path;
    }

    public byte[] getThumbData() {
        return thumbData;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public AppletData setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public AppletData setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
        return this;
    }

    public AppletData setMiniprogramType(int miniprogramType) {
        this.miniprogramType = miniprogramType;
        return this;
    }

    public AppletData setPath(String path) {
        this.path = path;
        return this;
    }


    public AppletData setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }
}
