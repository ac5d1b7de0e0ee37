/*
 * Saves a SparseArray of Parcelables along with the superclass state and restores it from a
 * Parcel. writeToParcel writes the count, then all keys as one int array, then all values as one
 * Parcelable array. The Parcel constructor reads them back in that order and rebuilds the array.
 */
package app.state;

import parcel.ParcelCreator;
import android.view.AbsSavedState;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SavedState extends AbsSavedState {

    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreator(11);
    public SparseArray items;

    public SavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // The read order must match writeToParcel exactly, or the keys and values end up
        // misaligned.
        int count = parcel.readInt();
        int[] keys = new int[count];
        parcel.readIntArray(keys);
        Parcelable[] parcelables = parcel.readParcelableArray(loader);
        items = new SparseArray(count);
        for (int i = 0; i < count; i++) {
            // keyAt yields keys in ascending order on write, so append here only ever adds at the
            // end.
            items.append(keys[i], parcelables[i]);
        }

    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        SparseArray items = this.items;

        // A null items is written as count 0, so restoring it yields an empty SparseArray rather
        // than null.
        int count = 0;
        if (items != null) {
            count = items.size();
        }

        parcel.writeInt(count);
        int[] keys = new int[count];
        Parcelable[] values = new Parcelable[count];

        for (int i = 0; i < count; i++) {
            keys[i] = this.items.keyAt(i);
            values[i] = (Parcelable) this.items.valueAt(i);
        }

        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }

    /**
     * Leaves items null; writeToParcel then writes an empty set.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
