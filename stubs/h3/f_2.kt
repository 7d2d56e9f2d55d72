// Stands for androidx.compose.ui.unit.Dp boxed (the value class's box) under its R8 name: i is the
// value in dp; boxes compare by it.
package h3

class f_2(@JvmField val i: Float) : Comparable<f_2> {
    override fun compareTo(other: f_2) = i.compareTo(other.i)
}
