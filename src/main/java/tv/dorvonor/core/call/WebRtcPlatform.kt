/*
 * Opens WebRTC call stacks: each open first initialises the process-wide peer connection factory
 * if needed, then builds a WebRtcStack from the application context, the low-RAM flag and the
 * caller's config and post function.
 */
package tv.dorvonor.core.call

import android.content.Context
import livekit.org.webrtc.PeerConnectionFactory
import tv.dorvonor.core.ui.LowEnd

/** The [CallPlatform] backed by WebRTC. */
class WebRtcPlatform(context: Context) : CallPlatform {

    private val app = context.applicationContext

    override fun open(tv: Boolean, cfg: CallConfig, post: (() -> Unit) -> Unit): CallStack {
        init(app)
        return WebRtcStack(app, tv, LowEnd.of(app).lowRam, cfg, post)
    }

    companion object {
        @Volatile private var initialised = false

        /** Initialises the peer connection factory once per process. */
        @Synchronized
        private fun init(context: Context) {
            // Runs under the companion's lock, so concurrent opens initialise the factory at most
            // once per process.
            if (initialised) return
            PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(context)
                    .createInitializationOptions(),
            )
            initialised = true
        }
    }
}
