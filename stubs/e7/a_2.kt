// Stands for R8's merged static holder e7.a_2; these members are kotlin's lazy(), coerceIn, maxOf and
// Int.toLong (e).
package e7

object a_2 {
    @JvmStatic fun O(initializer: Function0<*>): u8.k = object : u8.k, Lazy<Any?> by lazy(initializer) {}
    @JvmStatic fun x(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
    @JvmStatic fun <T : Comparable<T>> v(a: T, b: T): T = maxOf(a, b)
    @JvmStatic fun e(value: Int): Long = value.toLong()
}
