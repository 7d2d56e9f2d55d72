// Stands for kotlin's listOf(element) under a descriptive name.
package util

object CollectionUtils {
    @JvmStatic fun <T> singleItemList(element: T): List<T> = listOf(element)
}
