/*
 * Carries the account data returned by the login endpoints (tokens, profile fields, expiry, ids
 * and status flags) and lets it pass between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in one identical order, because a Parcel holds
 * values back to back with no names. CREATOR links that constructor to the platform's
 * unparcelling. The fields are public and also have plain getters and setters, so both access
 * routes see the same state.
 */
package com.zenvotia.phonelogin.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SDLoginUserInfo implements Parcelable {
    public String sdToken;
    public String refreshToken;
    public String nickname;
    public String headImgUrl;
    public String uniqId;
    public String mobile;
    /**
     * Kept as a long and written with writeLong, so its full 64-bit range survives a Parcel round
     * trip.
     */
    public long expiresTime;
    public String userId;

    public String cryptoUserId;
    /**
     * run chain 业务线
     */
    public String bizType;
    public String platform;
    public boolean delete;
    /**
     * 是否绑定手机号
     */
    public boolean bindMobile;

    /**
     * 是否是新账号
     */
    public boolean anonymous;


    public String getBizType() {
        return bizType;
    }

    public String getCryptoUserId() {
        return cryptoUserId;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSdToken() {
        return sdToken;
    }

    public String getUniqId() {
        return uniqId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isBindMobile() {
        return bindMobile;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setBindMobile(boolean bindMobile) {
        this.bindMobile = bindMobile;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setCryptoUserId(String cryptoUserId) {
        this.cryptoUserId = cryptoUserId;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSdToken(String sdToken) {
        this.sdToken = sdToken;
    }

    public void setUniqId(String uniqId) {
        this.uniqId = uniqId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "sdToken='" + sdToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", uniqId='" + uniqId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", expiresTime=" + expiresTime +
                ", userId='" + userId + '\'' +
                ", cryptoUserId='" + cryptoUserId + '\'' +
                ", bizType='" + bizType + '\'' +
                ", platform='" + platform + '\'' +
                ", delete=" + delete +
                ", bindMobile=" + bindMobile +
                ", anonymous=" + anonymous +
                '}';
    }

    /**
     * A new instance starts with null strings, zero expiresTime and all three flags false.
     */
    public SDLoginUserInfo() {

    }

    @Override
    public int describeContents() {
        // Zero tells the platform the parcel holds no file descriptors; every value written is a
        // string, long or byte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // This order is the wire format: six strings, expiresTime as a long, four strings, then
        // three flag bytes. For example, inserting a string write before expiresTime without the
        // matching read would make readLong in the constructor consume that string's bytes and
        // shift every later field.
        dest.writeString(sdToken);
        dest.writeString(refreshToken);
        dest.writeString(nickname);
        dest.writeString(headImgUrl);
        dest.writeString(uniqId);
        dest.writeString(mobile);
        dest.writeLong(expiresTime);
        dest.writeString(userId);
        //runchain相关
        dest.writeString(cryptoUserId);
        dest.writeString(bizType);
        dest.writeString(platform);
        // Each flag takes one byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (delete ? 1 : 0));     //if myBoolean == true, byte == 1
        dest.writeByte((byte) (bindMobile ? 1 : 0));     //if myBoolean == true, byte == 1
        dest.writeByte((byte) (anonymous ? 1 : 0));     //if myBoolean == true, byte == 1
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so renaming it
     * breaks reading this type from a Parcel.
     */
    public static final Parcelable.Creator<SDLoginUserInfo> CREATOR = new Creator<SDLoginUserInfo>() {

        @Override
        public SDLoginUserInfo createFromParcel(Parcel source) {

            return new SDLoginUserInfo(source);
        }

        @Override
        public SDLoginUserInfo[] newArray(int size) {

            // Elements of the returned array start as null.
            return new SDLoginUserInfo[size];
        }
    };

    /**
     * Reads must follow writeToParcel's order exactly; each read advances the Parcel's position,
     * so one skipped or extra read shifts every later field.
     */
    public SDLoginUserInfo(Parcel in) {
        sdToken = in.readString();
        refreshToken = in.readString();
        nickname = in.readString();
        headImgUrl = in.readString();
        uniqId = in.readString();
        mobile = in.readString();
        expiresTime = in.readLong();
        userId = in.readString();
        //runchain相关
        cryptoUserId = in.readString();
        bizType = in.readString();
        platform = in.readString();
        delete = in.readByte() != 0;     //myBoolean == true if byte != 0
        bindMobile = in.readByte() != 0;     //myBoolean == true if byte != 0
        anonymous = in.readByte() != 0;     //myBoolean == true if byte != 0
    }
}
