@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.ui.text.input.TextFieldValue's constructor under its R8 name: the
// text, the packed selection and the composition (none when null).
package a3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

fun e0_2(text: AnnotatedString, selection: Long, composition: Any?): TextFieldValue =
    TextFieldValue(text, TextRange(selection), composition as TextRange?)
