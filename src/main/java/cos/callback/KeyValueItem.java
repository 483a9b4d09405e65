/*
 * Parcelable pair of nullable strings, key then value, so the pair can travel in an Android
 * Parcel. It can be built with chained setters or read back through CREATOR.
 */
package cos.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyValueItem implements Parcelable {


    public String key;
    public String value;

    public KeyValueItem() {

    }

    /**
     * Returns this so calls can be chained, for example new KeyValueItem().setKey(k).setValue(v).
     */
    public KeyValueItem setKey(String key) {
        this.key = key;
        return this;
    }

    public KeyValueItem setValue(String value) {
        this.value = value;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, key then value, must match the read order in the Parcel constructor, or
        // the fields come back swapped.
        dest.writeString(key);
        dest.writeString(value);
    }

    public KeyValueItem(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    /**
     * Android uses this when unparcelling; newArray only allocates, with every slot null.
     */
    public static final Creator<KeyValueItem> CREATOR = new Creator<KeyValueItem>() {
        @Override
        public KeyValueItem createFromParcel(Parcel source) {
            return new KeyValueItem(source);
        }

        @Override
        public KeyValueItem[] newArray(int size) {
            return new KeyValueItem[size];
        }
    };
}
