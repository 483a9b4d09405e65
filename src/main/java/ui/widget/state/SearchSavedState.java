/*
 * Saved view state for a search widget that carries an index and a progress value alongside the
 * parent state. Both values are written to the parcel after the parent state and read back in the
 * same order. The parcel constructor and writeToParcel must therefore stay in step whenever fields
 * change.
 */
package ui.widget.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SearchSavedState extends View.BaseSavedState {

	public int savedIndex;
	public float savedProgress;
	public int getSavedIndex() {
		return savedIndex;
	}

	public void setSavedIndex(int savedIndex) {
		this.savedIndex = savedIndex;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		// Index first, then progress, matching the reads in the parcel constructor.
		out.writeInt(this.savedIndex);
		out.writeFloat(savedProgress);
	}

	public SearchSavedState(Parcelable superState) {
		super(superState);
	}

	public SearchSavedState(Parcel in) {
		super(in);
		this.savedIndex = in.readInt();
		this.savedProgress = in.readFloat();
	}

	/**
	 * Required by Parcelable so the system can rebuild this state from a parcel.
	 */
	public static final Creator<SearchSavedState> CREATOR =
			new Creator<SearchSavedState>() {
				public SearchSavedState createFromParcel(Parcel in) {
					return new SearchSavedState(in);
				}

				public SearchSavedState[] newArray(int size) {
					return new SearchSavedState[size];
				}
			};
}
