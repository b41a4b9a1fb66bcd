/*
 * Parcelable saved state for a pager that holds the current position and the adapter's own saved
 * state. writeToParcel writes the super state, then the position, then the adapter state. The
 * parcel constructor reads them back in that order after the super constructor has read the super
 * state, so both sides must keep the same order. toString shows the object's identity hash in hex
 * and its position.
 */
package app.viewpager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState
{
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    public int position;
    public Parcelable adapterState;

    public SavedState( Parcel parcel, ClassLoader classLoader ) {
        super( parcel, classLoader );
        // A null loader falls back to this class's loader, so readParcelable still has a loader
        // for the adapter state's class.
        if ( classLoader == null ) {
            classLoader = SavedState.class.getClassLoader();
        }
        this.position = parcel.readInt();
        this.adapterState = parcel.readParcelable( classLoader );
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder( "FragmentPager.SavedState{" );
        sb.append( Integer.toHexString( System.identityHashCode( this ) ) );
        sb.append( " position=" );
        sb.append( this.position );
        sb.append( "}" );
        return sb.toString();
    }

    @Override
    public final void writeToParcel( Parcel parcel, int i ) {
        parcel.writeParcelable( getSuperState(), i );
        parcel.writeInt( this.position );
        parcel.writeParcelable( this.adapterState, i );
    }
}
