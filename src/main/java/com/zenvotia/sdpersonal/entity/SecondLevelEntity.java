/*
 * Holds the second-level response for one first type: the firstType string plus its list of items.
 * It is Parcelable, with firstType written before the typed list and read back in that same order.
 */
package com.zenvotia.sdpersonal.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SecondLevelEntity implements Parcelable {
    public String firstType;
    public List<ItemSecondLevelEntity> list;

    public SecondLevelEntity(Parcel in) {
        firstType = in.readString();
        // Each element is rebuilt with ItemSecondLevelEntity.CREATOR. A list written as null comes
        // back as null, and an empty list comes back empty.
        list = in.createTypedArrayList(ItemSecondLevelEntity.CREATOR);
    }

    public static final Creator<SecondLevelEntity> CREATOR = new Creator<SecondLevelEntity>() {
        @Override
        public SecondLevelEntity createFromParcel(Parcel in) {
            return new SecondLevelEntity(in);
        }

        @Override
        public SecondLevelEntity[] newArray(int size) {
            return new SecondLevelEntity[size];
        }
    };

    public String getFirstType() {
        return firstType;
    }

    public List<ItemSecondLevelEntity> getList() {
        return list;
    }

    public void setFirstType(String firstType) {
        this.firstType = firstType;
    }

    public void setList(List<ItemSecondLevelEntity> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstType);
        dest.writeTypedList(list);
    }
}
