/*
 * Rebuilds the pager's SavedState from a parcel for Android's Parcelable mechanism, with or
 * without a class loader.
 */
package app.viewpager;

import android.os.Parcel;
import android.os.Parcelable;

/** Unparcels the pager's SavedState. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    @Override
    public SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new SavedState(parcel, classLoader);
    }

    @Override
    public SavedState createFromParcel(Parcel parcel) {
        // Passes a null loader, so both forms build the state through the same constructor.
        return createFromParcel(parcel, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
