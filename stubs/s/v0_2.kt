// Stands for the compiler's string-concatenation helper under its R8 name.
package s

object v0_2 {
    /** a + b + c. */
    @JvmStatic
    fun j(a: String, b: String, c: String): String = a + b + c
}
