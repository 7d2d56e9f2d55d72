// Stands for kotlin.ranges' coerceIn under the name maths.MathUtil.
package maths

object MathUtil {
    @JvmStatic fun coerceIn(value: Int, min: Int, max: Int) = value.coerceIn(min, max)
    @JvmStatic fun coerceIn(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
}
