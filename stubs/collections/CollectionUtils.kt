// Stands for kotlin's Sequence.toList() under the name collections.CollectionUtils, handed on to the
// first commit's sequence.toList.
package collections

import sequence.toList

object CollectionUtils {
    @JvmStatic
    fun <T> toList(items: Sequence<T>): List<T> = items.toList()
}
