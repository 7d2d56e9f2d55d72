@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.ui.text.TextRange's box from its packed value, under its R8 name.
package v2

import androidx.compose.ui.text.TextRange

fun m0_2(packed: Long): TextRange = TextRange(packed)
