// Stands for androidx.compose.ui.text.AnnotatedString.Range under its R8 name.
package v2

typealias e_2 = androidx.compose.ui.text.AnnotatedString.Range<*>
