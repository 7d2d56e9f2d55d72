package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import app.gate.ResultHandler

/** The key of a navigation entry: the route's place on the stack. */
class EntryKey(val id: Int)

/** The per-entry states of the screen being shown, kept while its entry stays on the stack. */
class Entries(private val key: EntryKey) {
    val states = mutableMapOf<Int, Any>()

    fun currentKey(): EntryKey = key

    fun getOrCreate(key: EntryKey, create: () -> Any): Any = states.getOrPut(key.id, create)
}

/** The navigator as a screen sees it: its session ([app]), the entry's states and back. */
class EntryNavigator(val app: ResultHandler, val entries: Entries) {
    fun back() = app.navigator.back()
}

object LocalNavigator {
    @JvmField
    val real = staticCompositionLocalOf<EntryNavigator> { error("no navigator: the screen draws outside a route") }

    val current: EntryNavigator
        @Composable get() = real.current
}
