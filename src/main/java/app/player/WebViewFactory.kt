/*
 * Returns the WebView itself, or for class_id 0 a DisposeAction(2) built around it.
 */
package app.player

import app.common.DisposeAction

import android.webkit.WebView

class WebViewFactory(val webView: WebView, val class_id: Int) : j9.c_2 {
    override operator fun invoke(modify: Any?): Any? =
        when (class_id) {
            0 -> DisposeAction(2, webView)
            else -> webView
        }
}
