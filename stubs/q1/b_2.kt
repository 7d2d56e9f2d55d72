// Stands for androidx.compose.ui.geometry.Offset's box under its R8 name: `a` the packed value.
package q1

class b_2(@JvmField val a: Long)
