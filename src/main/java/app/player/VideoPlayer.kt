/*
 * Plays a trailer in a YouTube embed inside a WebView shown from Compose. Content builds the
 * WebView, loads an inline HTML page whose script creates the player, and the page calls back
 * through a JavaScript bridge named Player.
 */
package app.player

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.SwitchFunction

/**
 * The hero's trailer ([PlayerControls.drawTrailer]): [item]'s first video, played muted or not in a
 * YouTube embed inside a WebView; the page tells [PlayerCallbacks] when it plays, ends or fails.
 */
object VideoPlayer {
    /**
     * Lint is silenced here because the embed page needs JavaScript turned on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(item: PlayItem, muted: Boolean, modifier: Modifier, onPlaying: j9.a_2, onEnded: j9.a_2, onError: j9.a_2) {
        val context = LocalContext.current
        // The callbacks object is remembered once, but its three actions are set again on every
        // composition, so the bridge always calls the newest lambdas.
        val callbacks = remember { PlayerCallbacks() }
        callbacks.playingAction = onPlaying
        callbacks.endedAction = onEnded
        callbacks.errorAction = onError
        // Keyed on item.slide, so a new video gets a new WebView. The muted value is read only for
        // the first page load; later changes go through the LaunchedEffect below.
        val webView = remember(item.slide) {
            WebView(context).apply {
                settings.javaScriptEnabled = true
                // Without this setting the page's autoplay would wait for a tap.
                settings.mediaPlaybackRequiresUserGesture = false
                addJavascriptInterface(callbacks, "Player")
                loadDataWithBaseURL("https://www.youtube.com", page(item.slide, muted), "text/html", "utf-8", null)
            }
        }
        DisposableEffect(webView, effect = WebViewFactory(webView, 0) as DisposableEffectScope.() -> DisposableEffectResult)
        // The player && guard makes a mute change that comes before onYouTubeIframeAPIReady has
        // set player do nothing instead of failing in the page.
        LaunchedEffect(webView, muted) { webView.evaluateJavascript(if (muted) "player && player.mute()" else "player && player.unMute()", null) }
        AndroidView(WebViewFactory(webView, 1) as (Context) -> WebView, modifier, SwitchFunction(8) as (WebView) -> Unit)
    }

    /** The embed page: the YouTube player for video [id], reporting its state to the `Player` bridge. */
    private fun page(id: String, muted: Boolean) = """
        <html><body style="margin:0;background:#000"><div id="p"></div>
        <script src="https://www.youtube.com/iframe_api"></script><script>
        var player;
        function onYouTubeIframeAPIReady() {
          player = new YT.Player('p', {width: '100%', height: '100%', videoId: '$id',
            playerVars: {autoplay: 1, controls: 0, mute: ${if (muted) 1 else 0}, playsinline: 1, rel: 0},
            events: {onStateChange: function(e) { if (e.data == 1) Player.playing(); if (e.data == 0) Player.ended(); },
                     onError: function() { Player.error(); }}});
        }
        </script></body></html>
    """.trimIndent()
}
