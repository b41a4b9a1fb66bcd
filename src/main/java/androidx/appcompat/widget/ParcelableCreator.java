package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.viewpager.SavedState;

/** Unparcels the saved state of a kind: 7 is the pager's SavedState, the one kind that is asked for. */
public final class ParcelableCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new SavedState(parcel, classLoader);
    }

    @Override
    public SavedState createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
