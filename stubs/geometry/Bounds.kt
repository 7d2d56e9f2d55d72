// Plain stand-in for Compose's geometry Rect as the bring-into-view nodes read it (TaskLambda's
// kinds 4 and 19, app/flow's CoordinatorNode, which names it Measurement): translate takes the packed
// offset (x in the high 32 bits, y in the low, as floats), topLeft gives one.
package geometry

typealias Bounds = Measurement

data class Measurement(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    constructor(rect: androidx.compose.ui.geometry.Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    fun translate(packed: Long): Measurement {
        val dx = Float.fromBits((packed shr 32).toInt())
        val dy = Float.fromBits((packed and 0xffffffffL).toInt())
        return Measurement(left + dx, top + dy, right + dx, bottom + dy)
    }

    fun topLeft(): Long = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)

    fun toRect() = androidx.compose.ui.geometry.Rect(left, top, right, bottom)
}
