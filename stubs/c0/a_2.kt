// Stands for foundation-layout's internal InlineClassHelper under its R8 name: a throws
// IllegalArgumentException(message).
package c0

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
