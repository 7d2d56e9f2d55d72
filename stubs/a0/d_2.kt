// Stands for ui's clip-entry maker under its R8 name: a(text) is the entry for an AnnotatedString,
// which the clipboard stand-in (l2.i_2) takes as it is.
package a0

object d_2 {
    @JvmStatic fun a(text: androidx.compose.ui.text.AnnotatedString): Any = text
}
