// Stands for androidx.compose.ui.text.TextLinkStyles under its R8 name.
package v2

typealias l0_2 = androidx.compose.ui.text.TextLinkStyles
