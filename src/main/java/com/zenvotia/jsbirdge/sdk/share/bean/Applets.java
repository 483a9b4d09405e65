/*
 * Holds mini-program share data. parser fills it with Gson, which matches JSON keys to these field
 * names, and the setters return this so values can be chained.
 */
package com.zenvotia.jsbirdge.sdk.share.bean;

import com.google.gson.Gson;

public class Applets {

    /**
     * Values for miniprogramType. A JSON body without that key leaves the int at 0, the same as
     * MINIPROGRAM_TYPE_RELEASE.
     */
    public static final int MINIPROGRAM_TYPE_RELEASE = 0;
    public static final int MINIPROGRAM_TYPE_DEBUG = 1;
    public static final int MINIPROGRAM_TYPE_PREVIEW = 2;

    public String title;
    public String desc;//文描扩展信息正文，低版本微信版本显示此内容
    public String lowCompatibleUrl;
    public String thum;//分享图片（如果不支持缓存图片分享则显示这张固定图片)
    public String pagePath;
    public String userName;
    public int miniprogramType;

    public String getDesc() {
        return desc;
    }

    public String getLowCompatibleUrl() {
        return lowCompatibleUrl;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }

    public String getPagePath() {
        return pagePath;
    }

    public String getThum() {
        return thum;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public Applets setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public Applets setLowCompatibleUrl(String lowCompatibleUrl) {
        this.lowCompatibleUrl = lowCompatibleUrl;
        return this;
    }

    public Applets setMiniprogramType(int miniprogramType) {
        this.miniprogramType = miniprogramType;
        return this;
    }

    public Applets setPagePath(String pagePath) {
        this.pagePath = pagePath;
        return this;
    }

    public Applets setThum(String thum) {
        this.thum = thum;
        return this;
    }

    public Applets setTitle(String title) {
        this.title = title;
        return this;
    }

    public Applets setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    /**
     * ext is the nested JSON text that ShareInfo.parser passes for the applets type, and a new
     * Gson is built on each call.
     */
    public static Applets parser(String ext) {
        Gson gson = new Gson();
        return gson.fromJson(ext, Applets.class);
    }
}
