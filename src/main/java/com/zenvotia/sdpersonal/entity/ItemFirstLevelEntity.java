/*
 * Holds one first-level category: a type key and its description text. It is Parcelable so it can
 * travel as an element of FirstLevelEntity's typed list. The two strings are written and read as
 * firstType, then firstTypeDes, and both sides must keep that order.
 */
package com.zenvotia.sdpersonal.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemFirstLevelEntity implements Parcelable {

    public String firstType;
    public String firstTypeDes;

    public ItemFirstLevelEntity(Parcel in) {
        firstType = in.readString();
        firstTypeDes = in.readString();
    }

    /**
     * FirstLevelEntity hands this CREATOR to createTypedArrayList, so its name and its public
     * static form must stay as they are.
     */
    public static final Creator<ItemFirstLevelEntity> CREATOR = new Creator<ItemFirstLevelEntity>() {
        @Override
        public ItemFirstLevelEntity createFromParcel(Parcel in) {
            return new ItemFirstLevelEntity(in);
        }

        @Override
        public ItemFirstLevelEntity[] newArray(int size) {
            return new ItemFirstLevelEntity[size];
        }
    };

    public String getFirstType() {
        return firstType;
    }

    public String getFirstTypeDes() {
        return firstTypeDes;
    }

    public void setFirstType(String firstType) {
        this.firstType = firstType;
    }

    public void setFirstTypeDes(String firstTypeDes) {
        this.firstTypeDes = firstTypeDes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstType);
        dest.writeString(firstTypeDes);
    }
}
