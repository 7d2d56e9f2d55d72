package app.common

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult

/** A disposable effect's end; kind 2 (app.player.WebViewFactory's) stops and destroys the trailer's web view. */
class DisposeAction(private val kind: Int, private val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        (target as WebView).run {
            stopLoading()
            destroy()
        }
    }
}
