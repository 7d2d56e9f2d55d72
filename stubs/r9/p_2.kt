// Stands for kotlin.text's StringsKt (Strings.kt, StringNumberConversions.kt) under its R8 name.
package r9

object p_2 {
    /** String.toIntOrNull(). */
    @JvmStatic
    fun S(text: String): Int? = text.toIntOrNull()

    /** CharSequence.contains(other). */
    @JvmStatic
    fun R(text: CharSequence, other: CharSequence): Boolean = text.contains(other)
}
