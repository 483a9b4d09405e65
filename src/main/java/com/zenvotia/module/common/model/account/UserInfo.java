/*
 * Holds one signed-in user's session and profile data and passes it between Android components as
 * a Parcelable. Instances come from the nested Builder, reached through newUserInfo, whose chained
 * setters collect values that build copies into the private constructor, or from CREATOR, which
 * rebuilds an object from a Parcel. writeToParcel and the Parcel constructor must handle the
 * fourteen fields in the same order and with the same types, because a Parcel carries no field
 * names. All fields are public and mutable, so the getters are not the only way to read or change
 * them.
 */
package com.zenvotia.module.common.model.account;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    /**
     * @desc  sdToken
     */
    public String sdToken;
    /**
     * @desc  refreshToken token用于刷新sdToken的
     */
    public String refreshToken;
    /**
     * @desc 昵称
     */
    public String nickname;
    /**
     * @desc 头像地址
     */
    public String headImgUrl;
    /**
     * @desc 用户的唯一标识
     */
    public String uniqId;
    /**
     * @desc  手机号码
     */
    public String mobile;
    /**
     * @desc 过期时的时间戳
     */
    public long expiresTime;
    /**
     * @desc 用户ID(H5,微信登录的用户ID),微信的话，微信端的用户ID
     */
    public String userId;
    /**
     * @desc 加密过的用户ID
     */
    public String cryptoUserId;

    /**
     * @desc 业务类型
     */
    public String bizType;

    /**
     * @desc 客端标识-微信，H5，APP
     */
    public String platform;

    /**
     * @desc 是否已注销
     */
    public boolean delete;
    /**
     * @desc true为已经绑定手机号，false为未绑定
     */
    public boolean bindMobile;

    /**
     * @desc 是否是游客
     */
    public boolean anonymous;

    /**
     * Entry point for building, since the Builder constructor is private. Fields left unset keep
     * Java defaults: null strings, expiresTime 0 and false flags.
     */
    public static Builder newUserInfo() {
        return new Builder();
    }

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
     * Writes six strings, the long expiresTime, four more strings and then three flag bytes. A
     * field added here must be added at the same position in UserInfo(Parcel), or every later read
     * shifts onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sdToken);
        dest.writeString(this.refreshToken);
        dest.writeString(this.nickname);
        dest.writeString(this.headImgUrl);
        dest.writeString(this.uniqId);
        dest.writeString(this.mobile);
        dest.writeLong(this.expiresTime);
        dest.writeString(this.userId);
        dest.writeString(this.cryptoUserId);
        dest.writeString(this.bizType);
        dest.writeString(this.platform);
        // Each boolean goes out as one byte, 1 for true and 0 for false, to match the != 0 test on
        // read.
        dest.writeByte(this.delete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.bindMobile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.anonymous ? (byte) 1 : (byte) 0);
    }

    /**
     * Copies every Builder field one to one, so setter calls made on the Builder afterwards do not
     * change this object.
     */
    private UserInfo(Builder builder) {
        this.sdToken = builder.sdToken;
        this.refreshToken = builder.refreshToken;
        this.nickname = builder.nickname;
        this.headImgUrl = builder.headImgUrl;
        this.uniqId = builder.uniqId;
        this.mobile = builder.mobile;
        this.expiresTime = builder.expiresTime;
        this.userId = builder.userId;
        this.cryptoUserId = builder.cryptoUserId;
        this.bizType = builder.bizType;
        this.platform = builder.platform;
        this.delete = builder.delete;
        this.bindMobile = builder.bindMobile;
        this.anonymous = builder.anonymous;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a string written as null
     * reads back as null.
     */
    public UserInfo(Parcel in) {
        this.sdToken = in.readString();
        this.refreshToken = in.readString();
        this.nickname = in.readString();
        this.headImgUrl = in.readString();
        this.uniqId = in.readString();
        this.mobile = in.readString();
        this.expiresTime = in.readLong();
        this.userId = in.readString();
        this.cryptoUserId = in.readString();
        this.bizType = in.readString();
        this.platform = in.readString();
        // Any nonzero byte counts as true, so a stored 1 restores delete as true and a 0 restores
        // it as false.
        this.delete = in.readByte() != 0;
        this.bindMobile = in.readByte() != 0;
        this.anonymous = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to recreate a UserInfo from a Parcel through the Parcel constructor;
     * newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Staging object whose setters each assign one field and return the same Builder so calls can
     * be chained; each build call produces a separate UserInfo.
     */
    public static final class Builder {
        public String sdToken;
        public String refreshToken;
        public String nickname;
        public String headImgUrl;
        public String uniqId;
        public String mobile;
        public long expiresTime;
        public String userId;
        public String cryptoUserId;
        public String bizType;
        public String platform;
        public boolean delete;
        public boolean bindMobile;
        public boolean anonymous;

        private Builder() {
        }

        public Builder sdToken(String val) {
            sdToken = val;
            return this;
        }

        public Builder refreshToken(String val) {
            refreshToken = val;
            return this;
        }

        public Builder nickname(String val) {
            nickname = val;
            return this;
        }

        public Builder headImgUrl(String val) {
            headImgUrl = val;
            return this;
        }

        public Builder uniqId(String val) {
            uniqId = val;
            return this;
        }

        public Builder mobile(String val) {
            mobile = val;
            return this;
        }

        public Builder expiresTime(long val) {
            expiresTime = val;
            return this;
        }

        public Builder userId(String val) {
            userId = val;
            return this;
        }

        public Builder cryptoUserId(String val) {
            cryptoUserId = val;
            return this;
        }

        public Builder bizType(String val) {
            bizType = val;
            return this;
        }

        public Builder platform(String val) {
            platform = val;
            return this;
        }

        public Builder delete(boolean val) {
            delete = val;
            return this;
        }

        public Builder bindMobile(boolean val) {
            bindMobile = val;
            return this;
        }

        public Builder anonymous(boolean val) {
            anonymous = val;
            return this;
        }

        /**
         * Creates the UserInfo from the current values without checking any of them, so a missing
         * token or identifier is not caught here.
         */
        public UserInfo build() {
            return new UserInfo(this);
        }
    }
}
