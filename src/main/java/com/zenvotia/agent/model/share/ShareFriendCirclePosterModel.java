/*
 * A plain data holder for the poster card: public String fields with pass-through accessors that
 * store and return values unchanged, nulls included. There is no userId getter, so readers use the
 * field.
 */
package com.zenvotia.agent.model.share;

import java.io.Serializable;

/**
 * The Moments poster card's data: the agent's name, photo, office, licence, WeChat QR code and poster.
 */
public class ShareFriendCirclePosterModel implements Serializable {
    /**
     * This field has only a setter; setting it directly is equivalent, since the field is public.
     */
    public String userId;
    public String avatar;
    public String userName;
    public String branchOffice;
    public String certificateCode;
    public String wxQrCode;
    public String title;
    public String posterUrl;
    public String mobile;

    /**
     * Assigns without any check; null is stored as is.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBranchOffice() {
        return branchOffice;
    }

    public void setBranchOffice(String branchOffice) {
        this.branchOffice = branchOffice;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public String getWxQrCode() {
        return wxQrCode;
    }

    public void setWxQrCode(String wxQrCode) {
        this.wxQrCode = wxQrCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
