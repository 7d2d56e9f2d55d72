// Stands for the R8-merged Parcelable creators of the saved view states; kind 2 reads
// app.state.SavedState (appcompat's Toolbar state), the only kind a file builds.
package parcels

import android.os.Parcel
import android.os.Parcelable
import app.state.SavedState

@Suppress("UNCHECKED_CAST")
class SavedStateCreator<T>(private val kind: Int) : Parcelable.ClassLoaderCreator<T> {
    override fun createFromParcel(source: Parcel, loader: ClassLoader?): T = when (kind) {
        2 -> SavedState(source, loader) as T
        else -> throw IllegalArgumentException("kind $kind")
    }

    override fun createFromParcel(source: Parcel): T = createFromParcel(source, null)

    override fun newArray(size: Int): Array<T> = arrayOfNulls<SavedState>(size) as Array<T>
}
