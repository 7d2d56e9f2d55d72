// Stands for kotlin.collections.listOf(element) under a descriptive name.
package app.util

object Lists {
    @JvmStatic
    fun of(element: Any?): List<Any?> = listOf(element)
}
