// Stands for Compose's Android content-capture manager (DispatchRunnable kind 9): the virtual views
// it last sent.
package capture

import android.util.LongSparseArray

class CaptureHost {
    @JvmField var virtualViews: LongSparseArray<*>? = null
}
