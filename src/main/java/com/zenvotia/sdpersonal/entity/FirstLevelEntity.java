/*
 * Holds the first-level category response: a tips string plus a list of category items. It is
 * Parcelable so it can pass between Android components. writeToParcel writes tips and then the
 * typed list, and the Parcel constructor reads them back in that same order; changing only one
 * side breaks every read.
 */
package com.zenvotia.sdpersonal.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FirstLevelEntity implements Parcelable {
    public String tips;
    public List<ItemFirstLevelEntity> list;

    public FirstLevelEntity(Parcel in) {
        tips = in.readString();
        // Each element is rebuilt with ItemFirstLevelEntity.CREATOR; a list written as null comes
        // back as null rather than as an empty list.
        list = in.createTypedArrayList(ItemFirstLevelEntity.CREATOR);
    }

    public static final Creator<FirstLevelEntity> CREATOR = new Creator<FirstLevelEntity>() {
        @Override
        public FirstLevelEntity createFromParcel(Parcel in) {
            return new FirstLevelEntity(in);
        }

        @Override
        public FirstLevelEntity[] newArray(int size) {
            return new FirstLevelEntity[size];
        }
    };

    public List<ItemFirstLevelEntity> getList() {
        return list;
    }

    public String getTips() {
        return tips;
    }

    public void setList(List<ItemFirstLevelEntity> list) {
        this.list = list;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tips);
        dest.writeTypedList(list);
    }
}
