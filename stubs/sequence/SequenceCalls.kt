// Stands for kotlin's Iterator.asSequence() and Sequence.constrainOnce() as Java calls them
// (sequence.Sequences): the first commit's asSequence (sequence/Sequences.kt) and SequenceWrapper.
package sequence

object Sequences {
    @JvmStatic
    fun <T> asSequence(iterator: Iterator<T>): Sequence<T> = iterator.asSequence()

    @JvmStatic
    fun <T> constrainOnce(items: kotlin.sequences.Sequence<T>): Sequence<T> = SequenceWrapper(items)
}
