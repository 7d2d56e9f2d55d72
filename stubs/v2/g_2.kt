// Stands for Compose ui's AnnotatedString under its R8 name.
package v2

typealias g_2 = androidx.compose.ui.text.AnnotatedString
