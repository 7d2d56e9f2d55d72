// Stands for androidx.compose.ui.text.TextStyle under its R8 name.
package v2

typealias n0_2 = androidx.compose.ui.text.TextStyle
