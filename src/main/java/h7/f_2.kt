package h7

import android.content.ContextWrapper
import android.view.WindowManager
import g7.a_2

/** Bounds and density both come from the current window metrics. */
class f_2 : e_2, g_2 {
  /**
   * Density is the window's own, read from its current metrics rather than from the context's
   * resources.
   */
  override fun b(wrapper: ContextWrapper): Float {
    val wm = wrapper.getSystemService(WindowManager::class.java)!!
    return wm.currentWindowMetrics.density
  }

  override fun c(wrapper: ContextWrapper, densityCompatHelper: e_2): a_2 {
    // Only a UI context is tied to a display and window.
    val wm = if (wrapper.isUiContext) {
      wrapper.getSystemService(WindowManager::class.java)!!
    } else {
      // not a UI context: go through the application context
      wrapper.applicationContext.getSystemService(WindowManager::class.java)!!
    }
    return a_2(wm.currentWindowMetrics.bounds, wm.currentWindowMetrics.density)
  }

  companion object {
    @JvmField
    val b: f_2 = f_2()

    @JvmField
    val c: f_2 = f_2()
  }
}
