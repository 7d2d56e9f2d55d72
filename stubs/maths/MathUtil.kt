// Stands for kotlin.ranges' coerceIn under the name maths.MathUtil, and the lazy grid's
// GridItemSpan packing (see grids.GridSpan): the span as it is.
package maths

object MathUtil {
    @JvmStatic fun coerceIn(value: Int, min: Int, max: Int) = value.coerceIn(min, max)
    @JvmStatic fun coerceIn(value: Float, min: Float, max: Float) = value.coerceIn(min, max)

    fun spanOf(span: Int) = span
}
