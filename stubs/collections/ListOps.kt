// Stands for kotlin's Collection.plus(Iterable) under the name collections.ListOps.
package collections

object ListOps {
    fun plusAll(first: Collection<*>, second: Iterable<*>): List<Any?> = first + second
}
