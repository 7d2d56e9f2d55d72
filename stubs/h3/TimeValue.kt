// Stands for Compose's Velocity (two floats packed in a long, as Offset) under the name
// h3.TimeValue; subtract is its minus on packed values.
package h3

class TimeValue(@JvmField val raw: Long) {
    companion object {
        @JvmStatic
        fun subtract(a: Long, b: Long): Long = pack(x(a) - x(b), y(a) - y(b))

        fun x(v: Long) = Float.fromBits((v ushr 32).toInt())
        fun y(v: Long) = Float.fromBits(v.toInt())
        fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
