/*
 * Serializable bag of the URLs, image paths and text the share poster pager shows, filled through
 * plain setters without checks, so any field may be null. PosterPagerPresenter reads the text
 * poster, video and mini-program URLs to decide which tabs exist, and reads imagePaths to size the
 * pager.
 */
package com.zenvotia.agent.common.dialog.productShareDialog.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PosterPagerModel implements Serializable {
    //视频URL
    public String videoUrl;
    //名片URL
    public String cardUrl;
    //二维码URL
    public String qrUrl;
    //小程序URL
    public String miniProgramUrl;
    //文字海报
    public String textPoster;
    //微信落地页链接
    public String linkUrl;
    public ArrayList<String> pagePaths;
    /**
     * When null or empty, the presenter sizes the pager 291dp high instead of 424dp.
     */
    public ArrayList<String> imagePaths;
    public String shareCode;
    public String shareTitle;
    public String shareContent;

    public String getCardUrl() {
        return cardUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMiniProgramUrl() {
        return miniProgramUrl;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public ArrayList<String> getPagePaths() {
        return pagePaths;
    }

    /**
     * An empty or null value hides the text tab; otherwise the presenter sends it to the account
     * service to get the poster image URL.
     */
    public String getTextPoster() {
        return textPoster;
    }

    public String getShareContent() {
        return shareContent;
    }

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    public String getShareCode() {
        return shareCode;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    /**
     * Unlike the other two tab sources, this URL is handed to the pager adapter directly, with no
     * request.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMiniProgramUrl(String miniProgramUrl) {
        this.miniProgramUrl = miniProgramUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public void setPagePaths(ArrayList<String> pagePaths) {
        this.pagePaths = pagePaths;
    }

    public void setTextPoster(String textPoster) {
        this.textPoster = textPoster;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
