package h7

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.WindowManager
import g7.a_2

/** Bounds come from the activity's window; window metrics take the density from the context's resources. */
class d_2 : b_2, g_2 {
  override fun a(activity: Activity): Rect = activity
    .getSystemService(WindowManager::class.java)!!.currentWindowMetrics.bounds

  override fun c(wrapper: ContextWrapper, densityCompatHelper: e_2): a_2 {
    val wm = wrapper.getSystemService(WindowManager::class.java)!!
    // Density comes from the context's resources rather than the window metrics, so it follows the
    // wrapper's resource configuration.
    val density = wrapper.resources.displayMetrics.density
    return a_2(wm.currentWindowMetrics.bounds, density)
  }

  companion object {
    @JvmField
    val b: d_2 = d_2()

    @JvmField
    val c: d_2 = d_2()
  }
}
