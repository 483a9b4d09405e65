/*
 * A plain data holder for a share entry's fields, filled either through the setters or directly,
 * since every field is public. Every value defaults to null until it is set, and no setter checks
 * or converts its input. It is Serializable with no serialVersionUID, so the runtime derives one
 * from the class's shape, and adding or removing a member changes it for objects that were
 * serialized earlier.
 */
package com.zenvotia.agent.model.share;

import java.io.Serializable;

/**
 * What one share entry carries (its "ext" object): link, texts, images and the poster.
 */
public class ShareKidExtModel implements Serializable {
    public String title;
    public String desc;
    public String thum;
    public String url;
    public String headerUrl;
    public String logoUrl;
    public String activityPath;
    public String imgBase64String;
    public String avatar;
    public String summary;
    public String name;
    public String time;
    public String imgUrl;
    /**
     * Set-only: there is no getter, so readers take the public field.
     */
    public String sharePoster;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getThum() {
        return thum;
    }

    public void setThum(String thum) {
        this.thum = thum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getActivityPath() {
        return activityPath;
    }

    public void setActivityPath(String activityPath) {
        this.activityPath = activityPath;
    }

    public String getImgBase64String() {
        return imgBase64String;
    }

    public void setImgBase64String(String imgBase64String) {
        this.imgBase64String = imgBase64String;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Stores the value unchanged; null clears it.
     */
    public void setSharePoster(String sharePoster) {
        this.sharePoster = sharePoster;
    }
}
