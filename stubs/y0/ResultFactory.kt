// Stands for media3's Assertions under an R8 holder name: checkState fails on a false expression.
package y0

object ResultFactory {
    @JvmStatic
    fun checkState(expression: Boolean) = check(expression)
}
