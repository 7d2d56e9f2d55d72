// Stands for androidx.compose.ui.text.LinkAnnotation.Url under its R8 name.
package v2

typealias l_2 = androidx.compose.ui.text.LinkAnnotation.Url
