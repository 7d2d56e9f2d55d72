// Stands for the checks media3 and Guava use (checkNotNull, checkState) and Compose's content
// capture's virtual-view update (DispatchRunnable kinds 9, 22 and the last).
package support

import android.util.LongSparseArray
import capture.CaptureHost

object ResultFactory {
    @JvmStatic fun applyVirtualViews(host: CaptureHost, views: LongSparseArray<*>) { host.virtualViews = views }
    @JvmStatic fun checkNotNull(value: Any?, message: String): Any = value ?: throw NullPointerException(message)
    @JvmStatic fun checkState(state: Boolean) = check(state)
}
