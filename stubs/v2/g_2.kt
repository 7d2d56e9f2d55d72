@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
// Stands for androidx.compose.ui.text.AnnotatedString under its R8 name; `g_2(annotations, text)` is
// its constructor from the saved annotation ranges (none when null).
package v2

import androidx.compose.ui.text.AnnotatedString

typealias g_2 = AnnotatedString

fun g_2(annotations: List<*>?, text: String): AnnotatedString =
    AnnotatedString((annotations ?: emptyList<Any>()) as List<AnnotatedString.Range<out AnnotatedString.Annotation>>, text)
