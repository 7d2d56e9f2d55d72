// Stands for androidx.compose.ui.unit.IntOffset boxed (the value class's box) under its R8 name: a
// is the packed offset.
package h3

class j_2(@JvmField val a: Long)
