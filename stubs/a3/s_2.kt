// Stands for kotlin.jvm.internal.Intrinsics under its R8 name: v is stringPlus.
package a3

object s_2 {
    /** stringPlus: [a] (or "null") followed by [b]. */
    @JvmStatic
    fun v(a: String?, b: Any?): String = a + b
}
