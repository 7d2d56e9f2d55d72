// Plain stand-in for Compose's geometry Rect as the bring-into-view nodes read it (TaskLambda's
// kinds 4 and 19): translate takes the packed offset (x in the high 32 bits, y in the low, as floats).
package geometry

data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun translate(packed: Long): Bounds {
        val dx = Float.fromBits((packed shr 32).toInt())
        val dy = Float.fromBits((packed and 0xffffffffL).toInt())
        return Bounds(left + dx, top + dy, right + dx, bottom + dy)
    }
}
