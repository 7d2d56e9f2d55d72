// Stands for the lazy grid's GridItemSpan packing (see grids.GridSpan): the span as it is.
package maths

object MathUtil {
    fun spanOf(span: Int) = span
}
