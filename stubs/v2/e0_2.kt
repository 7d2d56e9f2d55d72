// Stands for androidx.compose.ui.text.SpanStyle under its R8 name.
package v2

typealias e0_2 = androidx.compose.ui.text.SpanStyle
