// Stands for a library's precondition helper under its R8 name: a(message) throws it as an
// IllegalArgumentException (require's failure).
package a0

object b_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
