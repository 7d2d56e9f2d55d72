// Stands for Guava AbstractIterator's state switch: the iterator's state 1 ready, 2 not ready,
// 3 done, 4 failed as the ordinal of AbstractIterator.State (0 READY, 1 NOT_READY, 2 DONE, 3 FAILED).
package states

object StateOps {
    @JvmStatic
    fun kind(state: Int): Int = state - 1
}
