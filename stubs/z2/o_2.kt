@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.ui.text.font.FontStyle under its R8 name, from its value.
package z2

import androidx.compose.ui.text.font.FontStyle

fun o_2(value: Int) = FontStyle(value)
