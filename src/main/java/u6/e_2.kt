// The app's per-session store of title states (an R8-merged holder): P(navigator) is the store of
// the session that navigator belongs to, made by [of] when its title screen opens. The holder also
// merged kotlin.collections' setOf(vararg), as I, and kotlin.time's saturating duration maths, as G
// (the infinite duration of a reading's sign) and d0 (the duration between two readings), in the raw
// form s9.a_2 reads.
package u6

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.gate.ResultHandler
import app.navigation.Navigator
import java.util.WeakHashMap
import kotlinx.coroutines.launch
import kotlin.time.toDuration
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.MediaRef

/** The states of the titles [session] has shown; [stateFor] keeps one per title. */
class TitleStates(val session: ResultHandler) {
    private val states = HashMap<MediaRef, TitleState>()

    fun stateFor(ref: MediaRef): TitleState = states.getOrPut(ref.copy(extra = "")) { TitleState(ref) }

    /** Puts the title in the profile's watchlist or takes it out, as the server answers. */
    fun setWatchlist(ref: MediaRef, on: Boolean) {
        val repository = session.services.b
        session.scope.launch {
            runCatching { withContext(repository.scope.dispatcher) { repository.context.catalogue.setWatchlist(ref.type, ref.id, session.user.id, on) } }
                .onSuccess { stateFor(ref).inWatchlist.value = it }
        }
    }
}

/**
 * One title's state as the detail shows it: null until known. Its [revision] (the model's counter)
 * moves on with each new [progress], which the detail then shows as a toast.
 */
class TitleState(val ref: MediaRef) : app.browse.MessageModel() {
    val inWatchlist: MutableState<Boolean?> = mutableStateOf(null)
    val progress: MutableState<state.WatchProgress?> = mutableStateOf(null)
    val revision get() = counter
}

object e_2 {
    private val stores = WeakHashMap<Navigator, TitleStates>()

    @JvmStatic
    fun of(session: ResultHandler): TitleStates = stores.getOrPut(session.navigator) { TitleStates(session) }

    @JvmStatic
    fun P(navigator: Navigator): TitleStates = stores[navigator]!!

    @JvmStatic
    fun <T> I(elements: Array<T>): Set<T> = elements.toSet()

    /** kotlin's toMap (ImageRequestCoroutine's cache extras). */
    @JvmStatic
    fun <K, V> k0(map: Map<K, V>): Map<K, V> = map.toMap()

    @JvmStatic
    fun G(reading: Long): Long = if (reading > 0) Long.MAX_VALUE else ((-(Long.MAX_VALUE shr 1)) shl 1) + 1

    @JvmStatic
    fun d0(now: Long, reading: Long, unit: kotlin.time.DurationUnit): Long =
        (now - reading).toDuration(unit).inWholeNanoseconds shl 1
}
