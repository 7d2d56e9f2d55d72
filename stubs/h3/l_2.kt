// Stands for androidx.compose.ui.unit.IntSize under its R8 name: its packed value.
package h3

class l_2(@JvmField val a: Long)
