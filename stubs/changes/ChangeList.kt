// Plain stand-ins for the Compose runtime's internal change list and its composition source
// tracker (TaskLambda's kinds 16 and 20); Compose keeps both internal.
package changes

class ChangeList

/** The tracked source frames of a composition, by group key, and the owner they are reported under. */
class SourceTracker(private val frames: Map<Int?, List<Any?>> = emptyMap(), private val owner: Any? = null) {
    fun framesFor(groupKey: Int?): List<Any?> = frames[groupKey] ?: frames[null].orEmpty()

    fun ownerInfo(): Any? = owner
}
