// Stands for kotlin.text's StringsKt (StringsJVM.kt) under its R8 name.
package r9

object i_2 {
    /** String.replace(old, new). */
    @JvmStatic
    fun k0(text: String, old: String, new: String): String = text.replace(old, new)
}
