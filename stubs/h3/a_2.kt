// Stands for androidx.compose.ui.unit.Constraints under its R8 name: `a` is its packed value.
package h3

class a_2(@JvmField val a: Long)
