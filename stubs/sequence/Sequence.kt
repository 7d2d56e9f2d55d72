// Stands for kotlin.sequences.Sequence under the names `sequence.Sequence` and `ItemSequence`, and
// for kotlin's ConstrainedOnceSequence as SequenceWrapper (constrainOnce does the work).
package sequence

interface Sequence<T> : kotlin.sequences.Sequence<T>

typealias ItemSequence<T> = Sequence<T>

@Suppress("UNCHECKED_CAST")
class SequenceWrapper<T>(sequence: kotlin.sequences.Sequence<*>) : Sequence<T> {
    private val once = sequence.constrainOnce() as kotlin.sequences.Sequence<T>
    override fun iterator(): Iterator<T> = once.iterator()
}
