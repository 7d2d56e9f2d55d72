// Stands for Compose's IntSize equality on packed sizes (TaskLambda's kind 4).
package units

object SizeMath {
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = a == b
}
