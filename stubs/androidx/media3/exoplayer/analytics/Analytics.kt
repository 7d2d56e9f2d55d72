// Stands for media3's analytics pieces under their R8 names (package x4): e_2 = DefaultAnalyticsCollector
// (f = its listener set, a = add), k = MediaMetricsListener over the platform's PlaybackSession (d),
// l_2 = PlayerId (b = its LogSessionId holder, app.state.z_2's j), i_2.r = the id is LOG_SESSION_ID_NONE.
package x4

import android.content.Context
import android.media.metrics.LogSessionId
import android.media.metrics.PlaybackSession
import app.state.z_2

class e_2 {
    class Listeners {
        val listeners = ArrayList<Any>()
        fun a(listener: Any) { listeners.add(listener) }
    }

    @JvmField val f = Listeners()
}

class k(val context: Context, @JvmField val d: PlaybackSession)

class l_2 {
    @JvmField val b = z_2().apply { j = LogSessionId.LOG_SESSION_ID_NONE }
}

object i_2 {
    @JvmStatic fun r(id: Any?): Boolean = id == LogSessionId.LOG_SESSION_ID_NONE
}
