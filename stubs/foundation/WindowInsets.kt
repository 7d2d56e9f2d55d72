// Stands for foundation's Android window-insets holder (ResourceReleaser kind 1 releases it), which
// desktop Compose lacks: its user count and the view's attach listener.
package foundation

import android.view.View

class WindowInsets(@JvmField val attachListener: View.OnAttachStateChangeListener) {
    @JvmField var accessCount = 0

    /** EffectLambda kind 7 (b0.b2_2.a): the first user starts following the view's attachment. */
    fun a(view: View) {
        if (accessCount++ == 0) view.addOnAttachStateChangeListener(attachListener)
    }
}
