package nav

import androidx.compose.runtime.Composable
import app.gate.LocalAppSession
import app.gate.ResultHandler
import java.util.WeakHashMap

/** The signed-in session under the name the Me and library screens read it by. */
object LocalApp {
    val current: ResultHandler
        @Composable get() = LocalAppSession.current
}

/** A session's screen models, kept by key while the session lasts, so a screen shown again finds its own. */
class Models {
    private var next = 0
    private val kept = HashMap<Int, Any>()

    fun newKey(): Int = next++

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(key: Int, make: () -> T): T = kept.getOrPut(key, make) as T

    companion object {
        private val all = WeakHashMap<ResultHandler, Models>()

        @Synchronized
        fun of(session: ResultHandler): Models = all.getOrPut(session) { Models() }
    }
}

/** A room, opened to join it: the room screen's route. */
typealias NavigateRoom = constants.RoomRoute
