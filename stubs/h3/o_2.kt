// Stands for androidx.compose.ui.unit.TextUnit's box under its R8 name: `a` the packed value.
package h3

class o_2(@JvmField val a: Long)
