/*
 * Parcelable view state that stores a scroll position and an expanded flag after the base class's
 * own state.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.SavedStateCreator;

import savedstate.SavedStateBase;

public final class SavedState extends SavedStateBase {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(2);
    public int scrollPosition;
    public boolean expanded;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The read order must match writeToParcel: base state first, then the position, then the
        // flag as an int where any nonzero value means true.
        this.scrollPosition = parcel.readInt();
        this.expanded = parcel.readInt() != 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel destination, int flags) {
        super.writeToParcel(destination, flags);
        destination.writeInt(this.scrollPosition);
        destination.writeInt(this.expanded ? 1 : 0);
    }

    /**
     * Wraps an existing superstate; scrollPosition and expanded keep their defaults of 0 and false
     * until they are set.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
