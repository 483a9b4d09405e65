/*
 * Holds one second-level item: five display text fields plus a route URL. It is Parcelable so it
 * can pass between components and serve as an element of SecondLevelEntity's list. All six strings
 * are written and read in one fixed order: describe, purpose, scene, situation, content, routeUrl.
 * A field added to one side must be added at the same position on the other.
 */
package com.zenvotia.sdpersonal.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemSecondLevelEntity implements Parcelable {
    /** 说明*/
    public String describe;
    /**目的*/
    public String purpose;
    /**场景*/
    public String scene;
    /**情况*/
    public String situation;
    /**内容*/
    public String content;
    /**路由*/
    public String routeUrl;

    /**
     * The reads must mirror writeToParcel exactly. A mismatch shifts every later field; for
     * example, reading situation before scene would put each value into the other's field while
     * still raising no error.
     */
    public ItemSecondLevelEntity(Parcel in) {
        describe = in.readString();
        purpose = in.readString();
        scene = in.readString();
        situation = in.readString();
        content = in.readString();
        routeUrl = in.readString();
    }

    public static final Creator<ItemSecondLevelEntity> CREATOR = new Creator<ItemSecondLevelEntity>() {
        @Override
        public ItemSecondLevelEntity createFromParcel(Parcel in) {
            return new ItemSecondLevelEntity(in);
        }

        @Override
        public ItemSecondLevelEntity[] newArray(int size) {
            return new ItemSecondLevelEntity[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getDescribe() {
        return describe;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public String getScene() {
        return scene;
    }

    public String getSituation() {
        return situation;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSituation(String situation) {
        this.situation = situation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor above depends on.
        dest.writeString(describe);
        dest.writeString(purpose);
        dest.writeString(scene);
        dest.writeString(situation);
        dest.writeString(content);
        dest.writeString(routeUrl);
    }
}
