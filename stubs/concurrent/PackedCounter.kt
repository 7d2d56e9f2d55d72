// Stand-ins for kotlinx.coroutines' internal packed state counter (an atomic Int) and the journal
// whose section a counter update opens (TaskLambda's kind 3); kotlinx keeps the journal internal.
package concurrent

typealias PackedCounter = java.util.concurrent.atomic.AtomicInteger

/** Counts the sections begun on it. */
class ConnectionJournal {
    @JvmField var begun = 0

    fun begin() {
        begun++
    }
}
