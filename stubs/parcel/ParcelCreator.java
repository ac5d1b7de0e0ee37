// Stand-in for a generated Parcelable creator: makes a SavedState from a parcel.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.SavedState;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new SavedState(parcel, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel parcel) {
        return new SavedState(parcel, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
