// Stands for androidx.customview's AbsSavedState (not in the build), on the platform's
// android.view.AbsSavedState: a view's saved state over its superclass's.
package savedstate

import android.os.Parcel
import android.os.Parcelable
import android.view.AbsSavedState

abstract class SavedStateBase : AbsSavedState {
    constructor(superState: Parcelable) : super(superState)
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader)
}
