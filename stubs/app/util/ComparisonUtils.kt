// Stands for kotlin.comparisons.compareValues under its R8 name.
package app.util

object ComparisonUtils {
    @JvmStatic
    fun compareNatural(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)
}
