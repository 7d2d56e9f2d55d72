// Stands for androidx.core's ViewCompat insets helpers (ResourceReleaser kind 1), which hand on to
// the platform's View calls.
package viewcompat

import android.view.View

object ViewCompatHelper {
    @JvmField var cachedField: java.lang.reflect.Field? = null

    @JvmStatic fun setInsetsAnimationCallback(view: View, callback: android.view.WindowInsetsAnimation.Callback?) {
        view.setWindowInsetsAnimationCallback(callback)
    }
}

object ViewInsetsHelper {
    @JvmStatic fun setInsetsListener(view: View, listener: View.OnApplyWindowInsetsListener?) =
        view.setOnApplyWindowInsetsListener(listener)
}
