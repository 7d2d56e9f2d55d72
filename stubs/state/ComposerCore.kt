// Plain stand-ins for the Compose runtime's internal composer parts that TaskLambda's kind 16
// saves and restores (its change recorder, slot writer and node counts), and the runtime's State
// and MutableState under the names TaskLambda gives them.
package state

import changes.ChangeList
import slots.SlotCursor

typealias ComputedValue = androidx.compose.runtime.State<Any?>

typealias MutableValueHolder = androidx.compose.runtime.MutableState<Any?>

/** A recompose scope's token. */
class ScopeToken

class ChangeRecorder {
    @JvmField var changes = ChangeList()
    @JvmField var deferred = false
}

class ComposerCore {
    @JvmField val recorder = ChangeRecorder()
    @JvmField var writer: SlotCursor? = null
    @JvmField var nodeCounts: IntArray? = null
    @JvmField var nodeCountMap: MutableMap<Int, Int>? = null
}
