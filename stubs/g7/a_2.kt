// Stands for androidx.window's WindowMetrics under its R8 name: the window's bounds and density
// (androidx.window is not served here).
package g7

import android.graphics.Rect

class a_2(val bounds: Rect, val density: Float)
