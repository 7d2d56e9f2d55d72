// Stands for kotlin.collections' setOf(vararg) under its R8 name.
package u6

object e_2 {
    @JvmStatic
    fun <T> I(elements: Array<T>): Set<T> = elements.toSet()
}
