// Stand for androidx.window's helpers under their R8 names, which h7.d_2 and h7.f_2 implement:
// b_2 BoundsHelper (an activity's window bounds), e_2 DensityCompatHelper (a context's density) and
// g_2 the WindowMetricsCalculator's current metrics (androidx.window is not served here).
package h7

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Rect
import g7.a_2

interface b_2 {
    fun a(activity: Activity): Rect
}

interface e_2 {
    fun b(wrapper: ContextWrapper): Float
}

interface g_2 {
    fun c(wrapper: ContextWrapper, densityCompatHelper: e_2): a_2
}
